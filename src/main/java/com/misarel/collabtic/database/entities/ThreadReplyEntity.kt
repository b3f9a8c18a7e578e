/*
 * Carries a row id, thread id, reply text and attachment list; every field defaults to null.
 */
package com.misarel.collabtic.database.entities

import com.misarel.collabtic.model.request.Addfiles

data class ThreadReplyEntity(
        var rowId: Int? = null,
        var threadId: String? = null,
        var message: String? = null,
        var attachmentList: List<Addfiles>? = null
)
