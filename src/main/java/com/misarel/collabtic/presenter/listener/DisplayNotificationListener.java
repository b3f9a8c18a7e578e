/*
 * Shared by the list and clear calls of DisplayNotificationPresenter; success receives every
 * reply, whatever its status code.
 */
package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for loading or clearing the notification list; success gets the raw response.
 */
public interface DisplayNotificationListener {
    void success(Response<ResponseBody> response);
    void failure();
}
