/*
 * Receives a parsed CommonApiResponse on success, or the Throwable that ended the request.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread.CommonApiResponse;

/**
 * Callback for requests answered with a CommonApiResponse.
 */
public interface CommonApiListener {
    void success(CommonApiResponse response);
    void failure(Throwable t);
}
