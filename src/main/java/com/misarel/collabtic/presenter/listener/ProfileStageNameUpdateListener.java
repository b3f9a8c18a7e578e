package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.profile.StageNameUpdateResponse;

/**
 * Callback for updating the stage name.
 */
public interface ProfileStageNameUpdateListener {
    void succes(StageNameUpdateResponse response);
    void failure(String message);
}
