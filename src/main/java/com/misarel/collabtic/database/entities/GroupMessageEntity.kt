package com.misarel.collabtic.database.entities

import com.misarel.collabtic.model.response.GroupChat.GroupMessage

/** Room entity of the `GroupMessage` table: AppDatabase_Impl and the DAOs map that table onto GroupMessage. */
typealias GroupMessageEntity = GroupMessage
