// Stands in for abedelazizshe LightCompressor's VideoCompressor: writes the video to the destination on a worker thread without re-encoding (a plain copy; quality, bitrate and resolution options are not applied), calling the listener from that thread.
package com.abedelazizshe.lightcompressorlibrary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompressor {
    private VideoCompressor() {
    }

    public static void start(String srcPath, String destPath, CompressionListener listener, VideoQuality quality,
                             boolean isMinBitRateEnabled, boolean keepOriginalResolution) {
        new Thread(() -> {
            listener.onStart();
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                long total = Math.max(1, new File(srcPath).length()), done = 0;
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    listener.onProgress(100f * (done += n) / total);
                }
            } catch (Exception e) {
                listener.onFailure(String.valueOf(e.getMessage()));
                return;
            }
            listener.onSuccess();
        }).start();
    }
}
