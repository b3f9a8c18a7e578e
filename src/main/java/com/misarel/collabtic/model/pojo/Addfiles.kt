/*
 * Holds the details of one attached file: its path or URL, caption, flag values, content id,
 * poster image, size and name. Gson fills and writes the exposed fields using the listed JSON
 * keys. Parcelable lets the object pass between Android components. The parcel constructor must
 * read fields in the same order that writeToParcel writes them.
 */
package com.misarel.collabtic.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class Addfiles(
     @Expose
     @SerializedName("filePathUrl")
     var filePathUrl: String? = null,
     @Expose
     @SerializedName("captionName")
     var captionName: String? = null,
    @Expose
     @SerializedName("flag")
     var flag: Int? = null,
    @Expose
     @SerializedName("isFlagAdded")
     var  isFlagAdded: Boolean  = false,
    @Expose
     @SerializedName("file_content_id")
     var file_content_id: String? = null,
    @Expose
     @SerializedName("strPosterImage")
     var  strPosterImage: String? = null,
    @Expose
     @SerializedName("strFileSize")
     var strFileSize: String? = null,
    @Expose
     @SerializedName("strFileName")
     var strFileName: String? = null
) : Parcelable {
    /**
     * The read order matches writeToParcel field for field, so reordering either side shifts every
     * later value. flag is read with readValue so a null flag stays null, and isFlagAdded comes
     * back true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
            filePathUrl  = parcel.readString(),
            captionName  = parcel.readString(),
            flag  = parcel.readValue(Int::class.java.classLoader) as? Int,
            isFlagAdded  = parcel.readByte() != 0.toByte(),
            file_content_id  = parcel.readString(),
            strPosterImage = parcel.readString(),
            strFileSize = parcel.readString(),
            strFileName = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePathUrl)
        parcel.writeString(captionName)
        // writeValue keeps a null flag distinct from a number; writeInt could not.
        parcel.writeValue(flag)
        parcel.writeByte(if (isFlagAdded) 1 else 0)
        parcel.writeString(file_content_id)
        parcel.writeString(strPosterImage)
        parcel.writeString(strFileSize)
        parcel.writeString(strFileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to rebuild the object from a parcel;
     * newArray returns nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Addfiles> {
        override fun createFromParcel(parcel: Parcel): Addfiles {
            return Addfiles(parcel)
        }

        override fun newArray(size: Int): Array<Addfiles?> {
            return arrayOfNulls(size)
        }
    }
}
