package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadProductCategory;

import retrofit2.Response;

/**
 * Callback for the product categories of a new thread; success gets the whole Retrofit Response.
 */
public interface NewThreadProductCategoryListener {
    void success(Response<NewThreadProductCategory> response);
    void failure(Throwable t);
}
