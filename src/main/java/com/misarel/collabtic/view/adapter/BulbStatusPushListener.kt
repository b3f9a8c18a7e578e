/*
 * Implements PushNotificationListener with empty callbacks, so push results are ignored.
 */
package com.misarel.collabtic.view.adapter

import com.misarel.collabtic.presenter.listener.PushNotificationListener

class BulbStatusPushListener : PushNotificationListener {
    override fun scuccess() {
    }

    override fun failure() {
    }
}
