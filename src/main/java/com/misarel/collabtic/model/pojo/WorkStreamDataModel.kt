/*
 * Holds a nullable id and name that Gson reads from the JSON keys "id" and "name".
 */
package com.misarel.collabtic.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WorkStreamDataModel(

    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null
)
