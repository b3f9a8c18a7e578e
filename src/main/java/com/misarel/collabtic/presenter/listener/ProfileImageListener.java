package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.profile.ProfileImageResponse;

/**
 * Callback for updating the profile image.
 */
public interface ProfileImageListener {
    void success(ProfileImageResponse response);
    void failure(String message);
}
