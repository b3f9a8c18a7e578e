package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.gts.GtsRecentFrameNoSelectionResponse;

/**
 * Callback for the recently selected frame numbers.
 */
public interface GtsRecentFrameNoSelectionListener {
    void success(GtsRecentFrameNoSelectionResponse response);
    void failure(Throwable t);
}
