package com.misarel.collabtic.ocr.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.util.List;

/**
 * The back camera behind the OCR capture screen: it previews into a surface, takes still JPEG
 * pictures and switches the torch.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    /** Called at the moment the picture is taken. */
    public interface ShutterCallback {
        void onShutter();
    }

    /** Receives the JPEG bytes of a taken picture. */
    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    private final int requestedWidth;
    private final int requestedHeight;
    private Camera camera;
    private Size previewSize;

    public CameraSource(int requestedWidth, int requestedHeight) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    /**
     * Opens the camera on first use and starts the preview; a second call while running does
     * nothing.
     */
    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (camera != null) {
            return this;
        }
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("No camera available");
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = bestSize(parameters.getSupportedPreviewSizes());
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            previewSize = new Size(best.width, best.height);
        }
        Camera.Size picture = bestSize(parameters.getSupportedPictureSizes());
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setPreviewDisplay(surfaceHolder);
        camera.startPreview();
        return this;
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
    }

    /** The preview size chosen at start, or null before the camera has started. */
    public Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Takes a still picture; the preview is restarted afterwards. Without a running camera the
     * callback gets null.
     */
    public synchronized void takePicture(final ShutterCallback shutter, final PictureCallback jpeg) {
        if (camera == null) {
            if (jpeg != null) jpeg.onPictureTaken(null);
            return;
        }
        camera.takePicture(shutter == null ? null : shutter::onShutter, null, (data, cam) -> {
            if (jpeg != null) jpeg.onPictureTaken(data);
            synchronized (CameraSource.this) {
                if (camera != null) camera.startPreview();
            }
        });
    }

    /** Turns the torch on or off; false when the camera has no torch. */
    public synchronized boolean setTorch(boolean on) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null || !flashModes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }

    // The supported size whose area is closest to the requested one
    private Camera.Size bestSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        long target = (long) requestedWidth * requestedHeight;
        for (Camera.Size size : sizes) {
            if (Math.abs((long) size.width * size.height - target) < Math.abs((long) best.width * best.height - target)) {
                best = size;
            }
        }
        return best;
    }
}
