package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadProductApplication;

import retrofit2.Response;

/**
 * Callback for the product applications of a new thread; success gets the whole Retrofit Response.
 */
public interface NewThreadProductApplicationListener {
    void success(Response<NewThreadProductApplication> response);
    void failure(Throwable t);
}
