/*
 * Receives the reply to a work-stream chat delete request. When the body reports isDeleted true
 * with a non-empty chatMessage list, it hands that list to addDeletedMediaMsg; every other reply
 * and any failure is ignored.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.model.response.DeleteWorkStreamChatResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeleteWorkStreamChatCallback : Callback<DeleteWorkStreamChatResponse> {
    override fun onResponse(call: Call<DeleteWorkStreamChatResponse?>, response: Response<DeleteWorkStreamChatResponse?>) {
        val list = response.body()?.chatMessage
        val isDeleted = response.body()?.isDeleted
        if (isDeleted == true) {
            if (list?.size!! > 0) {
                // The fragment is reached through a static reference, so nothing happens while it
                // is null.
                WorkStreamGroupChatFragment.workStreamGroupChatFragment?.addDeletedMediaMsg(list)
            }
        } else if (isDeleted == false) {

        }
    }

    override fun onFailure(call: Call<DeleteWorkStreamChatResponse?>, t: Throwable) {}
}
