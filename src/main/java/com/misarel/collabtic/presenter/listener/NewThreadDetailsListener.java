package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread_details.NewThreadDetailsResponse;

import retrofit2.Response;

/**
 * Callback for the details of a new thread; success gets the whole Retrofit Response.
 */
public interface NewThreadDetailsListener {
    void success(Response<NewThreadDetailsResponse> response);
    void failure(Throwable t);
}
