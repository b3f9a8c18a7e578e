/*
 * Vehicle details from a VIN lookup, filled by Gson through the @SerializedName keys. The class
 * also implements Parcelable so it can be passed between Android components. isScanned has no JSON
 * key, so Gson does not fill it from these names. The Parcel constructor and writeToParcel both
 * use the order genericProductName, model, year, vinNo, then isScanned. The display label for the
 * VIN depends on the current OcrTheme.
 */
package com.misarel.collabtic.ocr.models

import android.os.Parcel
import android.os.Parcelable
import com.misarel.collabtic.ocr.OcrTheme
import com.misarel.collabtic.ocr.OcrTheme.Companion.getOcrTheme
import com.google.gson.annotations.SerializedName

data class VinModelData(
    @SerializedName("genericProductName")
    var genericProductName: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("year")
    var year: String? = null,

    @SerializedName("vinNo")
    var vinNo: String? = null,

    var isScanned: Boolean = false
) : Parcelable {

    /**
     * Must read the fields in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    val formattedVin: String
        get() {
            // The label is chosen from the current theme. For example, vinNo "ABC123" gives
            // "Frame#: ABC123" under TvsTheme and "VIN: ABC123" under CbaTheme.
            return when (getOcrTheme()) {
                OcrTheme.TvsTheme -> {
                    "Frame#: $vinNo"
                }

                OcrTheme.CbaTheme -> {
                    "VIN: $vinNo"
                }

                else -> {
                    // Any other theme shows the bare number.
                    vinNo.toString()
                }
            }
        }

    /**
     * Returns true whatever the field values are.
     */
    fun isValid() = true

    // Every VIN is currently accepted.
    fun isValidVin(vinNo: String? = this.vinNo) = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(genericProductName)
        parcel.writeString(model)
        parcel.writeString(year)
        parcel.writeString(vinNo)
        // isScanned is written last, as one byte, 1 or 0.
        parcel.writeByte(if (isScanned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VinModelData> {
        override fun createFromParcel(parcel: Parcel): VinModelData {
            return VinModelData(parcel)
        }

        override fun newArray(size: Int): Array<VinModelData?> {
            return arrayOfNulls(size)
        }
    }
}
