/*
 * Implements CommonListener. The success handler ignores the Retrofit response, and the failure
 * handler does nothing.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.CommonListener
import okhttp3.ResponseBody
import retrofit2.Response

class DeleteMediaInfoListener :CommonListener {
    override fun success(response: Response<ResponseBody>) {

    }

    override fun failure() {
    }
}
