/*
 * Implements PushNotificationListener with empty callbacks, so both success and failure results
 * are ignored.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.PushNotificationListener

class CallPushNotificationListener : PushNotificationListener {
    override fun scuccess() {

    }

    override fun failure() {

    }

}
