/*
 * Shows a camera preview in a SurfaceView child that fills this view group. The camera starts only
 * when two things hold: a source has been passed to start, and the holder callback has reported a
 * live surface. Whichever of the two arrives last triggers startIfReady. stop halts the source but
 * keeps it, so a surface created again later restarts the camera; release drops the source, and
 * after that a new surface leaves the camera off.
 */
package com.misarel.collabtic.ocr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Holds the surface the camera previews into; the camera starts once both a camera source has
 * been given and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    /**
     * Set by the holder callback: false until surfaceCreated runs, and false again after
     * surfaceDestroyed.
     */
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                startIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) {
        // Storing the source before the check lets a later surfaceCreated start it when the
        // surface does not exist yet.
        this.cameraSource = cameraSource;
        startIfReady();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() {
        if (cameraSource != null && surfaceAvailable) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException | RuntimeException e) {
                // A failed start is only logged, so the preview stays blank and nothing retries
                // until the next start call or surface creation.
                Log.e("Collabtic", "CameraSourcePreview start " + e);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child bounds are relative to this view, so the width is right - left: a view laid
            // out from 10 to 730 gives its surface 0 to 720.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
