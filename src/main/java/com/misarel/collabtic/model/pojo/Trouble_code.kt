/*
 * Holds one trouble code with its description and an isItemClicked flag, mapped by Gson and passed
 * in a Parcel, where the constructor reads code, description and flag in the order writeToParcel
 * writes them.
 */
package com.misarel.collabtic.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Trouble_code(
    @Expose
    @SerializedName("code")
    var code:String? = null,
    @Expose
    @SerializedName("description")
    var description:String? = null,
    @Expose
    @SerializedName("isItemClicked")
    var isItemClicked:Boolean = false):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        // The flag is stored as one byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        parcel.writeByte(if (isItemClicked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Trouble_code> {
        override fun createFromParcel(parcel: Parcel): Trouble_code {
            return Trouble_code(parcel)
        }

        override fun newArray(size: Int): Array<Trouble_code?> {
            return arrayOfNulls(size)
        }
    }
}
