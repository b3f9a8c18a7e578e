/*
 * Runs an OCR capture screen: it wires the view model and binding, tracks which capture button is
 * active and whether a VIN or an odometer reading is being sought, and turns camera or barcode
 * results into a VIN or odometer value the user can edit. A capture runs startScan, then
 * takePicture, then onPictureTaken and view-model recognition, then processScanResult, which
 * either returns the raw text at once or picks a candidate with findVinNumber and goes on through
 * showVinDialog to the VIN or odometer input dialogs. mVinModelData, mOdoReading, mVinDetail and
 * mScannedString are shared state that those callbacks and dialogs fill in, and saveResult packs
 * them all into the activity's result Intent before finishing it. mScanMode picks the recognizer
 * for the next picture, while mScanFor picks which reading the flow feeds.
 */
package com.misarel.collabtic.ocr

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.OcrCaptureLayout
import com.misarel.collabtic.model.response.new_thread.VinDetail
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.ocr.dialogs.FlashOptionPopupWindow
import com.misarel.collabtic.ocr.dialogs.OcrProgressDialog
import com.misarel.collabtic.ocr.dialogs.OcrScannerErrorDialog
import com.misarel.collabtic.ocr.dialogs.OdoInputDialog
import com.misarel.collabtic.ocr.dialogs.OdoReadingListDialog
import com.misarel.collabtic.ocr.dialogs.VinInputDialog
import com.misarel.collabtic.ocr.interfaces.data.OcrApiCallbackInterface
import com.misarel.collabtic.ocr.interfaces.interaction.OcrFlashModeUserInterface
import com.misarel.collabtic.ocr.interfaces.interaction.OcrMainUserInterface
import com.misarel.collabtic.ocr.interfaces.interaction.OcrTakePictureInterface
import com.misarel.collabtic.ocr.models.OcrViewModel
import com.misarel.collabtic.ocr.models.OdoReading
import com.misarel.collabtic.ocr.models.VinApiResponseDataModel
import com.misarel.collabtic.ocr.models.VinModelData
import com.misarel.collabtic.ocr.utils.OcrDebugUtil
import com.misarel.collabtic.utility.gone
import com.misarel.collabtic.utility.visible

/**
 * excludeVinReading sets the starting mScanFor; bScanContent makes processScanResult return
 * recognized text with no dialogs; fieldName and bIsOdoMeter choose the token rule in
 * findVinNumber; vinLength is parsed to an Int only when the VIN dialog opens; isMiles seeds units
 * only through the odoMeterNumber setter.
 */
