/*
 * Callback for thread reply posts: success gets the PostListResponse, failure the Throwable.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.thread_detail.PostListResponse;

public interface ThreadReplyListener {
    public void success(PostListResponse response);
    public void failure(Throwable t);
}
