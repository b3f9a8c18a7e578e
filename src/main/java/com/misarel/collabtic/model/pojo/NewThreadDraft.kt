/*
 * Holds the fields of a new thread (workstreams, type, vehicle details, title, description,
 * trouble codes, attached files and fix details) as one mutable value that Gson maps by the
 * serialized names and Android passes in a Parcel. writeToParcel and the Parcel constructor,
 * reached through CREATOR, walk the fields in one fixed order, so a change to either side must be
 * mirrored on the other.
 */
package com.misarel.collabtic.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewThreadDraft(
    var rowId:Int? = null,

    @SerializedName("workstreamList")
    @Expose
    var workstreamList: List<WorkstreamDatum?>? = null,

    @SerializedName("threadType")
    @Expose
    var threadType: String? = null,

    @SerializedName("make")
    @Expose
    var make:String? = null,

    @SerializedName("model")
    @Expose
    var model:String? = null,

    @SerializedName("year")
    @Expose
    var year:String? = null,

    @SerializedName("additional_model_info")
    @Expose
    var additional_model_info:String? = null,

    @SerializedName("serial_no")
    @Expose
    var serial_no:String? = null,

    @SerializedName("pages")
    @Expose
    var pages:String? = null,

    @SerializedName("title")
    @Expose
    var title:String? = null,

    @SerializedName("description")
    @Expose
    var description:String? = null,

    @SerializedName("trouble_codes")
    @Expose
    var trouble_codes:List<Trouble_code>? = null,

    @SerializedName("threadImages")
    @Expose
    var threadImages:List<Addfiles>? = null,

    @SerializedName("mFixDescription")
    @Expose
    var mFixDescription:String? = null,

    @SerializedName("mUsedPartNo")
    @Expose
    var mUsedPartNo:String? = null,

    @SerializedName("mUsedDescription")
    @Expose
    var mUsedDescription:String? = null,

    @SerializedName("mSpecialToolNo")
    @Expose
    var mSpecialToolNo:String? = null,

    @SerializedName("mSpecialToolDescription")
    @Expose
    var mSpecialToolDescription:String? = null,

    @SerializedName("mDifficultyLevel")
    @Expose
    var mDifficultyLevel:String? = null,

    @SerializedName("mHoursLevel")
    @Expose
    var mHoursLevel:String? = null,

    @SerializedName("mMinutesLevel")
    @Expose
    var mMinutesLevel:String? = null,


):Parcelable {

    // Reads values in exactly the order writeToParcel wrote them; a Parcel is read by position, so
    // one skipped or swapped read shifts every later field.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(WorkstreamDatum.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Trouble_code),
        parcel.createTypedArrayList(Addfiles),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value with its type, so a null rowId comes back as null rather than
        // 0 through readValue and the as? Int cast.
        parcel.writeValue(rowId)
        // writeTypedList marks a null list, so createTypedArrayList returns null for it rather
        // than an empty list.
        parcel.writeTypedList(workstreamList)
        parcel.writeString(threadType)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(year)
        parcel.writeString(additional_model_info)
        parcel.writeString(serial_no)
        parcel.writeString(pages)
        parcel.writeString(title)
        parcel.writeString(description)
        // Each Trouble_code is written by its own writeToParcel and read back through its
        // companion CREATOR, which the constructor passes as Trouble_code.
        parcel.writeTypedList(trouble_codes)
        parcel.writeTypedList(threadImages)
        parcel.writeString(mFixDescription)
        parcel.writeString(mUsedPartNo)
        parcel.writeString(mUsedDescription)
        parcel.writeString(mSpecialToolNo)
        parcel.writeString(mSpecialToolDescription)
        parcel.writeString(mDifficultyLevel)
        parcel.writeString(mHoursLevel)
        parcel.writeString(mMinutesLevel)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewThreadDraft>{
        override fun createFromParcel(parcel: Parcel): NewThreadDraft {
            return NewThreadDraft(parcel)
        }

        override fun newArray(size: Int): Array<NewThreadDraft?> {
            return arrayOfNulls(size)
        }
    }
}
