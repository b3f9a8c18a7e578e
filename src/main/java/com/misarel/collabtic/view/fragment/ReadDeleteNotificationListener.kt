/*
 * Accepts the result of a read-and-delete notification request and discards it; success and
 * failure are both empty.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.NotificationDeleteListener

import okhttp3.ResponseBody

import retrofit2.Response

internal class ReadDeleteNotificationListener : NotificationDeleteListener {
    override fun success(response: Response<ResponseBody>) {
    }

    override fun failure() {}
}
