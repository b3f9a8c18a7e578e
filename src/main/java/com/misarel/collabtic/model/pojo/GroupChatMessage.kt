/*
 * Holds one group chat message, its file, link, call and mention details, and a nested quoted
 * message, so it can be filled from JSON by Gson and passed between Android components as a
 * Parcelable. The JSON side maps each key through its SerializedName annotation. The parcel side
 * writes every field in a fixed order in writeToParcel and reads them back in the same order in
 * the secondary constructor, which CREATOR calls. Adding, removing or reordering a field means
 * editing the primary constructor, the parcel constructor and writeToParcel together.
 */
package com.misarel.collabtic.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.misarel.collabtic.utility.DeviceUtil
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson
 * keeps these defaults for keys missing from the JSON. A key sent as JSON null still sets its
 * field to null. For the Int fields this breaks parceling later.
 */
data class GroupChatMessage(
    @SerializedName("messageType")
    var messageType: Int? = 0,
    @SerializedName("forwardChatId")
    var forwardChatId: Int? = 0,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: Int? = 0,
    @SerializedName("groupName")
    var groupName: String? = null,
    @SerializedName("imgNameWhite")
    var imgNameWhite: String? = null,
    @SerializedName("chatGroupId")
    var chatGroupId: Int? = 0,
    @SerializedName("workstreamId")
    var workstreamId: Int? = 0,
    @SerializedName("chatType")
    var chatType: Int? = 0,
    @SerializedName("systemMessage")
    var systemMessage: Int? = 0,
    @SerializedName("callStatus")
    var callStatus: Int? = 0,
    @SerializedName("callerType")
    var callerType: Int? = 0,
    @SerializedName("callSenderId")
    var callSenderId: Int? = 0,
    @SerializedName("callStreamId")
    var callStreamId: Int? = 0,
    @SerializedName("mentionContent")
    var mentionContent: String? = null,
    @SerializedName("mentionUserList")
    var mentionUserList: String? = null,
    @SerializedName("mentionUserListArr")
    var mentionUserListArr: List<MentionUserKt>? = null,
    @SerializedName("mentionColorCode")
    var mentionColorCode: String? = null,
    @SerializedName("mentionInActiveColorCode")
    var mentionInActiveColorCode: String? = null,
    @SerializedName("mentionUnReadColorCode")
    var mentionUnReadColorCode: String? = null,
    @SerializedName("shareType")
    var shareType: Int? = 0,
    @SerializedName("shareData")
    var shareData: String? = null,
    @SerializedName("bgStartColor")
    var bgStartColor: String? = null,
    @SerializedName("bgEndColor")
    var bgEndColor: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("deleteFlag")
    var deleteFlag: Int? = 0,
    @SerializedName("deleteIcon")
    var deleteIcon: String? = null,
    @SerializedName("fileName")
    var fileName: String? = null,
    @SerializedName("filePath")
    var filePath: String? = null,
    @SerializedName("thumbFilePath")
    var thumbFilePath: String? = null,
    @SerializedName("flagId")
    var flagId: Int? = 0,
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("isDefaultLInk")
    var isDefaultLInk: Int? = 0,
    @SerializedName("linkUrl")
    var linkUrl: String? = null,
    @SerializedName("isLink")
    var isLink: Int? = 0,
    @SerializedName("fileType")
    var fileType: String? = null,
    @SerializedName("fileSize")
    var fileSize: String? = null,
    @SerializedName("fileCaption")
    var fileCaption: String? = null,
    @SerializedName("fileExt")
    var fileExt: String? = null,
    @SerializedName("posterImage")
    var posterImage: String? = null,
    @SerializedName("orientation")
    var orientation: String? = null,
    @SerializedName("fileOriginalName")
    var fileOriginalName: String? = null,
    @SerializedName("createdOn")
    var createdOn: String? = null,
    @SerializedName("createdOnMobile")
    var createdOnMobile: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("originalMessageId")
    var originalMessageId: String? = "",
    @SerializedName("originalMessage")
    var originalMessage: GroupChatMessage? = DeviceUtil.getEmptyGroupChat(),
    @SerializedName("originalMessageUpdated")
    var originalMessageUpdated: String? = "",
    @SerializedName("translateMessage")
    var translateMessage: String? = "",
    @SerializedName("initialMessageId")
    var initialMessageId: String? = null,
    @SerializedName("availability")
    var availability: Int? = 0,
    @SerializedName("profileImg")
    var profileImg: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    var isDivider: Boolean = false,
) : Parcelable {
    // Reads values in exactly the order writeToParcel writes them, passing them positionally to
    // the primary constructor. A single type or position mismatch shifts every later read. Because
    // a value is passed for originalMessage, its default from DeviceUtil is not used on this path.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(MentionUserKt),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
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
        parcel.readParcelable(GroupChatMessage::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }


    // Int fields are written with non-null assertions, so a null in any of them throws
    // NullPointerException here. String and list fields may be null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageType!!)
        parcel.writeInt(forwardChatId!!)
        parcel.writeString(id)
        parcel.writeInt(type!!)
        parcel.writeString(groupName)
        parcel.writeString(imgNameWhite)
        parcel.writeInt(chatGroupId!!)
        parcel.writeInt(workstreamId!!)
        parcel.writeInt(chatType!!)
        parcel.writeInt(systemMessage!!)
        parcel.writeInt(callStatus!!)
        parcel.writeInt(callerType!!)
        parcel.writeInt(callSenderId!!)
        parcel.writeInt(callStreamId!!)
        parcel.writeString(mentionContent)
        parcel.writeString(mentionUserList)
        // A null list is written as a marker that createTypedArrayList in the parcel constructor
        // turns back into null. Elements are written and read through MentionUserKt's own
        // Parcelable implementation.
        parcel.writeTypedList(mentionUserListArr)
        parcel.writeString(mentionColorCode)
        parcel.writeString(mentionInActiveColorCode)
        parcel.writeString(mentionUnReadColorCode)
        parcel.writeInt(shareType!!)
        parcel.writeString(shareData)
        parcel.writeString(bgStartColor)
        parcel.writeString(bgEndColor)
        parcel.writeString(content)
        parcel.writeInt(deleteFlag!!)
        parcel.writeString(deleteIcon)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(thumbFilePath)
        parcel.writeInt(flagId!!)
        parcel.writeString(videoId)
        parcel.writeInt(isDefaultLInk!!)
        parcel.writeString(linkUrl)
        parcel.writeInt(isLink!!)
        parcel.writeString(fileType)
        parcel.writeString(fileSize)
        parcel.writeString(fileCaption)
        parcel.writeString(fileExt)
        parcel.writeString(posterImage)
        parcel.writeString(orientation)
        parcel.writeString(fileOriginalName)
        parcel.writeString(createdOn)
        parcel.writeString(createdOnMobile)
        parcel.writeString(userId)
        parcel.writeString(originalMessageId)
        // The quoted message is written recursively through its own writeToParcel, so a chain of
        // originalMessage links is parceled to its full depth. A null here is read back as null by
        // readParcelable.
        parcel.writeParcelable(originalMessage, flags)
        parcel.writeString(originalMessageUpdated)
        parcel.writeString(translateMessage)
        parcel.writeString(initialMessageId)
        parcel.writeInt(availability!!)
        parcel.writeString(profileImg)
        parcel.writeString(userName)
        // Stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(if (isDivider) 1 else 0)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this CREATOR by name to rebuild instances, including the nested
    // originalMessage read through readParcelable.
    companion object CREATOR : Parcelable.Creator<GroupChatMessage> {
        override fun createFromParcel(parcel: Parcel): GroupChatMessage {
            return GroupChatMessage(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills, for example a size of 3 gives three
         * null slots.
         */
        override fun newArray(size: Int): Array<GroupChatMessage?> {
            return arrayOfNulls(size)
        }
    }


}
