/*
 * Resend callback whose success holds an untyped OkHttp ResponseBody, which must be read or closed
 * to free the connection.
 */
package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface VerificationResendListener {
    void success(Response<ResponseBody> response);
    void failure();
}
