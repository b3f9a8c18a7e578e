/*
 * Verification callback: success gets the full Retrofit Response with its status and body, while
 * failure carries nothing.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Upgrade.VerificationResponse;

import retrofit2.Response;

public interface UserVerificationListener {
    void success(Response<VerificationResponse> response);
    void failure();
}
