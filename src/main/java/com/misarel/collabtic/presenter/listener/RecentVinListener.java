package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread.GetRecentVinResponse;

/**
 * Callback for the recently used VINs.
 */
public interface RecentVinListener {
    void success(GetRecentVinResponse response);
    void failure(Throwable t);
}
