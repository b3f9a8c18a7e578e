/*
 * Implements PushNotificationListener with two empty handlers, so every success or failure
 * callback is ignored.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.PushNotificationListener

class CallPushNotificationApiListener : PushNotificationListener {
    override fun scuccess() {
    }

    override fun failure() {

    }
}
