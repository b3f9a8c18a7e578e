package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.gts.GTSProdCategoryAndTypeResponse;

/**
 * Callback for the GTS product categories and types.
 */
public interface GTSProdCategoryAndTypeListener {
    void success(GTSProdCategoryAndTypeResponse response);
    void failure(Throwable t);
}
