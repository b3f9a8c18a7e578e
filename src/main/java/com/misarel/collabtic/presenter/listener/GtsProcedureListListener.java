package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.gts.GtsListResponse;

/**
 * Callback for the GTS procedure listing.
 */
public interface GtsProcedureListListener {
    void success(GtsListResponse response);
    void failure(Throwable t);
}
