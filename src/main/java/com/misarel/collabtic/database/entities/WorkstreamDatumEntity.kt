package com.misarel.collabtic.database.entities

import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum

/** Room entity of the `workstream` table: AppDatabase_Impl and the DAOs map that table onto WorkstreamDatum. */
typealias WorkstreamDatumEntity = WorkstreamDatum
