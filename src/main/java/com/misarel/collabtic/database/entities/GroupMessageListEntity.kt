package com.misarel.collabtic.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.misarel.collabtic.model.pojo.GroupChatMessage

/**
 * rowId is the key; id is not unique, so several rows can share an id in one group and type.
 */
@Entity(tableName = "group_message_list_table")
class GroupMessageListEntity(
    @PrimaryKey(autoGenerate = true)
    var rowId: Int? = null,
    var id: Int? = null,
    var workStreamId: String? = null,
    var chatGroupId: Int? = null,
    var chatType: Int? = null,
    var groupChatMessage: GroupChatMessage? = null
)
