/*
 * failure carries no cause, so the reason for an error is not available to the implementation.
 */
package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for editing a post; success gets the raw response.
 */
public interface EditPostListener {
    void success(Response<ResponseBody> response);
    void failure();
}
