/*
 * Maps a dashboard reply, putting its data block in dashboardData beside the result and status
 * strings.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardResponse(
    @SerializedName("data")
    val dashboardData: DashboardData,
    @SerializedName("result")
    val result: String,
    @SerializedName("status")
    val status: String
)
