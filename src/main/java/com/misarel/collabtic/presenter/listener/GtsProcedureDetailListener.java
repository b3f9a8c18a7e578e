package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.gts.GtsDetailResponse;

/**
 * Callback for the detail view of a GTS procedure.
 */
public interface GtsProcedureDetailListener {
    void success(GtsDetailResponse response);
    void failure(Throwable t);
}
