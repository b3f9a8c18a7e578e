/*
 * The tabs call of DisplayNotificationPresenter gives success every reply, so implementations
 * check the status.
 */
package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for the notification tabs data; success gets the raw response.
 */
public interface DisplayNotificationMobileListener {
    void success(Response<ResponseBody> response);
    void failure();
}
