package com.misarel.collabtic.presenter.listener;

/**
 * Callback for following or unfollowing a user.
 */
public interface ProfileFollowListener {
    void success();
    void failure(String message);
}
