package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.gts.GTSUserInputAttachmentResponse;

/**
 * Callback for the user input attachments of a GTS procedure.
 */
public interface GTSUserInputAttachmentListener {
    void success(GTSUserInputAttachmentResponse response);
    void failure(Throwable t);
}
