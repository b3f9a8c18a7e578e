package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread.ErrorCodeResponse;

/**
 * Callback for the error code list.
 */
public interface ErrorCodeListener {
    void success(ErrorCodeResponse response);
    void failure(Throwable t);
}
