package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Filter.FilterBaseResponse;

/**
 * Callback for the thread filter options.
 */
public interface ThreadFilterListener {
    void success(FilterBaseResponse response);
    void failure();
}
