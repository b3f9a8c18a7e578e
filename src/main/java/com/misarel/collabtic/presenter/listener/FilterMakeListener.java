package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Filter.ProductMakeResponse;

/**
 * Callback for the product make list of the filter.
 */
public interface FilterMakeListener {
    void success(ProductMakeResponse response);
    void failure(Throwable t);
}
