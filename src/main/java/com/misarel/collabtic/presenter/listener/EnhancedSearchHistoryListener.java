/*
 * success receives the parsed EnhancedSearchHistoryResponse; failure carries no Throwable, so the
 * cause of an error is not passed on.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.enhanced_search.EnhancedSearchHistoryResponse;

/**
 * Callback for the enhanced search history.
 */
public interface EnhancedSearchHistoryListener {
    void success(EnhancedSearchHistoryResponse response);
    void failure();
}
