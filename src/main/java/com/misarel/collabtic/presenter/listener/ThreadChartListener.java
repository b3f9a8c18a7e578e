package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.MyThreads.ThreadChartResponse;

/**
 * Callback for the thread charts.
 */
public interface ThreadChartListener {
    void success(ThreadChartResponse response);
    void failure();
}
