/*
 * Plain data holder for one OCR scan rule; every field is optional.
 */
package com.misarel.collabtic.ocr.models

data class OcrScanRule(
    var type: String? = null,
    var value: String? = null,
    var mandatory: Boolean? = null,
    var samples: List<String>? = null
)
