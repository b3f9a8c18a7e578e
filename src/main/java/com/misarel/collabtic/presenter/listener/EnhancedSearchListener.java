package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.enhanced_search.EnhancedSearchResponse;

/**
 * Callback for an enhanced search.
 */
public interface EnhancedSearchListener {
    void success(EnhancedSearchResponse response);
    void failure(Throwable t);
}
