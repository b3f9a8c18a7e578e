/*
 * Delivers a scanned VIN and odometer reading, with separate kilometer and mile flags.
 */
package com.misarel.collabtic.ocr.interfaces.data

interface OcrDataModelResultListener {
    fun onOcrDataModelResult(vin: String?, odo: String?, isKilometer: Boolean, isMiles: Boolean)
}
