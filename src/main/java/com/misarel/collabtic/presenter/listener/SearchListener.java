package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.SearchResponse.QuickSearchResponse;

/**
 * Callback for a quick search.
 */
public interface SearchListener {
    void success(QuickSearchResponse response);
    void failure();
}
