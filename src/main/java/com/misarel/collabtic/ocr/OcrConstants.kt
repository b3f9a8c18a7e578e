/*
 * Shared keys and codes for the OCR screens. String keys name the values passed between
 * components, and integer codes describe what is scanned, how it is scanned and how bright the
 * flash is.
 */
package com.misarel.collabtic.ocr

object OcrConstants {
    const val TextBlockObject = "String"
    const val EXTRA_IS_ODO = "EXTRA_IS_ODO"
    const val EXTRA_WORK_STREAM_ID = "EXTRA_WORK_STREAM_ID"
    const val EXTRA_VIN_LENGTH = "EXTRA_VIN_LENGTH"
    const val EXTRA_VIN_DETAIL = "EXTRA_VIN_DETAIL"
    const val EXTRA_VIN_FRAME_NUMBER = "EXTRA_VIN_FRAME_NUMBER"
    const val EXTRA_EXCLUDE_VIN_READING = "EXTRA_EXCLUDE_VIN_READING"
    const val EXTRA_EXCLUDE_ODO_READING = "EXTRA_EXCLUDE_ODO_READING"
    const val EXTRA_SCAN_CONTENT = "EXTRA_SCAN_CONTENT"
    const val EXTRA_FIELD_TYPE = "EXTRA_FIELD_TYPE"
    const val EXTRA_FIELD_NAME = "EXTRA_FIELD_NAME"
    const val EXTRA_IS_MILES = "EXTRA_IS_MILES"
    const val VIN = "vin"
    const val ODO = "odo"
    const val EXTRA_VIN = "extra_vin"
    const val EXTRA_ODO = "extra_odo"
    /**
     * -1 lies outside every scan code and flash code defined in this object.
     */
    const val INVALID = -1
    const val EXTRA_EDITED = "EXTRA_EDITED"
    const val EXTRA_IS_ODO_METER = "EXTRA_IS_ODO_METER"
    const val EXTRA_SHOW_MANUAL = "EXTRA_SHOW_MANUAL"
    const val REGEX = "regex"

    /**
     * Targets take 1 and 2 and modes take 3 to 7, so the two groups never share a number.
     */
    const val SCAN_VIN = 1
    const val SCAN_ODO = 2
    const val SCAN_MODE_OCR = 3
    const val SCAN_MODE_BARCODE = 4
    const val SCAN_MODE_MANUAL = 5
    const val SCAN_MODE_GALLERY = 6
    const val SCAN_MODE_RECENT_VIN = 7

    /**
     * Levels rise from 0 to 3, so any level above FLASH_MODE_OFF means some flash is on.
     */
    const val FLASH_MODE_OFF = 0
    const val FLASH_MODE_LOW = 1
    const val FLASH_MODE_MEDIUM = 2
    const val FLASH_MODE_BRIGHT = 3
}
