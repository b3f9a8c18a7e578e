// Stands in for vincent VideoCompressor's VideoCompress: writes the video to the destination on a worker thread without re-encoding (a plain copy), reporting start, progress and the outcome on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok = false;
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                long total = Math.max(1, new File(srcPath).length()), done = 0;
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    float percent = 100f * (done += n) / total;
                    main.post(() -> listener.onProgress(percent));
                }
                ok = true;
            } catch (Exception ignored) {
            }
            main.post(ok ? listener::onSuccess : listener::onFail);
        }).start();
    }
}
