/*
 * Scans a barcode with the camera and passes the decoded value back through static barcodeNumber
 * fields on NewThreadStep2Activity and EscalationFormActivity. onCreate binds the views and wires
 * the close button. Each onResume builds a new detector and camera source and adds a surface
 * callback that starts the camera, or asks for camera permission when it is missing. onPause
 * releases the source. A detection or a ZXing result writes the value into both static fields, and
 * for a non-email code it also closes the screen.
 */
package com.misarel.collabtic.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarel.collabtic.R;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.Result;

import java.io.IOException;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarCodeScanActivity extends Activity implements ZXingScannerView.ResultHandler {
    @BindView(R.id.bar_code_iv_close)
    ImageView ivClose;

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    /**
     * Built again by initViews on every resume because onPause releases it, and a released source
     * is not started again.
     */
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    /**
     * Sent with the permission prompt and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;

     @BindView(R.id.buttonFlashLight)
     Button buttonflash;

     private boolean mFlash;

    /**
     * Holds the last value decoded by the detector, or an empty string before any scan.
     */
    String intentData = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_scan);
        ButterKnife.bind(this);
        // onResume runs right after this and builds new instances, which replace the ones made
        // here.
        initViews();
        listeners();
    }


    private void listeners() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initViews() {
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here replaces the source that onPause released.
        initViews();
        initialiseDetectorsAndSources();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on each pause frees the camera while the screen is not in the foreground.
        cameraSource.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because the request asks for the CAMERA permission
        // alone.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The surface outlives the prompt, so it is not created again. The start is posted so
            // that it runs after onResume has rebuilt the camera source released at the prompt's
            // pause.
            surfaceView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A failure to start is only printed, so the preview stays blank.
                        cameraSource.start(surfaceView.getHolder());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void handleResult(Result result) {

        Log.v("ContentValues", result.getText()); // Prints scan results
        Log.v("ContentValues", result.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)
        Toast.makeText(this, "Bar Code " + result.getText(), Toast.LENGTH_LONG).show();
        // The value is handed over through static fields and not through a result intent.
        NewThreadStep2Activity.barcodeNumber = result.getText();
        EscalationFormActivity.barcodeNumber = result.getText();
        finish();

    }

    private void initialiseDetectorsAndSources() {

        // Shown on every resume, since this method runs from onResume.
        Toast.makeText(getApplicationContext(), "Barcode scanner started", Toast.LENGTH_SHORT).show();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // The camera starts only once the permission is granted; otherwise a request
                    // is raised and onRequestPermissionsResult starts it when the user grants it.
                    if (ActivityCompat.checkSelfPermission(BarCodeScanActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // The holder passed in is the same one that surfaceView returns.
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(BarCodeScanActivity.this, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away; the camera source itself is kept
                // for the next start.
                cameraSource.stop();
            }
        });


        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames with no barcode are ignored, so scanning goes on.
                if (barcodes.size() != 0) {
                    // Only the first detected barcode in the array is used. If it carries an
                    // email, its address is stored in place of the display value, and the screen
                    // is not closed.
                    if (barcodes.valueAt(0).email != null) {
                        intentData = barcodes.valueAt(0).email.address;
                        NewThreadStep2Activity.barcodeNumber = intentData;
                        EscalationFormActivity.barcodeNumber = intentData;
                    } else {

                        intentData = barcodes.valueAt(0).displayValue;
                        NewThreadStep2Activity.barcodeNumber = intentData;
                        EscalationFormActivity.barcodeNumber = intentData;
                        // The screen closes after the first non-email code, with the value already
                        // written to both fields.
                        finish();

                    }


                }

            }
        });
    }

}
