package com.misarel.collabtic.ocr.models

data class OcrScanResultDataModel(
    var value: String? = null,
    var isChecked: Boolean = false,
)
