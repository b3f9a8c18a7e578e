/*
 * Models a content category that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both lists must change together.
 */
package com.misarel.collabtic.model.response.PostWorkstream

import android.os.Parcel
import android.os.Parcelable
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentType(
    @SerializedName("Id")
    @Expose
    var id: Int?=null,
    @SerializedName("catName")
    @Expose
    var catName: String?=null,
    @SerializedName("isNew")
    @Expose
    var isNew: Boolean?=null,
    @SerializedName("catCount")
    @Expose
    var catCount: String?=null,
    @SerializedName("content")
    @Expose
    var content: List<GroupChatMessage>?=null,
    @SerializedName("imgName")
    @Expose
    var imgName: String?=null, @SerializedName("imgNameWhite")
    @Expose
    var imgNameWhite: String?=null, @SerializedName("workstreamId")
    @Expose
    var workstreamId: String?=null, @SerializedName("bgcolorCode")
    @Expose
    var bgcolorCode: String?=null
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order, and rebuilds content with GroupChatMessage's
     * companion as its creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.createTypedArrayList(GroupChatMessage),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id must be non-null when parcelling, since !! throws a NullPointerException otherwise;
        // the constructor reads it back as a plain Int.
        parcel.writeInt(id!!)
        parcel.writeString(catName)
        // writeValue keeps a null isNew, which readValue then restores as null instead of false.
        parcel.writeValue(isNew)
        parcel.writeString(catCount)
        parcel.writeTypedList(content)
        parcel.writeString(imgName)
        parcel.writeString(imgNameWhite)
        parcel.writeString(workstreamId)
        parcel.writeString(bgcolorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR field to rebuild ContentType objects and arrays of
     * them.
     */
    companion object CREATOR :
        Parcelable.Creator<ContentType> {
        override fun createFromParcel(parcel: Parcel): ContentType {
            return ContentType(parcel)
        }

        override fun newArray(size: Int): Array<ContentType?> {
            return arrayOfNulls(size)
        }
    }
}
