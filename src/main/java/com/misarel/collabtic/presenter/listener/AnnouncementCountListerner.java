/*
 * AnnouncementCountPresenter calls success only on a 2xx reply, and failure carries no cause.
 */
package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for the announcement and escalation counts; success gets the raw response.
 */
public interface AnnouncementCountListerner {
    void success(Response<ResponseBody> response);
    void failure();
}
