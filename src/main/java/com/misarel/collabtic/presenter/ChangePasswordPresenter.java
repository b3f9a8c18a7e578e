/*
 * Sends a password change for a user and domain and reports a parsed ChangePasswordResponse or a
 * bare failure to one listener. Both passwords go to the service as given; nothing is checked or
 * transformed here.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.ChangePasswordResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ChangePasswordListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the password of the signed-in user; any reply without a body ends in failure.
 */
public class ChangePasswordPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private ChangePasswordListener listener;

    public ChangePasswordPresenter(IAPIServiceInterface iapiServiceInterface, ChangePasswordListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void postChangePassword(String userId, String domainId, String oldPassword, String newPassword) {
        iapiServiceInterface.postChangePassword("dG9wZml4MTIz", userId, domainId, oldPassword, newPassword).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                // Requiring a body means success never receives null; a 2xx reply without a body,
                // such as a 204, is reported as failure.
                if (response.isSuccessful() && response.body() != null) {
                    listener.success(response.body());
                } else {
                    listener.failure();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                // The Throwable is dropped, so failure carries no cause.
                listener.failure();
            }
        });
    }
}
