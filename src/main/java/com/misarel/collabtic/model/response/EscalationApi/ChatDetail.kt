/*
 * Holds one chat entry that Gson fills from JSON keys given by each SerializedName, and turns it
 * into an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor must stay in step, because the constructor reads values back in exactly the order
 * they were written. CREATOR is how the platform finds that constructor. isDivider has no JSON
 * key, so Gson never sets it from JSON, but parceling still carries it.
 */
package com.misarel.collabtic.model.response.EscalationApi

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatDetail(

	@field:SerializedName("id")
	var id: String? = null,

	@field:SerializedName("content")
	var content: String? = null,

	@field:SerializedName("deleteFlag")
	var deleteFlag: Int? = null,

	@field:SerializedName("deleteIcon")
	var deleteIcon: String? = null,

	@field:SerializedName("fileName")
	var fileName: String? = null,

	@field:SerializedName("filePath")
	var filePath: String? = null,

	@field:SerializedName("thumbFilePath")
	var thumbFilePath: String? = null,


	@field:SerializedName("fileType")
	var fileType: String? = null,

	@field:SerializedName("fileSize")
	var fileSize: String? = null,

	@field:SerializedName("fileOriginalName")
	var fileOriginalName: String? = null,

	@field:SerializedName("fileExt")
	var fileExt: String? = null,

	@field:SerializedName("posterImage")
	var posterImage: String? = null,

	@field:SerializedName("orientation")
	var orientation: String? = null,

	@field:SerializedName("userId")
	var userId: String? = null,

	@field:SerializedName("badgeStatus")
	var badgeStatus: String? = null,

	@field:SerializedName("badgeImage")
	var badgeImage: String? = null,

	@field:SerializedName("createdOn")
	var createdOn: String? = null,

	@field:SerializedName("createdOnMobile")
	var createdOnMobile: String? = null,

	@field:SerializedName("createdOnNew")
	var createdOnNew: String? = null,

	@field:SerializedName("availability")
	var availability: Int? = null,

	@field:SerializedName("profileImg")
	var profileImg: String? = null,

	@field:SerializedName("userName")
	var userName: String? = null,

	var isDivider: Boolean=false

) : Parcelable {
	// Reads values in the same sequence writeToParcel writes them. The two readInt calls at the
	// 3rd and 20th positions fill deleteFlag and availability. The final byte becomes isDivider
	// when it is nonzero.
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readByte() != 0.toByte()
	) {
	}

	// Any field added, removed or reordered here needs the same change in the Parcel constructor,
	// or later values are read into the wrong properties.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(content)
		parcel.writeInt(deleteFlag!!)
		parcel.writeString(deleteIcon)
		parcel.writeString(fileName)
		parcel.writeString(filePath)
		parcel.writeString(thumbFilePath)
		parcel.writeString(fileType)
		parcel.writeString(fileSize)
		parcel.writeString(fileOriginalName)
		parcel.writeString(fileExt)
		parcel.writeString(posterImage)
		parcel.writeString(orientation)
		parcel.writeString(userId)
		parcel.writeString(badgeStatus)
		parcel.writeString(badgeImage)
		parcel.writeString(createdOn)
		parcel.writeString(createdOnMobile)
		parcel.writeString(createdOnNew)
		parcel.writeInt(availability!!)
		parcel.writeString(profileImg)
		parcel.writeString(userName)
		// isDivider is written as a single byte, 1 for true and 0 for false, which the
		// constructor's != 0 check turns back into a Boolean.
		parcel.writeByte(if (isDivider) 1 else 0)
	}

	// Returning 0 declares that the parcel holds no special objects such as file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// The platform looks up the Parcelable factory by the name CREATOR.
	companion object CREATOR : Parcelable.Creator<ChatDetail> {
		override fun createFromParcel(parcel: Parcel): ChatDetail {
			return ChatDetail(parcel)
		}

		/**
		 * Returns an array of nulls for the platform to fill when it unparcels arrays.
		 */
		override fun newArray(size: Int): Array<ChatDetail?> {
			return arrayOfNulls(size)
		}
	}
}
