package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for the detail of an announcement; success gets the raw response.
 */
public interface SpeakerDetailListener {
    void success(Response<ResponseBody> response);
    void failure();
}
