/*
 * Odometer reading that can be sent between Android components as a Parcelable and shown with a
 * unit suffix. The unit flags are nullable, so they go through readValue and writeValue to keep
 * null apart from false. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.misarel.collabtic.ocr.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class OdoReading(
    var odoValue: String? = null,
    var isKilometerUnit: Boolean? = null,
    var isMilesUnit: Boolean? = null,
    var isScanned: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. A missing or non-Boolean unit flag
     * becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * True only when odoValue is neither null nor empty.
     */
    fun isValid() = !TextUtils.isEmpty(odoValue)

    fun formatted(): String {
        val stringBuilder = StringBuilder(odoValue.toString())
        // The kilometre flag is checked first, so it wins when both flags are true. For example,
        // "1200" with isKilometerUnit gives "1200 Km".
        if (isKilometerUnit == true)
            stringBuilder.append(" Km")
        else if (isMilesUnit == true)
            stringBuilder.append(" Mi")
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(odoValue)
        parcel.writeValue(isKilometerUnit)
        parcel.writeValue(isMilesUnit)
        // Parcel has no boolean writer here, so isScanned is stored as one byte, 1 or 0.
        parcel.writeByte(if (isScanned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OdoReading> {
        override fun createFromParcel(parcel: Parcel): OdoReading {
            return OdoReading(parcel)
        }

        override fun newArray(size: Int): Array<OdoReading?> {
            return arrayOfNulls(size)
        }
    }
}
