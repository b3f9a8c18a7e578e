/*
 * Reads the same keys as DashboardData, but every list, including contributers, pins, solvedby and
 * views, is parsed into the single Like entry type.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardDataNew(
    @SerializedName("contributers")
    val contributers: List<Like>,
    @SerializedName("likes")
    val likes: List<Like>,
    @SerializedName("pins")
    val pins: List<Like>,
    @SerializedName("solvedby")
    val solvedby: List<Like>,
    @SerializedName("thread_id")
    val threadId: String,
    @SerializedName("views")
    val views: List<Like>,
    @SerializedName("plusOneUsers")
    val plusOneUsers: List<Like>
)
