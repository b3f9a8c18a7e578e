package com.misarel.collabtic.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.misarel.collabtic.model.request.Addfiles

/**
 * isUploading: false -> already on server,
 * isUploading: true -> chat pending to post
 */

@Entity(tableName = "escalation_chat_table")
data class EscalationChatEntity constructor(
    @PrimaryKey(autoGenerate = true)
    var rowId: Int? = null,
    var threadId: String? = null,
    var message: String? = null,
    var attachmentList: ArrayList<Addfiles>? = null,
    var isUploading: Boolean = false
)
