/*
 * Takes the outcome of the push notification call and drops it, since both callbacks do nothing.
 */
package com.misarel.collabtic.view.adapter

import com.misarel.collabtic.presenter.listener.PushNotificationListener

class ThreadContentAdapterPushNotificationListener : PushNotificationListener {

    override fun scuccess() {

    }

    override fun failure() {

    }
}
