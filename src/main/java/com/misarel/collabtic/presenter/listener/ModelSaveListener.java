package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Filter.SaveProductMatrixResponse;

/**
 * Callback for saving a product matrix model.
 */
public interface ModelSaveListener {
    void success(SaveProductMatrixResponse response);
    void failure(Throwable t);
}
