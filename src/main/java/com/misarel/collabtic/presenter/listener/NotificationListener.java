package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for a page of notifications; success gets the raw response.
 */
public interface NotificationListener {
    void suceess(Response<ResponseBody> response);
}
