package com.misarel.collabtic.model.response.PostWorkstream

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A workstream of the user; also the row of the `workstream` table (WorkstreamDatumDao_Impl). */
data class WorkstreamDatum(
    var rowId: Int? = null,
    @SerializedName("workstreamId") @Expose var workstreamId: String? = null,
    @SerializedName("workstreamName") @Expose var workstreamName: String? = null,
    @SerializedName("imgName") @Expose var imgName: String? = null,
    @SerializedName("imgNameWhite") @Expose var imgNameWhite: String? = null,
    @SerializedName("defaultImg") @Expose var defaultImg: Int? = null,
    @SerializedName("groupIconWidth") @Expose var groupIconWidth: Int? = null,
    @SerializedName("groupIconHeight") @Expose var groupIconHeight: Int? = null,
    @SerializedName("workstreamIcon") @Expose var workstreamIcon: String? = null,
    @SerializedName("bgcolorCode") @Expose var bgcolorCode: String? = null,
    @SerializedName("chatCreatedOn") @Expose var chatCreatedOn: String? = null,
    @SerializedName("isNewChat") @Expose var isNewChat: Boolean? = null,
    @SerializedName("chatCount") @Expose var chatCount: Int? = null,
    @SerializedName("contentType") @Expose var contentType: List<ContentType>? = null,
    @SerializedName("isNew") @Expose var isNew: Boolean? = null,
    @SerializedName("totalCount") @Expose var totalCount: Int? = null,
    var isChecked: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(ContentType),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(rowId)
        parcel.writeString(workstreamId)
        parcel.writeString(workstreamName)
        parcel.writeString(imgName)
        parcel.writeString(imgNameWhite)
        parcel.writeValue(defaultImg)
        parcel.writeValue(groupIconWidth)
        parcel.writeValue(groupIconHeight)
        parcel.writeString(workstreamIcon)
        parcel.writeString(bgcolorCode)
        parcel.writeString(chatCreatedOn)
        parcel.writeValue(isNewChat)
        parcel.writeValue(chatCount)
        parcel.writeTypedList(contentType)
        parcel.writeValue(isNew)
        parcel.writeValue(totalCount)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkstreamDatum> {
        override fun createFromParcel(parcel: Parcel): WorkstreamDatum = WorkstreamDatum(parcel)
        override fun newArray(size: Int): Array<WorkstreamDatum?> = arrayOfNulls(size)
    }
}
