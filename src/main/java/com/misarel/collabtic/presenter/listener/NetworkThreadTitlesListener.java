package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.network_thread_titles.NetworkThreadTitles;

import retrofit2.Response;

/**
 * Callback for the network thread titles; success gets the whole Retrofit Response.
 */
public interface NetworkThreadTitlesListener {
    void success(Response<NetworkThreadTitles> response);
    void failure(Throwable t);
}
