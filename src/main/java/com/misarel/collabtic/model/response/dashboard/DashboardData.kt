/*
 * Maps the dashboard data block: a thread_id string, renamed threadId, plus one user list per
 * activity, each with its own entry class, while plusOneUsers reuses the Like entry shape.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardData(
    @SerializedName("contributers")
    val contributers: List<Contributer>,
    @SerializedName("likes")
    val likes: List<Like>,
    @SerializedName("pins")
    val pins: List<Pin>,
    @SerializedName("solvedby")
    val solvedby: List<SolvedBy>,
    @SerializedName("thread_id")
    val threadId: String,
    @SerializedName("views")
    val views: List<View>,
    @SerializedName("plusOneUsers")
    val plusOneUsers: List<Like>
)
