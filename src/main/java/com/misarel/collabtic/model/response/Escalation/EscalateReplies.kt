/*
 * Gson model for one reply in an escalation thread, holding its post, thread and author ids, text,
 * creation time and profile image as strings.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalateReplies {
    /**
     * Every field is lateinit, so a key missing from the JSON leaves it unset and any read throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("content")
    @Expose
    lateinit var content: String

    @SerializedName("created_on")
    @Expose
    lateinit var createdOn: String

    @SerializedName("post_id")
    @Expose
    lateinit var postId: String

    @SerializedName("profile_img")
    @Expose
    lateinit var profileImg: String

    @SerializedName("thread_id")
    @Expose
    lateinit var threadId: String

    @SerializedName("user_id")
    @Expose
    lateinit var userId: String

    @SerializedName("username")
    @Expose
    lateinit var username: String
}
