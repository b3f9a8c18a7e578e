package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.gts.GTSUpdateUserInputCheckActionsResponse;

/**
 * Callback for updating the user input check actions of a GTS procedure.
 */
public interface GTSUpdateUserInputCheckActionsListener {
    void success(GTSUpdateUserInputCheckActionsResponse response);
    void failure(Throwable t);
}
