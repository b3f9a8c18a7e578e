package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadCustomerInfo;

import retrofit2.Response;

/**
 * Callback for the customer info of a new thread; success gets the whole Retrofit Response.
 */
public interface NewThreadCustomerInfoListener {
    void success(Response<NewThreadCustomerInfo> response);
    void failure(Throwable t);
}
