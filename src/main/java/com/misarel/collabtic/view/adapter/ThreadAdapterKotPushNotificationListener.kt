/*
 * Takes the outcome of the push notification call and ignores it, since both callbacks are empty.
 */
package com.misarel.collabtic.view.adapter

import com.misarel.collabtic.presenter.listener.PushNotificationListener

class ThreadAdapterKotPushNotificationListener : PushNotificationListener {

    override fun scuccess() {

    }

    override fun failure() {

    }
}
