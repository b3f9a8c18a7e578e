package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.PushNotificationListener

/**
 * Reminder push result is ignored; both callbacks do nothing.
 */
class CallReminderPushListener : PushNotificationListener {
    override fun scuccess() {

    }

    override fun failure() {

    }

}
