package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for thread detail requests; success gets the raw response.
 */
public interface ThreadDetailValueListener {
    void success(Response<ResponseBody> response);
    void failure();
}
