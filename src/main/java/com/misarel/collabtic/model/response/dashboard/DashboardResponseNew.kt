/*
 * Reads the same keys as DashboardResponse but parses the data block with DashboardDataNew, so
 * every list holds Like entries.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardResponseNew(
    @SerializedName("data")
    val dashboardData: DashboardDataNew,
    @SerializedName("result")
    val result: String,
    @SerializedName("status")
    val status: String
)
