/*
 * Accepts the result of a notification delete request and ignores it; success and failure both do
 * nothing.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.NotificationDeleteListener

import okhttp3.ResponseBody

import retrofit2.Response

internal class DeleteNotificationListener : NotificationDeleteListener {
    override fun success(response: Response<ResponseBody>) {
    }

    override fun failure() {}
}
