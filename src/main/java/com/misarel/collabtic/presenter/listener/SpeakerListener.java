package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.SpeakerList.SpeakerListResponse;

import retrofit2.Response;

/**
 * Callback for the announcement list; success gets the whole Retrofit Response.
 */
public interface SpeakerListener {
    void success(Response<SpeakerListResponse> response);
    void failure();
}
