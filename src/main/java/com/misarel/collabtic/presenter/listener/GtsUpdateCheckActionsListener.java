package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.gts.GtsUpdateCheckActionsResponse;

/**
 * Callback for updating the check actions of a GTS procedure.
 */
public interface GtsUpdateCheckActionsListener {
    void success(GtsUpdateCheckActionsResponse response);
    void failure(Throwable t);
}
