package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.thread_detail.ThreadDetailResponse;

/**
 * Callback for the details of a thread.
 */
public interface ThreadDetailListener {
    void success(ThreadDetailResponse response);
    void failure(Throwable t);
}
