/*
 * Shared, preset OCR rule lists: a mandatory VIN rule for frame numbers and optional regex rules
 * for odometer values and unit words.
 */
package com.misarel.collabtic.ocr.models

object OcrScanRuleSamples {

    private const val notMandatory = false
    /**
     * These are mutable lists held by a singleton, so a change made by any caller is seen by every
     * other user.
     */
    val frameNumberOcrScanRuleList: ArrayList<OcrScanRule> = arrayListOf(
        OcrScanRule(type = "vin", mandatory = true)
    )

    val odoMeterOcrScanRuleList: ArrayList<OcrScanRule> = arrayListOf(
        OcrScanRule(type = "regex", value = "^\\d{0,6}(\\.\\d{0,2})?$", mandatory = notMandatory)
    )
    val odoMeterMilesUnitOcrScanRuleList: ArrayList<OcrScanRule> = arrayListOf(
        OcrScanRule(type = "regex", value = "(\\bmi\\b|\\bmph\\b|\\bmiles\\b)", mandatory = notMandatory)
    )
    val odoMeterKiloMeterUnitOcrScanRuleList: ArrayList<OcrScanRule> = arrayListOf(
        OcrScanRule(type = "regex", value = "(\\bkm\\b|\\bkms\\b|\\bkmph\\b)", mandatory = notMandatory)
    )

}
