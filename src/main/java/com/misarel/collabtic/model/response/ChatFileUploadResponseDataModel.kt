/*
 * Gson target for a chat file upload response. It holds result and status strings and a nested
 * DataDataModel read from the JSON "data" object.
 */
package com.misarel.collabtic.model.response

import com.google.gson.annotations.SerializedName

data class ChatFileUploadResponseDataModel(

    @SerializedName("data")
    var mData: DataDataModel? = null,
    @SerializedName("result")
    var mResult: String? = null,
    @SerializedName("status")
    var mStatus: String? = null

) {

    /**
     * Holds the upload details. upload_attempt is typed Any, so Gson keeps whatever JSON type
     * arrives, with numbers becoming Double by default. triggerPush defaults to 1 here too.
     */
    data class DataDataModel(
        @SerializedName("dataId")
        var mDataId: String? = null,
        @SerializedName("upload_attempt")
        var mUploadAttempt: Any? = null,
        @SerializedName("upload_count")
        var mUploadCount: Int? = null,
        @SerializedName("upload_status")
        var mUploadStatus: Boolean? = null,
        @SerializedName("jobId")
        var jobId: String? = null,

        // push notification
        @SerializedName("triggerPush")
        var triggerPush: Int? = 1,

    )
}
