package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.SearchResponse.HistorySearchBaseResponse;

/**
 * Callback for the search history.
 */
public interface SearchHistoryListener {
    void success(HistorySearchBaseResponse response);
    void failure();
}
