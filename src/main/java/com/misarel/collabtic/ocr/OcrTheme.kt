package com.misarel.collabtic.ocr

/** The look of the OCR screens: Tvs and Cba restyle them, DefaultTheme keeps the layouts' own. */
enum class OcrTheme {
    DefaultTheme, TvsTheme, CbaTheme;

    companion object {
        @get:JvmName("currentOcrTheme")
        var ocrTheme: OcrTheme = DefaultTheme

        fun getOcrTheme(): OcrTheme = ocrTheme
    }
}
