/*
 * ChangePasswordPresenter calls success only with a non-null body and calls failure in every other
 * case.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.ChangePasswordResponse;

/**
 * Callback for changing the password of the signed-in user.
 */
public interface ChangePasswordListener {
    void success(ChangePasswordResponse response);
    void failure();
}
