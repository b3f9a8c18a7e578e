/*
 * Holds one work-stream chat entry: text, a single attachment, mentioned users, a group-chat
 * message and integer type codes. Only the upload flag is non-nullable, and it defaults to false.
 */
package com.misarel.collabtic.database.entities

import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.model.request.Addfiles

import java.util.ArrayList

/**
 * The generated copy() is shallow, so a copy shares the same mention list and attachment objects.
 */
data class WorkStreamChatEntity(

    var rowId: Int? = null,

    var workStreamId: String? = null,

    var message: String? = null,

    var attachment: Addfiles? = null,

    var isUploading: Boolean = false,
    var chatGroupId: Int? = null,
    var chatType: Int? = null,
    var mentionUserList: ArrayList<MentionUserKt>? = null,
    var messageType: Int? = null,

    var draftType: Int? = null,

    var initialMessageId: String? = null,

    var groupChatMessage: GroupChatMessage? = null
)
