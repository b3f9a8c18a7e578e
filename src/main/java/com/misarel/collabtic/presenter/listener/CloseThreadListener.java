/*
 * CloseThreadPresenter calls success for any HTTP reply, so implementations check the status code.
 */
package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for closing a thread; success gets the raw response.
 */
public interface CloseThreadListener {
    void success(Response<ResponseBody> response);
    void failure();
}
