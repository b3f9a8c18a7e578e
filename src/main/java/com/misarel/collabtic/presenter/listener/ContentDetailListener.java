/*
 * ContentDetailPresenter gives success a body that may be null, and gives failure an HttpException
 * or a network Throwable.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.content_detail.ContentDetailResponse;

/**
 * Callback for the content details of a thread.
 */
public interface ContentDetailListener {
    void success(ContentDetailResponse response);
    void failure(Throwable t);
}
