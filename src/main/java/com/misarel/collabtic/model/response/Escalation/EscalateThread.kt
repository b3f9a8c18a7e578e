/*
 * Gson model for one escalated thread, carrying ids, title, description, creation time, images,
 * badge data, stage name, make, model, year and escalation colour and status fields. Most fields
 * are strings, and two nullable Ints hold availability and escalation status.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalateThread {
    /**
     * This is a nullable Int rather than lateinit, so a missing key leaves null instead of
     * throwing on read. escalateStatus follows the same rule.
     */
    @SerializedName("availability")
    @Expose
    var availability: Int? = null

    /**
     * String fields are lateinit: Gson sets them by reflection, so a key absent from the response
     * leaves the field unset and a later read throws UninitializedPropertyAccessException.
     */
    @SerializedName("badge_image")
    @Expose
    lateinit var badgeImage: String

    @SerializedName("badgestatus")
    @Expose
    lateinit var badgestatus: String

    @SerializedName("created_on")
    @Expose
    lateinit var createdOn: String

    @SerializedName("description")
    @Expose
    lateinit var description: String

    @SerializedName("esc_color_codes")
    @Expose
    lateinit var escColorCodes: String

    @SerializedName("esc_color_codesvalue")
    @Expose
    lateinit var escColorCodesvalue: String

    @SerializedName("esc_imageURL")
    @Expose
    lateinit var escImageURL: String

    @SerializedName("escalate_status")
    @Expose
    var escalateStatus: Int? = null

    @SerializedName("escalate_status_land")
    @Expose
    lateinit var escalateStatusLand: String

    @SerializedName("escalated_type")
    @Expose
    lateinit var escalatedType: String

    @SerializedName("file_path")
    @Expose
    lateinit var filePath: String

    /**
     * make and makeOriginal map separate JSON keys, and nothing here derives one from the other.
     * The same holds for model and modelOriginal.
     */
    @SerializedName("make")
    @Expose
    lateinit var make: String

    @SerializedName("make_original")
    @Expose
    lateinit var makeOriginal: String

    @SerializedName("model")
    @Expose
    lateinit var model: String

    @SerializedName("model_original")
    @Expose
    lateinit var modelOriginal: String

    @SerializedName("post_id")
    @Expose
    lateinit var postId: String

    @SerializedName("profileImage")
    @Expose
    lateinit var profileImage: String

    @SerializedName("stageName")
    @Expose
    lateinit var stageName: String

    @SerializedName("thread_id")
    @Expose
    lateinit var threadId: String

    @SerializedName("thread_title")
    @Expose
    lateinit var threadTitle: String

    @SerializedName("userId")
    @Expose
    lateinit var userId: String

    @SerializedName("year")
    @Expose
    lateinit var year: String
}
