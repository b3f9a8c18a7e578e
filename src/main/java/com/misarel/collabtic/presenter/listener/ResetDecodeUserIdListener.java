package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for decoding the user id of a reset link; success gets the raw response.
 */
public interface ResetDecodeUserIdListener {
    void success(Response<ResponseBody> response);
    void failure();
}
