package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Filter.ProductModelResponse;

/**
 * Callback for the product model list of the filter.
 */
public interface FilterModelListener {
    void success(ProductModelResponse response);
    void failure(Throwable t);
}
