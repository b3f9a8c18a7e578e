package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.CreateThread.TagListResponse;

/**
 * Callback for the tag list of the filter.
 */
public interface FilterTagListener {
    void success(TagListResponse response);
    void failure(Throwable t);
}
