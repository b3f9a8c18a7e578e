package com.misarel.collabtic.database.entities

import com.misarel.collabtic.model.response.GetMyStuff.MyStuffData

/** Room entity of the `stuff` table: AppDatabase_Impl and the DAOs map that table onto MyStuffData. */
typealias MyStuffDataEntity = MyStuffData
