package com.misarel.collabtic.database.entities

/** Room entity of the `chat` table: AppDatabase_Impl and WorkStreamChatDao_Impl map that table onto WorkStreamChatEntity. */
typealias WorkstreamChatEntity = WorkStreamChatEntity
