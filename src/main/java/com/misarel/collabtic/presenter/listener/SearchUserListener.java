package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.SearchResponse.SearchUserResponse;

/**
 * Callback for a user search.
 */
public interface SearchUserListener {
    void success(SearchUserResponse response);
    void failure();
}
