/*
 * Holds one group chat message as Gson maps it from JSON, in one flat, mutable record covering the
 * sender, group, file attachment, mentions, shared content, deletion and call details. Every
 * property is nullable and has a default, so a key missing from the JSON leaves that default in
 * place rather than failing. Timestamps, file sizes and the plain mention list stay raw strings
 * here, while mentionUserListArr and chatConfigurations are nested lists that Gson fills from JSON
 * arrays.
 */
package com.misarel.collabtic.model.response.GroupChat

import com.misarel.collabtic.model.pojo.MentionUserKt
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupMessage(
        var rowId: Int? = null,
        @Expose @SerializedName("messageType") var messageType: Int? = null,
        @Expose @SerializedName("muteStatus") var muteStatus: Int? = null,
        @Expose @SerializedName("forwardChatId")
        var forwardChatId: Int? = null,
        @SerializedName("callStatus") var callStatus: Int? = 0,
        @SerializedName("callerType") var callerType: Int? = 0,
        @SerializedName("callSenderId") var callSenderId: Int? = 0,
        @SerializedName("callStreamId") var callStreamId: Int? = 0,
        @Expose @SerializedName("imgNameWhite") var imgNameWhite: String? = null,
        @Expose @SerializedName("defaultImg") var defaultImg: Int? = null,
        @Expose @SerializedName("id") var id: String? = null,
        @Expose @SerializedName("chatGroupId") var chatGroupId: Int? = null,
        @Expose @SerializedName("groupName") var groupName: String? = null,
        @Expose @SerializedName("workstreamId") var workstreamId: Int? = null,
        @Expose @SerializedName("chatConfigurations") var chatConfigurations: ArrayList<ChatConfiguration>? = null,
        @Expose @SerializedName("type") var type: Int? = null,
        @Expose @SerializedName("groupIconWidth") var groupIconWidth: Int? = 0,
        @Expose @SerializedName("groupIconHeight") var groupIconHeight: Int? = 0,
        @Expose @SerializedName("mentionContent") var mentionContent: String? = null,
        @Expose @SerializedName("mentionUserList") var mentionUserList: String? = null,
        @Expose @SerializedName("mentionUserListArr") var mentionUserListArr: ArrayList<MentionUserKt>? = null,
        @Expose @SerializedName("mentionColorCode") var mentionColorCode: String? = null,
        @Expose @SerializedName("mentionInActiveColorCode")
        var mentionInActiveColorCode: String? = null,
        @Expose @SerializedName("mentionUnReadColorCode")
        var mentionUnReadColorCode: String? = null,
        @Expose @SerializedName("shareType") var shareType: Int? = null,
        @Expose @SerializedName("shareData") var shareData: String? = null,
        @Expose @SerializedName("bgStartColor") var bgStartColor: String? = null,
        @Expose @SerializedName("bgEndColor") var bgEndColor: String? = null,
        @Expose @SerializedName("content") var content: String? = null,
        @Expose @SerializedName("deleteFlag") var deleteFlag: Int? = null,
        @Expose @SerializedName("deleteIcon") var deleteIcon: String? = null,
        @Expose @SerializedName("chatCount") var chatCount: Int? = null,
        @Expose @SerializedName("isNewChat") var isNewChat: Boolean? = null,
        @Expose @SerializedName("fileName") var fileName: String? = null,
        @Expose @SerializedName("systemMessage") var systemMessage: Int? = null,
        @Expose @SerializedName("filePath") var filePath: String? = null,
        @Expose @SerializedName("thumbFilePath") var thumbFilePath: String? = null,
        @Expose @SerializedName("fileType") var fileType: String? = null,
        @Expose @SerializedName("fileSize") var fileSize: String? = null,
        @Expose @SerializedName("fileOriginalName") var fileOriginalName: String? = null,
        @Expose @SerializedName("fileCaption") var fileCaption: String? = null,
        @Expose @SerializedName("fileExt") var fileExt: String? = null,
        @Expose @SerializedName("posterImage") var posterImage: String? = null,
        @Expose @SerializedName("orientation") var orientation: String? = null,
        @Expose @SerializedName("createdOn") var createdOn: String? = null,
        @Expose @SerializedName("createdOnMobile") var createdOnMobile: String? = null,
        @Expose @SerializedName("createdOnnew") var createdOnnew: String? = null,
        @Expose @SerializedName("userId") var userId: String? = null,
        @Expose @SerializedName("availability") var availability: Int? = null,
        @Expose @SerializedName("profileImg") var profileImg: String? = null,
        @Expose @SerializedName("userName") var userName: String? = null
)
