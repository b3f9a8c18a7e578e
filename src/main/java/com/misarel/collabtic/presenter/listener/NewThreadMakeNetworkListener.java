package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread_make_network.NewThreadMakeNetwork;

import retrofit2.Response;

/**
 * Callback for the make network of a new thread; success gets the whole Retrofit Response.
 */
public interface NewThreadMakeNetworkListener {
    void success(Response<NewThreadMakeNetwork> response);
    void failure(Throwable t);
}
