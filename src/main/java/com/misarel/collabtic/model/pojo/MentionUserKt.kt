/*
 * Represents a user who can be mentioned, with fields Gson maps under matching keys and marks with
 * @Expose. It can be passed between Android components as a Parcel.
 */
package com.misarel.collabtic.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MentionUserKt(
    @Expose
    @SerializedName("userId")
    var userId: String? = "",
    @Expose
    @SerializedName("userName")
    var userName: String? = "",
    @Expose
    @SerializedName("isActive")
    var isActive: Int? = 0
) : Parcelable {
    /**
     * Reads userId, userName and isActive in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        // isActive must be non-null before parcelling, because `!!` throws a NullPointerException
        // on null.
        parcel.writeInt(isActive!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR provides the static CREATOR field Android uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MentionUserKt> {
        override fun createFromParcel(parcel: Parcel): MentionUserKt {
            return MentionUserKt(parcel)
        }

        override fun newArray(size: Int): Array<MentionUserKt?> {
            return arrayOfNulls(size)
        }
    }
}
