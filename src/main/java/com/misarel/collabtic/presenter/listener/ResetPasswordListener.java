package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.ChangePasswordResponse;

/**
 * Callback for resetting the password.
 */
public interface ResetPasswordListener {
    void success(ChangePasswordResponse response);
    void failure();
}
