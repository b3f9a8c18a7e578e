/*
 * Hosts the OCR capture screen. onCreate injects the API service, inflates the layout and builds
 * an OcrCaptureManager from the intent extras, then starts the camera or asks for camera
 * permission. The activity serves the manager as both its picture source and its flash handler:
 * takePicture forwards to the camera, gallery picks reach the manager's onPictureTaken, and flash
 * changes switch the torch. The cameraSource field, created once on first start, is shared by the
 * preview lifecycle (start on resume, stop on pause, release on destroy) and by picture taking.
 */
package com.misarel.collabtic.ocr

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.misarel.collabtic.databinding.OcrCaptureLayout
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.ocr.camera.CameraSource
import com.misarel.collabtic.ocr.interfaces.interaction.OcrFlashModeUserInterface
import com.misarel.collabtic.ocr.interfaces.interaction.OcrTakePictureInterface
import com.misarel.collabtic.ocr.models.OcrViewModel
import com.misarel.collabtic.root.CollabticApplication
import com.google.android.gms.common.images.Size
import javax.inject.Inject

/**
 * The VIN, odometer and serial number capture screen: a camera preview under the capture controls.
 * OcrCaptureManager runs the scan flow and its dialogs and returns the result to the caller.
 */
class OcrCaptureActivity : AppCompatActivity(), OcrTakePictureInterface, OcrFlashModeUserInterface {

    /**
     * Set by the injector in onCreate before the manager is built; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    private lateinit var ocrCaptureLayout: OcrCaptureLayout
    private lateinit var ocrCaptureManager: OcrCaptureManager
    /**
     * Null until camera permission is granted and startCamera runs. onResume, takePicture,
     * takePictureSize and onFlashModeChanged each check it for null.
     */
    private var cameraSource: CameraSource? = null

    companion object {
        /**
         * Request codes that tell the permission result and the gallery result apart in their
         * callbacks.
         */
        private const val REQUEST_CAMERA = 101
        private const val REQUEST_GALLERY = 102
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CollabticApplication).component.inject(this)
        ocrCaptureLayout = OcrCaptureLayout.inflate(layoutInflater)
        setContentView(ocrCaptureLayout.root)

        // The view model is scoped to this activity, so it survives a configuration change, and
        // workStreamId is set again on each create.
        val ocrViewModel = ViewModelProvider(this)[OcrViewModel::class.java]
        ocrViewModel.workStreamId = intent.getStringExtra(OcrConstants.EXTRA_WORK_STREAM_ID)
        // The defaults shape the flow: odometer reading is excluded unless the caller passes
        // false, VIN reading is included unless the caller passes true, and a missing field name
        // or VIN length becomes an empty string.
        ocrCaptureManager = OcrCaptureManager(
            ocrCaptureLayout = ocrCaptureLayout,
            ocrViewModel = ocrViewModel,
            activity = this,
            apiServiceInterface = apiServiceInterface,
            ocrFlashModeUserInterface = this,
            excludeOdoReading = intent.getBooleanExtra(OcrConstants.EXTRA_EXCLUDE_ODO_READING, true),
            excludeVinReading = intent.getBooleanExtra(OcrConstants.EXTRA_EXCLUDE_VIN_READING, false),
            fieldName = intent.getStringExtra(OcrConstants.EXTRA_FIELD_NAME) ?: "",
            vinLength = intent.getStringExtra(OcrConstants.EXTRA_VIN_LENGTH) ?: "",
            isMiles = intent.getBooleanExtra(OcrConstants.EXTRA_IS_MILES, false),
            bScanContent = intent.getBooleanExtra(OcrConstants.EXTRA_SCAN_CONTENT, false),
            bIsOdoMeter = intent.getBooleanExtra(OcrConstants.EXTRA_IS_ODO_METER, false),
            ocrTakePictureInterface = this
        )

        // A number handed in by the caller opens its entry dialog at once; otherwise the manual
        // entry opens only when asked for.
        val frameNumber = intent.getStringExtra(OcrConstants.EXTRA_VIN_FRAME_NUMBER)
        // An empty string counts as absent, so "" falls through to the manual-entry check.
        if (!frameNumber.isNullOrEmpty()) {
            ocrCaptureManager.vinFrameNumber = frameNumber
        } else if (intent.getBooleanExtra(OcrConstants.EXTRA_SHOW_MANUAL, false)) {
            // This runs before the camera is started or permission is asked for, so the entry
            // dialog can open while permission is still pending.
            ocrCaptureManager.onClickVinLabelView()
        }

        // When permission is already granted the camera starts at once; otherwise the system
        // answer arrives in onRequestPermissionsResult, which starts the camera only on a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    private fun startCamera() {
        // Reuses an existing source, so a repeat call does not create a second CameraSource. The
        // requested 1280x1024 is matched by area in CameraSource: against a target of 1,310,720, a
        // 1280x960 size (off by 81,920) beats a 1600x1200 size (off by 609,280).
        val source = cameraSource ?: CameraSource(1280, 1024).also { cameraSource = it }
        ocrCaptureLayout.preview.start(source)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array gives null from firstOrNull, so it is treated like a denial:
        // the camera stays off and cameraSource stays null.
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the preview after onPause stopped it; before the first grant cameraSource is
        // null and nothing happens.
        cameraSource?.let { ocrCaptureLayout.preview.start(it) }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview on every pause, whether or not a camera was ever started.
        ocrCaptureLayout.preview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        ocrCaptureLayout.preview.release()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus changes go straight to the manager, which decides what they mean.
        ocrCaptureManager.onWindowFocusChanged(hasFocus)
    }

    override fun takePicture(shutter: CameraSource.ShutterCallback?, jpeg: CameraSource.PictureCallback?) {
        val source = cameraSource
        // Without a camera the callback gets null at once, the same answer
        // CameraSource.takePicture gives when its camera is not open, so the callback sees a
        // single failure value.
        if (source == null) {
            jpeg?.onPictureTaken(null)
        } else {
            source.takePicture(shutter, jpeg)
        }
    }

    /**
     * Falls back to the requested 1280x1024 when no preview size is known: before the camera
     * starts, or when the camera reported no preview sizes.
     */
    override val takePictureSize: Size
        get() = cameraSource?.previewSize ?: Size(1280, 1024)

    override fun getGalleryPicture() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, so the manager hears nothing when
        // the user backs out of the gallery.
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
            // bytes is null when the result has no URI, when the stream cannot be opened, or when
            // reading throws; onPictureTaken then receives null, the same value a failed camera
            // shot gives.
            val bytes = data?.data?.let { uri ->
                try {
                    contentResolver.openInputStream(uri)?.use { it.readBytes() }
                } catch (e: Exception) {
                    null
                }
            }
            ocrCaptureManager.onPictureTaken(bytes)
        }
    }

    override fun onFlashModeChanged(flashMode: Int) {
        // Any mode other than FLASH_MODE_OFF turns the torch on. The false that setTorch returns
        // when there is no camera or no torch support is dropped.
        cameraSource?.setTorch(flashMode != OcrConstants.FLASH_MODE_OFF)
    }
}
