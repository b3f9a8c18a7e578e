/*
 * Receives the parsed AccountConfigV3Response on success, or the Throwable that ended the request.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread.AccountConfigV3Response;

/**
 * Callback for the account configuration request.
 */
public interface AccountConfigListener {
    void success(AccountConfigV3Response response);
    void failure(Throwable t);
}
