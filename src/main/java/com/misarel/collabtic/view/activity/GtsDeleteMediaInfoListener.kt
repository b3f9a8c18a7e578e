/*
 * Implements CommonListener with empty callbacks, so any response or failure it receives is
 * ignored.
 */
package com.misarel.collabtic.view.activity

import com.misarel.collabtic.presenter.listener.CommonListener

import okhttp3.ResponseBody

import retrofit2.Response

class GtsDeleteMediaInfoListener : CommonListener {
    override fun success(responseBody: Response<ResponseBody>) {
    }

    override fun failure() {}
}
