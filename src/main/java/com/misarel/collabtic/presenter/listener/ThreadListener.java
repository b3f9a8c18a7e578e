/*
 * Callback for a thread list result; failure hands over the Throwable behind it.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.ThreadList.ThreadResponse;

public interface ThreadListener {
    void success(ThreadResponse response);
    public void failure(Throwable t);
}
