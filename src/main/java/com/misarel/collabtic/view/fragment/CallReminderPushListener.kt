/*
 * Implements PushNotificationListener with empty success and failure handlers, so neither callback
 * has any effect.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.PushNotificationListener

class CallReminderPushListener : PushNotificationListener {
    override fun scuccess() {

    }

    override fun failure() {

    }
}
