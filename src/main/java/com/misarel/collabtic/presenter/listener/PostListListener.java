package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.ReplyThread.PostListAPIResponse;

/**
 * Callback for the reply list of a thread.
 */
public interface PostListListener {
    void success(PostListAPIResponse response);
    void failure(Throwable t);
}
