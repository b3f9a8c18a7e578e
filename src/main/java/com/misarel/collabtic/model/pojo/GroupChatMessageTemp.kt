/*
 * Holds a chat message's forward id, id, type and group name, filled by Gson from JSON keys of the
 * same names, and sends it between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must keep the four fields in the same order.
 */
package com.misarel.collabtic.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupChatMessageTemp(
    @SerializedName("forwardChatId")
    var forwardChatId: Int? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("groupName")
    var groupName: String? = null
) : Parcelable {
    /**
     * Reads forwardChatId, id, type and groupName in the order writeToParcel writes them. The `as?
     * Int` cast lets a null that was written come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // writeValue also writes a null forwardChatId or type, which reads back as null.
            writeValue(forwardChatId)
            writeString(id)
            writeValue(type)
            writeString(groupName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChatMessageTemp> = object : Parcelable.Creator<GroupChatMessageTemp> {
            override fun createFromParcel(parcel: Parcel): GroupChatMessageTemp {
                return GroupChatMessageTemp(parcel)
            }

            override fun newArray(size: Int): Array<GroupChatMessageTemp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
