/*
 * Holds the values of one unfinished thread as a single mutable record: vehicle details, text,
 * trouble codes, images, the fix, parts, tools, time split into hours and minutes, and tags, plus
 * an id and a created date kept as a string.
 */
package com.misarel.collabtic.database.entities

import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.request.Trouble_code
import com.misarel.collabtic.model.response.CreateThread.Tags
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum

/**
 * Every property is a nullable var that defaults to null, so an empty draft can be built and
 * filled in field by field; the generated equals, hashCode and copy cover all of them, lists
 * included.
 */
data class NewThreadDraftEntity(
    var draftId: Int? = null,
    var createdDate: String? = null,
    var workstreamList: List<WorkstreamDatum>? = null,
    var threadType: String? = null,
    var make: String? = null,
    var model: String? = null,
    var year: String? = null,
    var additional_model_info: String? = null,
    var serial_no: String? = null,
    var pages: String? = null,
    var title: String? = null,
    var description: String? = null,
    var trouble_codes: List<Trouble_code>? = null,
    var threadImages: List<Addfiles>? = null,
    var fixDescription: String? = null,
    var usedPartNo: String? = null,
    var usedDescription: String? = null,
    var specialToolNo: String? = null,
    var specialToolDescription: String? = null,
    var difficultyLevel: String? = null,
    var hoursLevel: String? = null,
    var minutesLevel: String? = null,
    var workOrder: String? = null,
    var tags: List<Tags>? = null
)
