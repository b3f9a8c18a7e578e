/*
 * Runs scanning work on JPEG bytes: ML Kit text recognition and a vision barcode detector run off
 * the main thread, retrying across rotations until something is found, and results reach caller
 * lambdas on the main thread. After each OCR or barcode result, the same bytes are uploaded
 * through captureScanImage. Other methods send recognized text, VIN lookups and frame-decode
 * requests through apiServiceInterface, which must be assigned first or those calls do nothing.
 * userId and domainId are read from preferences once, when the view model is constructed.
 */
package com.misarel.collabtic.ocr.models

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.SparseArray
import androidx.core.text.isDigitsOnly
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misarel.collabtic.model.response.new_thread.VehicleInfobyVinResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.ocr.interfaces.data.OcrApiCallbackInterface
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OcrViewModel : ViewModel() {
    /**
     * Rotation degrees tried in this order; findOcr indexes into it and findBarcode loops over it,
     * so the order decides which orientation is tried first.
     */
    internal val supportedRotations = arrayOf(0, 90, 180, 270)
    /**
     * Built on the first findBarcode call and reused afterwards.
     */
    private var barcodeDetector: BarcodeDetector? = null

    var apiServiceInterface: IAPIServiceInterface? = null
    private val userId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
    private val domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String
    private val apiKey = "dG9wZml4MTIz"
    var workStreamId: String? = null
    /**
     * Receives the saveCaptureData result; while it is null the call is created but never
     * enqueued.
     */
    var apiCallbackInterface: OcrApiCallbackInterface<OcrScanResultResponseDataModel>? = null
    /**
     * Receives results of getVehicleInfobyVIN; while null, that request is never enqueued.
     */
    var apiCallbackInterface2: OcrApiCallbackInterface<VehicleInfobyVinResponse>? = null

    private fun saveCaptureDataApi(jsonArray: JSONArray) {
        apiServiceInterface
                ?.saveCaptureData(apiKey, userId, domainId, jsonArray.toString(), "1")
                ?.let { call -> apiCallbackInterface?.let { call.enqueue(it) } }
    }

    private fun vehicleInfobyVIN(vinNo: String?) {
        apiServiceInterface
                ?.vehicleInfobyVIN(apiKey, userId, domainId, 0, 10, "", 1, vinNo, 0)
                ?.let { call -> apiCallbackInterface2?.let { call.enqueue(it) } }
    }
    /**
     * Reports to a per-call lambda instead of apiCallbackInterface2; for a non-2xx status
     * Retrofit's body() is null, so the lambda gets null then as well as on failure.
     */
    fun vehicleInfobyVINApi(vinNo: String?,onVinResponseResult: (VehicleInfobyVinResponse?) -> Unit) {
        apiServiceInterface
                ?.vehicleInfobyVIN(apiKey, userId, domainId, 0, 10, "", 1, vinNo, 0)
                ?.let { call -> call.enqueue(object : Callback<VehicleInfobyVinResponse?> {
                    override fun onResponse(
                        call: Call<VehicleInfobyVinResponse?>,
                        response: Response<VehicleInfobyVinResponse?>
                    ) {
                        onVinResponseResult(response.body())
                    }

                    override fun onFailure(call: Call<VehicleInfobyVinResponse?>, t: Throwable) {
                        t.printStackTrace()
                        onVinResponseResult(null)
                    }

                }) }
    }

    internal fun captureScanImage(imageInBytes: ByteArray) {
        // Sent as a form part named "file" with no filename, always labelled image/jpeg.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageInBytes)
        val body = MultipartBody.Part.createFormData("file", null, requestFile)
        apiServiceInterface
                ?.captureScanImage(apiKey, userId, domainId, body)
                ?.let { request -> request.enqueue(object : Callback<CaptureScanImageResponse?> {
                    override fun onResponse(
                            call: Call<CaptureScanImageResponse?>,
                            response: Response<CaptureScanImageResponse?>
                    ) {
                        // The outcome is only printed; no caller learns whether the upload worked.
                        val isSuccess = response.isSuccessful
                        println(isSuccess)
                    }

                    override fun onFailure(call: Call<CaptureScanImageResponse?>, t: Throwable) {
                        // fail
                        t.printStackTrace()
                    }
                }) }
    }

    /**
     * Null frameNo or an unset workStreamId become the literal text "null" through toString, so
     * workStreamId should be assigned before calling.
     */
    fun decodeFrame(frameNo: String?,onDecodeFrameResult: (FrameDecodeResponseDataModel?) -> Unit) {
        val query: MutableMap<String, String> = HashMap()
        query["apiKey"] = apiKey
        query["userId"] = userId
        query["domainId"] = domainId
        query["frameNo"] = frameNo.toString()
        query["workstreamId"] = workStreamId.toString()
        apiServiceInterface
            ?.getFrameDecodeModel(query)
            ?.let { request -> request.enqueue(object : Callback<FrameDecodeResponseDataModel> {
                override fun onResponse(call: Call<FrameDecodeResponseDataModel>, response: Response<FrameDecodeResponseDataModel>) {
                    onDecodeFrameResult(response.body())
                }

                override fun onFailure(call: Call<FrameDecodeResponseDataModel>, t: Throwable) {
                    // fail
                    t.printStackTrace()
                    onDecodeFrameResult(null)
                }
            })
        }
    }

    /**
     * Each line becomes one array element, e.g. "ABC\nDEF" gives ["ABC","DEF"]; null text sends an
     * empty array.
     */
    fun saveCaptureDataApi(ocrText: String?) {
        val data = JSONArray()
        ocrText?.split("\n")?.forEach { data.put(it) }
        saveCaptureDataApi(data)
    }

    /**
     * Newlines are removed, so "AB\nCD" is looked up as "ABCD".
     */
    fun getVehicleInfobyVIN(vin: String?) {
        vehicleInfobyVIN(vin?.replace("\n",""))
    }

    /**
     * Starts at index 0, the 0-degree attempt.
     */
    fun findOcr(imageInBytes: ByteArray, onOcrText: (String?) -> Unit) {
        findOcr(imageInBytes, onOcrText, 0)
    }

    /**
     * Each attempt decodes the bytes again; rotationDegreeIndex must stay within 0..3 or the array
     * lookup throws.
     */
    internal fun findOcr(imageInBytes: ByteArray, onOcrText: (String?) -> Unit, rotationDegreeIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val image = InputImage.fromBitmap(
                BitmapFactory.decodeByteArray(imageInBytes, 0, imageInBytes.size),
                supportedRotations[rotationDegreeIndex]
            )
            val recognizer = TextRecognition.getClient(com.google.mlkit.vision.text.latin.TextRecognizerOptions.DEFAULT_OPTIONS)
            val result = recognizer.process(image)
            // Task listeners added without an executor run on the main thread, so continueOrAbort
            // runs there and may relaunch work on IO.
            result.addOnSuccessListener {
                continueOrAbort(rotationDegreeIndex, imageInBytes, onOcrText, it.text)
            }.addOnFailureListener {
                continueOrAbort(rotationDegreeIndex, imageInBytes, onOcrText, null)
            }
        }
    }

    /**
     * Empty or failed text moves to the next rotation, 0 → 90 → 180 → 270; if index 3 is still
     * empty, null is dispatched. Whitespace-only text counts as found, since isEmpty checks length
     * only.
     */
    private fun continueOrAbort(rotationDegreeIndex: Int, imageInBytes: ByteArray, onOcrText: (String?) -> Unit, text: String?) {
        if (TextUtils.isEmpty(text)) {
            if (rotationDegreeIndex == supportedRotations.size - 1) {
                dispatchResult(imageInBytes, onOcrText, null)
            } else {
                findOcr(imageInBytes, onOcrText, rotationDegreeIndex + 1)
            }
        } else {
            dispatchResult(imageInBytes, onOcrText, text)
        }
    }

    /**
     * The caller gets the text before the upload is enqueued; the upload happens on every path,
     * including null text.
     */
    private fun dispatchResult(imageInBytes: ByteArray, onOcrText: (String?) -> Unit, text: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            onOcrText(text)
            captureScanImage(imageInBytes)
        }
    }

    fun findBarcode(context: Context, imageInBytes: ByteArray, onBarcodeText: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The context is used only when the detector is first built.
            if (barcodeDetector == null) barcodeDetector = BarcodeDetector.Builder(context)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build()
            val image = BitmapFactory.decodeByteArray(imageInBytes, 0, imageInBytes.size)
            val barcodes = StringBuilder()
            // Values found at one rotation accumulate; the loop stops after the first rotation
            // that yields any non-blank text, so later rotations are skipped.
            for (i in supportedRotations) {
                val frame = Frame.Builder()
                    .setBitmap(image)
                    .setRotation(i)
                    .build()
                val barcodeArray: SparseArray<Barcode> =
                    barcodeDetector?.detect(frame) ?: SparseArray()
                val barcodeCount: Int = barcodeArray.size()
                if (barcodeCount > 0) {
                    for (index in 0 until barcodeCount) {
                        val barcode = barcodeArray.valueAt(index)
                        // Barcodes with a null or empty rawValue are skipped, although
                        // displayValue is what gets appended.
                        if ((barcode == null || !barcode.isRecognized)) continue
                        barcodes.append(barcode.displayValue).append("\n")
                    }
                }
                if (barcodes.isNotBlank()) break
            }
            // An empty string, not null, is delivered when nothing is found, and the image is
            // uploaded either way.
            viewModelScope.launch(Dispatchers.Main) {
                onBarcodeText(barcodes.toString())
                captureScanImage(imageInBytes)
            }
        }
    }

     /**
      * Null or empty input calls back with null at once on the caller's thread; otherwise the
      * result arrives later on Main.
      */
     fun findOdo(str: String?, onOdoReadingFound: (OdoReading?) -> Unit) {
        if (TextUtils.isEmpty(str)) onOdoReadingFound(null)
         else {
             viewModelScope.launch(Dispatchers.IO) {
                 val text = str.toString()
                 val odoReading = OdoReading()
                 var maxOdo = 0.0
                 // Keeps only the largest number below 999999.99, so tokens "12345" and "98.6"
                 // leave odoValue as "12345.0", Double's string form.
                 fun updateAboveMax(newValue: Double?) {
                     newValue?.let {
                         if (newValue > maxOdo && it < 999999.99) {
                             maxOdo = newValue
                             odoReading.odoValue = maxOdo.toString()
                         }
                     }
                 }
                 // Tokens are checked in order, so one with a dot such as "12.5km" fails number
                 // parsing and sets no unit. Empty tokens from repeated spaces pass isDigitsOnly
                 // but parse to null and are ignored. Unit checks are substring matches ignoring
                 // case, so "kms" and "kmph" already match "km", and any token containing "mi"
                 // sets isMilesUnit.
                 fun processOdoMeterReading(str: String) {
                     if (str.contains(".")) {
                         updateAboveMax(str.toDoubleOrNull())
                     } else if (str.isDigitsOnly()) {
                         updateAboveMax(str.toDoubleOrNull())
                     } else if (str.contains("km", true) || str.contains("kms", true) || str.contains("kmph", true)) {
                         odoReading.isKilometerUnit = true
                     } else if (str.contains("mi", true) || str.contains("mph", true) || str.contains("miles", true)) {
                         odoReading.isMilesUnit = true
                     }
                 }
                 // Do further processing on text
                 text.split("\n").forEach { it.split(" ").forEach { processOdoMeterReading(it) } }
                 viewModelScope.launch(Dispatchers.Main) {
                     onOdoReadingFound(odoReading)
                 }
             }
         }
    }
}

/**
 * A barcode counts as recognized only when it has a non-empty raw value.
 */
private val Barcode.isRecognized: Boolean get() = !rawValue.isNullOrEmpty()
