/*
 * Handles a notification delete result: both success and failure end without action, and an
 * exception raised while reading the response is only printed.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.NotificationDeleteListener

import okhttp3.ResponseBody

import retrofit2.Response

class DisplayNotificationDeleteListener: NotificationDeleteListener {

    // Call back from notification delete
    override fun success(response: Response<ResponseBody>) {
        try {
            if(response.isSuccessful){
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun failure() {

    }
}
