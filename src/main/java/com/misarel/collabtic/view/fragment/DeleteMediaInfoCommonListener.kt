package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.CommonListener

import okhttp3.ResponseBody

import retrofit2.Response

// Delete media info from server list listener
class DeleteMediaInfoCommonListener : CommonListener{
    /**
     * Server deletion result is not acted on, success or failure.
     */
    override fun success(response: Response<ResponseBody>) {
    }

    override fun failure() {

    }

}
