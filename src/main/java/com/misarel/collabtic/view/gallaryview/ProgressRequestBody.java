/*
 * Streams a file into an OkHttp request body in 2048-byte chunks, writing each chunk to the sink.
 * The whole-number upload percentage is posted to an UploadCallbacks listener on the main looper.
 * The listener hears onProgressUpdate only when that percentage changes, then onFinish after the
 * last chunk, or onError when reading or writing throws.
 */
package com.misarel.collabtic.view.gallaryview;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Multipart file body that reports upload progress, as a percentage, on the main thread while
 * the file is written to the request.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;

    private final File mFile;
    private final UploadCallbacks mListener;
    private final String mContentType;

    /** Receives the upload state of one file. */
    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(final File file, final UploadCallbacks listener, String contentType) {
        mFile = file;
        mListener = listener;
        mContentType = contentType;
    }

    @Override
    public MediaType contentType() {
        // A null content type falls back to the generic binary type.
        return MediaType.parse(mContentType == null ? "application/octet-stream" : mContentType);
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    /**
     * May run more than once for one request (a retry writes the body again), so progress can
     * start over from 0.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        // Starts at -1 so the first chunk always posts, even when it rounds down to 0%.
        int lastPercent = -1;
        Handler handler = new Handler(Looper.getMainLooper());
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Integer percent of bytes written so far; e.g. 2048 of 10000 bytes gives
                // 100*2048/10000 = 20. The zero-length check avoids dividing by zero.
                int percent = fileLength == 0 ? 100 : (int) (100 * uploaded / fileLength);
                // Posting only on change caps a whole upload at about 101 updates, not one per
                // chunk.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(() -> mListener.onProgressUpdate(percent));
                }
            }
            // For an empty file the loop never runs, so the listener gets onFinish with no
            // progress update.
            handler.post(mListener::onFinish);
        } catch (IOException e) {
            handler.post(mListener::onError);
            // Rethrown after posting onError so OkHttp still fails the call.
            throw e;
        }
    }
}
