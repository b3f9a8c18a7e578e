package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for the login and logout status requests; success gets the raw response.
 */
public interface OnlineUserStatusListener {
    void success(Response<ResponseBody> response);
    void failure();
}
