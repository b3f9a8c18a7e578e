/*
 * Handles the result of a notification delete call. A successful Retrofit response leads to no
 * action, and neither does a failure. An exception raised while checking the response is only
 * printed.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.NotificationDeleteListener
import okhttp3.ResponseBody
import retrofit2.Response

class ClearThreadReminderNotificationListener : NotificationDeleteListener {
    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun failure() {
    }
}
