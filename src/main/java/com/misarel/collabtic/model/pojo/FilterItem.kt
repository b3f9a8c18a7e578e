/*
 * Represents a filter option that can hold nested child options through selectedModelList, which
 * forms a tree. Only id, title (JSON key "options") and the child list carry @Expose. The checked,
 * view-more and count fields hold UI state. The whole tree is parcelled recursively.
 */
package com.misarel.collabtic.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterItem(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("options")
    var title: String? = null,
    var isChecked: Boolean =false,
    var viewMoreVisible: Boolean =false,
    var totalModelCount: Int? = 0,
    @Expose
    @SerializedName("list")
    var selectedModelList: ArrayList<FilterItem>? = null
): Parcelable {
    /**
     * After unparcelling, a count that was null comes back as 0, and a child list that was null
     * comes back as an empty list, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        ArrayList<FilterItem>().apply {
            // The cast fits readList's signature, and the class loader lets each child FilterItem
            // be rebuilt through CREATOR.
            parcel.readList(this as MutableList<Any?>, FilterItem::class.java.classLoader)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeByte(if (viewMoreVisible) 1 else 0)
        // A null count is written as 0 because writeInt cannot store null.
        parcel.writeInt(totalModelCount ?: 0)
        parcel.writeList(selectedModelList as MutableList<Any?>?)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(parcel)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
