/*
 * Implements CommonListener with empty success and failure handlers, so neither outcome triggers
 * any action.
 */
package com.misarel.collabtic.view.activity

import com.misarel.collabtic.presenter.listener.CommonListener
import okhttp3.ResponseBody
import retrofit2.Response

class DeleteMediaInfoCommonListener internal constructor() : CommonListener {
    override fun success(response: Response<ResponseBody?>) {

    }

    override fun failure() {

    }
}
