/*
 * ChatPresenter passes every HTTP reply to success, 2xx or not; failure means no reply arrived.
 */
package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for requests whose raw response the caller parses itself.
 */
public interface CommonListener {
    void success(Response<ResponseBody> response);
    void failure();
}