class OcrCaptureManager(
    private val ocrCaptureLayout: OcrCaptureLayout,
    private val ocrViewModel: OcrViewModel,
    internal val activity: Activity,
    apiServiceInterface: IAPIServiceInterface,
    private val ocrFlashModeUserInterface: OcrFlashModeUserInterface,
    private val excludeOdoReading: Boolean = true,
    private var excludeVinReading: Boolean = false,
    private val fieldName: String = "",
    private val vinLength: String = "",
    private var isMiles: Boolean = false,
    private var bScanContent: Boolean = false,
    private var bIsOdoMeter: Boolean = false,
    private var ocrTakePictureInterface: OcrTakePictureInterface
) : OcrApiCallbackInterface<VinApiResponseDataModel>, OcrMainUserInterface {

    /**
     * Holds the last raw text from OCR or barcode recognition; the VIN dialog's done step
     * overwrites it with the entered VIN, and saveResult returns it under the "String" key.
     */
    internal var mScannedString: String? = null
    
    /**
     * Each assignment, even of an unchanged value, copies the value into mOdoReading and opens the
     * odometer input dialog. Exactly one of the two unit flags is set from isMiles: with isMiles
     * false the reading is marked as kilometres.
     */
    var odoMeterNumber: String? = null
        set(value) {
            field = value
            mOdoReading.odoValue = value
            mOdoReading.isKilometerUnit = !isMiles
            mOdoReading.isMilesUnit = isMiles
            showOdoInputDialog()
        }
        
    /**
     * Each assignment stores the VIN in mVinModelData and opens the VIN input dialog, so setting
     * it has the side effect of showing UI.
     */
    var vinFrameNumber: String? = null
        set(value) {
            field = value
            mVinModelData.vinNo = value
            onClickVinLabelView()
        }

    /**
     * These instances are passed to the input dialogs and later written into the result intent, so
     * their values at saveResult time are what the caller receives.
     */
    internal val mOdoReading: OdoReading = OdoReading()
    internal val mVinModelData: VinModelData = VinModelData()
    /**
     * Stays an empty VinDetail unless the VIN lookup in onClickVinLabelView succeeds with at least
     * one detail.
     */
    internal var mVinDetail: VinDetail = VinDetail()
    /**
     * Both colors are resolved once from the activity at construction and reused by updateScanMode
     * for every button repaint.
     */
    private val ocrActiveColor: Int =  ContextCompat.getColor(activity, R.color.ocr_active)
    private val ocrInactiveColor: Int = ContextCompat.getColor(activity, R.color.ocr_inactive)

    companion object {
        // mScanFor holds one of the two SCAN_FOR values; mScanMode holds one of the SCAN_MODE
        // values, and only those handled in updateScanMode change the UI.
        private const val SCAN_FOR_VIN: Int = 1
        private const val SCAN_FOR_ODO: Int = 2
        private const val SCAN_MODE_GALLERY = 6
        private const val SCAN_MODE_BARCODE = 4
        private const val SCAN_MODE_KEYBOARD = 5
        private const val SCAN_MODE_RECENT = 7
        private const val SCAN_MODE_DEFAULT = 3
        // The private keys are used only by saveResult; the three public keys can also be read by
        // other classes.
        private const val EXTRA_VIN = "extra_vin"
        private const val EXTRA_ODO = "extra_odo"
        private const val EXTRA_EDITED = "EXTRA_EDITED"
        private const val EXTRA_IS_ODO = "EXTRA_IS_ODO"
        const val EXTRA_VIN_DETAIL = "EXTRA_VIN_DETAIL"
        const val EXTRA_FIELD_NAME = "EXTRA_FIELD_NAME"
        const val EXTRA_IS_MILES = "EXTRA_IS_MILES"
    }

    /**
     * Only DEFAULT, BARCODE, GALLERY and RECENT are ever stored here, because the KEYBOARD branch
     * of updateScanMode highlights its button without assigning this field.
     */
    private var mScanMode: Int = SCAN_MODE_DEFAULT
    /**
     * When VIN reading is excluded, the flow starts on the odometer; otherwise it starts on the
     * VIN, and the dialogs' scanOdo and retake actions switch it later.
     */
    private var mScanFor: Int = if (excludeVinReading) SCAN_FOR_ODO else SCAN_FOR_VIN
    /**
     * A single progress dialog is shared by every step; each step shows it with a message and
     * later dismisses it.
     */
    private val mOcrProgressDialog: OcrProgressDialog = OcrProgressDialog(activity)

    /**
     * The service must be on the view model and the binding must have this manager before any
     * button or recognition callback can reach it.
     */
    init {
        ocrViewModel.apiServiceInterface = apiServiceInterface
        ocrCaptureLayout.ocrMainUserInterface = this
        ocrCaptureLayout.ocrViewModel = ocrViewModel
        
        // Highlight the initial scan mode
        updateScanMode(mScanMode)
    }



    /**
     * Only the jpeg callback continues the flow; the shutter callback does nothing.
     */
    override fun startScan() {
        if (mScanMode == SCAN_MODE_KEYBOARD) {
            updateScanMode(SCAN_MODE_DEFAULT) // Leave keyboard mode before scanning
        }
        
        // The progress dialog stays up across the capture; onPictureTaken swaps its message, and
        // processScanResult, onError or the unhandled-mode branch dismisses it.
        onShowProgressIndicator(true, activity.getString(R.string.taking_picture))
        ocrTakePictureInterface.takePicture(
            shutter = {},
            jpeg = { picture ->
                onPictureTaken(picture)
            }
        )
    }

    /**
     * With skipDebug true the callback runs at once; otherwise a non-cancellable dialog shows the
     * text and runs the callback only on "Use", while "Dismiss" drops the result and leaves the
     * progress dialog as it was. The calls in onPictureTaken use the default, so they go straight
     * to the callback.
     */
    private fun showDebugInfo(text: String?, skipDebug: Boolean = true, onPositiveButtonClicked: () -> Unit) {
        if (skipDebug) {
            onPositiveButtonClicked()
        } else {
            val alertDialog = AlertDialog.Builder(activity)
                    .setTitle("Scanned Text")
                    .setMessage(text)
                    .setPositiveButton("Use") { _, _ ->
                        onPositiveButtonClicked()
                    }.setNegativeButton("Dismiss", null)
                    .setCancelable(false)
                    .create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }
    }
    
    /**
     * Chooses the recognizer by the current capture mode, and each successful path stores the text
     * in mScannedString before handing it to processScanResult.
     */
    fun onPictureTaken(picture: ByteArray?) {
        onShowProgressIndicator(true, activity.getString(R.string.analyzing_image))
        
        // A null picture ends the flow with a toast, and onError also hides the progress dialog.
        if (picture == null) {
            onError("Please try again.")
            return
        }
        
        when (mScanMode) {
            SCAN_MODE_DEFAULT -> {
                ocrViewModel.findOcr(picture) {
                    showDebugInfo(it, onPositiveButtonClicked = {
                        mScannedString = it
                        processScanResult(mScannedString)
                    })
                }
            }
            SCAN_MODE_BARCODE -> {
                ocrViewModel.findBarcode(activity, picture) {
                    showDebugInfo(it, onPositiveButtonClicked = {
                        mScannedString = it
                        processScanResult(mScannedString)
                    })
                }
            }
            SCAN_MODE_GALLERY -> {
                // Gallery pictures go through OCR as well
                ocrViewModel.findOcr(picture) {
                    showDebugInfo(it, onPositiveButtonClicked = {
                        mScannedString = it
                        processScanResult(mScannedString)
                    })
                }
            }
            else -> {
                // RECENT mode has no recognizer here, so the picture is dropped and only the
                // progress dialog is closed.
                onShowProgressIndicator(false)
            }
        }
    }

    /**
     * The parameter shadows the field of the same name; both call sites set the field to the same
     * text first.
     */
    internal fun processScanResult(mScannedString: String?) {
        // With bScanContent, the raw text goes back to the caller unfiltered, skipping
        // findVinNumber and all dialogs.
        if (bScanContent) {
            saveResult(isEdited = false, isOdometer = false)
        } else {
            // May return an empty string when no token fits, and showVinDialog still runs with
            // that value.
            val vinNumber = findVinNumber(mScannedString)
            
            onShowProgressIndicator(false)
            showVinDialog(vinNumber)
        }
    }

    /**
     * An empty or null message keeps the previous text, so hiding the dialog without a message
     * leaves its last message in place for the next show.
     */
    override fun onShowProgressIndicator(showProgress: Boolean, message: String?) {
        if (!TextUtils.isEmpty(message)) {
            mOcrProgressDialog.setMessage(message)
        }
        
        if (showProgress) {
            mOcrProgressDialog.show()
        } else {
            mOcrProgressDialog.dismiss()
        }
    }
    /**
     * The capture button and scanning status are visible only while the window has focus.
     */
    fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            ocrCaptureLayout.ocrCaptureControlLayout.ocrCapture.visible()
            ocrCaptureLayout.ocrCaptureControlLayout.ocrScanningStatusContainer.visible()
        } else {
            ocrCaptureLayout.ocrCaptureControlLayout.ocrCapture.gone()
            ocrCaptureLayout.ocrCaptureControlLayout.ocrScanningStatusContainer.gone()
        }
    }

    /**
     * Walks whitespace-separated tokens and picks one by the first rule that applies: the vinNo
     * field rule, then the odometer rule, then the general rule.
     */
    private fun findVinNumber(scannedString: String?): String {
        var vinNumber = ""
        scannedString?.split("\\s+".toRegex())?.forEach {
            // Matches plain numbers only, with an optional minus sign and decimal part, such as
            // "12345", "-7" or "9.5".
            val isInt = it.matches("-?\\d+(\\.\\d+)?".toRegex())
            if (fieldName?.isNotEmpty() == true && fieldName == "vinNo") {
                // First 17-character, non-numeric token ending in five digits is taken as the VIN
                if (it.length == 17 && !isInt) {
                    // For example "ABCDEFGHJKL012345" is 17 characters, is not numeric and ends in
                    // "12345", so it is returned at once; if no token passes, the result stays
                    // empty.
                    val last5 = it.takeLast(5)
                    if (last5.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                        return it
                    }
                }
            } else if (bIsOdoMeter) {
                // Keeps the longest numeric token, and the strict comparison keeps the earlier one
                // on ties: for "ODO 12345 km 9.5" the result is "12345".
                if (isInt && vinNumber.length < it.length) {
                    vinNumber = it
                }
            } else {
                // Despite their names, these test only that the token contains at least one digit
                // and at least one ASCII letter.
                val isLettersDigits = it.matches(".*[0-9].*".toRegex())
                val isOnlyLetters = it.matches(".*[a-zA-Z].*".toRegex())
                val length = it.length
                // For "VIN: AB12CD34 X9" only "AB12CD34" qualifies: "VIN:" has no digit and "X9"
                // is shorter than 6; the longest qualifying token wins and the earlier one wins
                // ties.
                val lengthCheck = (6..20).contains(length)
                if (lengthCheck && isLettersDigits && isOnlyLetters) {
                    if (vinNumber.length < it.length) {
                        vinNumber = it
                    }
                }
            }
        }
        return vinNumber
    }
    /**
     * The candidate is used only when seeking a VIN; the odometer path reparses the full
     * mScannedString instead.
     */
    private fun showVinDialog(scannedVinNumber: String?) {
        OcrDebugUtil(activity = activity, skipDebug = false, onOkClicked = {
            when (mScanFor) {
                SCAN_FOR_VIN -> {
                    mVinModelData.vinNo = scannedVinNumber
                    mVinModelData.isScanned = true
                    // Clearing the decoded fields stops product, year and model from an earlier
                    // VIN from staying attached to the newly scanned one.
                    mVinModelData.genericProductName = ""
                    mVinModelData.year = ""
                    mVinModelData.model = ""
                    onClickVinLabelView()
                }
                SCAN_FOR_ODO -> {
                    onShowProgressIndicator(true, activity.getString(R.string.scanning_odo))
                    // If findOdo returns null, the reading keeps whatever mOdoReading already
                    // held, including any value set through odoMeterNumber.
                    ocrViewModel.findOdo(mScannedString) { odoReading ->
                        onShowProgressIndicator(false)
                        if (odoReading != null) {
                            mOdoReading.isMilesUnit = odoReading.isMilesUnit
                            mOdoReading.isKilometerUnit = odoReading.isKilometerUnit
                            mOdoReading.odoValue = odoReading.odoValue
                            mOdoReading.isScanned = true
                        }
                         // TextUtils.isEmpty is true for null too, so a missing value becomes an
                         // empty string before the list dialog gets the reading.
                         if (TextUtils.isEmpty(mOdoReading.odoValue)) {
                             mOdoReading.odoValue = ""
                         }
                        // Both the selected and the select-none actions lead to the manual
                        // odometer input dialog; the retake action does nothing here.
                        OdoReadingListDialog(
                            activity = activity,
                            odoReading = mOdoReading,
                            selectNone = {
                                showOdoInputDialog()
                            },
                            selected = {
                                showOdoInputDialog()
                            },
                            retake = {

                            }
                        ).show()
                    }
                }
            }
        }).showScannedApiResponse("DECODED URL: \n\n RESPONSE:\n\nSCANNED TEXT\n\n${mScannedString}", null)
    }


    /**
     * Follows the same VIN or odometer branches as showVinDialog, but the VIN fields come from the
     * API response, and the debug text includes the decode URL and the response's toString.
     */
    override fun onOcrApiResponse(decodeUrl: String?, body: VinApiResponseDataModel) {
        onShowProgressIndicator(false)
        val response = body?.toString()
        OcrDebugUtil(activity, onOkClicked = {

            when (mScanFor) {
                SCAN_FOR_VIN -> {
                    // A response without vinModelData leaves the VIN state untouched and opens no
                    // dialog.
                    val vm = body?.vinModelData
                    if (vm != null) {
                        mVinModelData.vinNo = vm.vinNo
                        mVinModelData.isScanned = true
                        mVinModelData.genericProductName = vm.genericProductName
                        mVinModelData.year = vm.year
                        mVinModelData.model = vm.model
                        onClickVinLabelView()
                    }
                }
                SCAN_FOR_ODO -> {
                    onShowProgressIndicator(true, activity.getString(R.string.scanning_odo))
                    ocrViewModel.findOdo(mScannedString) { odoReading ->
                        onShowProgressIndicator(false)
                        if (odoReading != null) {
                            mOdoReading.isMilesUnit = odoReading.isMilesUnit
                            mOdoReading.isKilometerUnit = odoReading.isKilometerUnit
                            mOdoReading.odoValue = odoReading.odoValue
                            mOdoReading.isScanned = true
                        }
                         if (TextUtils.isEmpty(mOdoReading.odoValue)) {
                             mOdoReading.odoValue = ""
                         }
                        OdoReadingListDialog(
                            activity = activity,
                            odoReading = mOdoReading,
                            selectNone = {
                                showOdoInputDialog()
                            },
                            selected = {
                                showOdoInputDialog()
                            },
                            retake = {

                            }
                        ).show()
                    }
                }
            }
        }).showScannedApiResponse("DECODED URL: \n\n${decodeUrl}\n\nRESPONSE:\n\n${response}\n\nSCANNED TEXT\n\n${mScannedString}", null)
    }

    override fun onError(message: String?) {
        onShowProgressIndicator(false)
        // A null message is shown as the text "null", because Kotlin's toString on a null receiver
        // returns that string.
        Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show()
    }
    /**
     * Repaints all five mode buttons as inactive before highlighting the chosen one, so exactly
     * one is highlighted for a known mode and none for an unknown value, which also leaves
     * mScanMode unchanged.
     */
    override fun updateScanMode(
        scanMode: Int,
        view: View?
    ) {
        ocrCaptureLayout.ocrCaptureControlLayout.ocrMain.setCardBackgroundColor(ocrInactiveColor)
        ocrCaptureLayout.ocrCaptureControlLayout.ocrGallery.setCardBackgroundColor(ocrInactiveColor)
        ocrCaptureLayout.ocrCaptureControlLayout.ocrBarcode.setCardBackgroundColor(ocrInactiveColor)
        ocrCaptureLayout.ocrCaptureControlLayout.ocrKeyboard.setCardBackgroundColor(ocrInactiveColor)
        ocrCaptureLayout.ocrCaptureControlLayout.ocrRecent.setCardBackgroundColor(ocrInactiveColor)
        when (scanMode) {
            SCAN_MODE_DEFAULT -> {
                mScanMode = scanMode
                ocrCaptureLayout.ocrCaptureControlLayout.ocrMain.setCardBackgroundColor(ocrActiveColor)
            }
            SCAN_MODE_BARCODE -> {
                mScanMode = scanMode
                ocrCaptureLayout.ocrCaptureControlLayout.ocrBarcode.setCardBackgroundColor(ocrActiveColor)
            }
            // Keyboard mode only highlights its button and leaves mScanMode alone, so the previous
            // capture mode still decides how the next picture is recognized.
            SCAN_MODE_KEYBOARD -> {
                ocrCaptureLayout.ocrCaptureControlLayout.ocrKeyboard.setCardBackgroundColor(ocrActiveColor)
                
                // Only a non-null view opens an input dialog, chosen by mScanFor.
                if (view != null) {
                    when (mScanFor) {
                        SCAN_FOR_VIN -> {
                            onClickVinLabelView()
                        }
                        SCAN_FOR_ODO -> {
                            showOdoInputDialog()
                        }
                    }
                }
            }
            // Entering gallery mode also asks the picture interface for a gallery image, so
            // re-selecting it, including through a dialog's retake restore, asks again.
            SCAN_MODE_GALLERY -> {
                mScanMode = scanMode
                ocrCaptureLayout.ocrCaptureControlLayout.ocrGallery.setCardBackgroundColor(ocrActiveColor)
                ocrTakePictureInterface.getGalleryPicture()
            }
            // Recent mode is recorded and highlighted, but onPictureTaken has no recognizer for
            // it.
            SCAN_MODE_RECENT -> {
                mScanMode = scanMode
                ocrCaptureLayout.ocrCaptureControlLayout.ocrRecent.setCardBackgroundColor(ocrActiveColor)
            }
        }
    }

    /**
     * The popup is anchored to the flash button and reports the chosen mode to the flash interface
     * passed into the constructor.
     */
    override fun showFlashMenu() {
        FlashOptionPopupWindow(
            activity = activity,
            anchorView = ocrCaptureLayout.ocrCaptureControlLayout.ocrFlash,
            ocrFlashModeUserInterface = ocrFlashModeUserInterface
        ).show()
    }

    /**
     * Finishes without setting a result, unlike saveResult.
     */
    override fun onDismiss() {
        activity.finish()
    }

    internal fun showOdoInputDialog() {
        // The current mode is captured before the keyboard highlight so retake can restore both
        // the button and, for gallery, the picker.
        val scanMode = mScanMode
        updateScanMode(SCAN_MODE_KEYBOARD)
        OdoInputDialog(
            activity = activity,
            odoReading = mOdoReading,
            onSaved = ::onDone,
            retake = {
                mScanFor = SCAN_FOR_ODO
                updateScanMode(scanMode)
            }
        ).show()
    }

    /**
     * The entered VIN must be verified before it is saved, but only when fieldName is "vinNo"; for
     * other fields "done" saves at once.
     */
    override fun onClickVinLabelView() {
        val scanMode = mScanMode
        updateScanMode(SCAN_MODE_KEYBOARD)
        // An empty vinLength is passed as 0, and a non-numeric one makes toInt throw
        // NumberFormatException when the dialog opens.
        VinInputDialog(
            activity = activity,
            fieldName = fieldName,
            vinLengthValue = vinLength.ifEmpty { "0" }.toInt(),
            vinModelData = mVinModelData,
            excludeOdoReading = excludeOdoReading,
            scanOdo = {
                ocrCaptureLayout.ocrCaptureControlLayout.ocrScannedVin.setText(mVinModelData.formattedVin)
                 ocrCaptureLayout.ocrCaptureControlLayout.ocrScannedVinContainer.visible()
                mScanFor = SCAN_FOR_ODO
                updateScanMode(scanMode)
            },
            done = {
                mScannedString = mVinModelData.vinNo

                if (fieldName?.isNotEmpty() == true && fieldName == "vinNo") {
                    // The lookup uses mScannedString, which was just set to the dialog's VIN.
                    onShowProgressIndicator(true, activity.getString(R.string.decoding_vin))
                    ocrViewModel.vehicleInfobyVINApi(mScannedString ) { response ->
                        onShowProgressIndicator(false)
                        // The status must equal "Success" exactly; a null response also fails this
                        // check and shows the error dialog without saving.
                        if (response?.status.equals("Success")) {
                            // With an empty details list, mVinDetail keeps its previous value and
                            // the result is still saved.
                            if(response?.vinDetails!!.size > 0){
                                mVinDetail = response?.vinDetails!![0]
                            }
                            saveResult(isEdited = true, isOdometer = false)
                        } else {
                            val dialog = OcrScannerErrorDialog(activity)
                            dialog.show()
                        }
                    }
               } else {
                    saveResult(isEdited = true, isOdometer = false)
                }
            },
            retake = {
                mScanFor = SCAN_FOR_VIN
                updateScanMode(scanMode)
            },
            verifyEdit = { vin ->
                onShowProgressIndicator(true, activity.getString(R.string.decoding_vin))
                ocrViewModel.decodeFrame(vin) { vinModelData ->
                    onShowProgressIndicator(false)
                    // On success, the entered VIN and its decoded product, model and year replace
                    // the current data, but isScanned is left as it was; on failure nothing
                    // changes and an error dialog appears.
                    if (vinModelData?.isSuccessful == true) {
                        mVinModelData.vinNo = vin
                        mVinModelData.genericProductName = vinModelData.productType
                        mVinModelData.model = vinModelData.model
                        mVinModelData.year = vinModelData.year
                        Toast.makeText(activity, vinModelData.message.toString(), Toast.LENGTH_SHORT).show()
                    } else {
                        val dialog = OcrScannerErrorDialog(activity)
                        dialog.show()
                    }
                }
            }
        ).show()
    }


    /**
     * Reached from the odometer dialog's onSaved action, so the result is flagged as both edited
     * and an odometer reading.
     */
    override fun onDone() {
        saveResult(isEdited = true, isOdometer = true)
    }

    /**
     * Every exit with data goes through here: it gathers all shared state, whatever the flags say,
     * so VIN and odometer fields both reach the caller.
     */
    internal fun saveResult(isEdited: Boolean, isOdometer: Boolean) {
        // A null unit flag is reported as kilometres, and this comes from the odometer reading,
        // not from the constructor's isMiles.
        val isMilesUnit = mOdoReading.isMilesUnit ?: false
        onShowProgressIndicator(false)
        Intent().apply {
            putExtra(EXTRA_VIN_DETAIL, mVinDetail)
            putExtra(EXTRA_VIN, mVinModelData)
            // The raw recognized text or the confirmed VIN travels under a literal key, not one of
            // the companion constants.
            putExtra("String", mScannedString)
            putExtra(EXTRA_ODO, mOdoReading)
            putExtra(EXTRA_EDITED, isEdited)
            putExtra(EXTRA_IS_ODO, isOdometer)
            putExtra(EXTRA_FIELD_NAME, fieldName)
            putExtra(EXTRA_IS_MILES, isMilesUnit)
        }.also {
            // Callers (NotificationFragment, EscalationFormActivity) act on result code 0.
            activity.setResult(Activity.RESULT_CANCELED, it)
            // Finishing right after setResult ends the screen, so any dialog still open closes
            // with it.
            activity.finish()
        }
    }
}
