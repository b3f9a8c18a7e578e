/*
 * Maps a JSON reply whose "data" object holds saved filter strings, a sync flag and a list of
 * filter options, and lets both levels travel through Android Parcels. The outer model writes its
 * nested FilterDataItem with writeParcelable and reads it back through that class's loader.
 * FilterDataItem writes its own fields in a fixed order, and its Parcel constructor reads them
 * back in the same order. Each CREATOR companion is what Android looks up to rebuild instances
 * from a Parcel.
 */
package com.misarel.collabtic.model.response

import android.os.Parcel
import android.os.Parcelable
import com.misarel.collabtic.model.pojo.FilterItem
import com.google.gson.annotations.SerializedName

data class FilterByOptionsResponseDataModel(
    @SerializedName("data")
    var dataFilterOptions: FilterDataItem? = null,
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("status")
    var status: String? = null
) : Parcelable {

    data class FilterDataItem(
        @SerializedName("SavedFilter")
        var savedFilter: String? = null,
        @SerializedName("SavedFilterDocument")
        var savedFilterDocument: String? = null,
        @SerializedName("syncWithThreadFromDoc")
        var syncWithThreadFromDoc: Int = 0,
        @SerializedName("filterOptions")
        var filterOptions: ArrayList<FilterItem?>? = null
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; reordering either side
         * shifts every value that follows.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.createTypedArrayList(FilterItem)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(savedFilter)
            parcel.writeString(savedFilterDocument)
            parcel.writeInt(syncWithThreadFromDoc)
            // writeTypedList writes a null list as a marker that createTypedArrayList turns back
            // into null.
            parcel.writeTypedList(filterOptions)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterDataItem> {
            override fun createFromParcel(parcel: Parcel): FilterDataItem {
                return FilterDataItem(parcel)
            }

            override fun newArray(size: Int): Array<FilterDataItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Uses FilterDataItem's class loader so readParcelable can find its CREATOR; a null
     * dataFilterOptions written by writeParcelable comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FilterDataItem::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dataFilterOptions, flags)
        parcel.writeString(result)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterByOptionsResponseDataModel> {
        override fun createFromParcel(parcel: Parcel): FilterByOptionsResponseDataModel {
            return FilterByOptionsResponseDataModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterByOptionsResponseDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
