package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.gts.GtsResponse;

/**
 * Callback for the GTS procedures.
 */
public interface GtsProcedureListener {
    void success(GtsResponse response);
    void failure(Throwable t);
}
