package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadDometicModelNetwork;

import retrofit2.Response;

/**
 * Callback for the model network of a new thread; success gets the whole Retrofit Response.
 */
public interface NewThreadDometicModelNetworkListener {
    void success(Response<NewThreadDometicModelNetwork> response);
    void failure(Throwable t);
}
