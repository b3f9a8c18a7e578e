package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for like, pin and plus-one requests; success gets the raw response.
 */
public interface LikePinListener {
    void success(Response<ResponseBody> response);
    void failure();
}
