package com.misarel.collabtic.view.adapter

import com.misarel.collabtic.presenter.listener.PushNotificationListener

/**
 * Callback for the push notification call sent after a like, pin or plus one; both outcomes are
 * ignored.
 */
class PushNotificationListenerImpl : PushNotificationListener {

    override fun scuccess() {

    }

    override fun failure() {

    }
}
