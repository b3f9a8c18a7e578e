/*
 * Sends password-reset requests through the API service: decodeUserID posts an encoded URL value
 * with the user and domain ids, and postResetPassword submits the new password along with it. Each
 * constructor sets only one listener, so each instance serves one of the two methods; the other
 * listener field stays null.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.ChangePasswordResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ResetDecodeUserIdListener;
import com.misarel.collabtic.presenter.listener.ResetPasswordListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    ResetPasswordListener listener;
    ResetDecodeUserIdListener resetDecodeUserIdListener;

    public ResetPasswordPresenter(IAPIServiceInterface iapiServiceInterface, ResetPasswordListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }
    /**
     * Built this way, listener stays null, so a reply to postResetPassword would throw a
     * NullPointerException in the callback.
     */
    public ResetPasswordPresenter(IAPIServiceInterface iapiServiceInterface, ResetDecodeUserIdListener resetDecodeUserIdListener)
    {
        this.iapiServiceInterface = iapiServiceInterface;
        this.resetDecodeUserIdListener = resetDecodeUserIdListener;
    }
    public void postResetPassword(String userid, String domainid,String newPassword,String newEncUrl) {
        iapiServiceInterface.postResetPassword("dG9wZml4MTIz",userid, domainid ,newPassword,newEncUrl).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                // A non-2xx reply is dropped: neither success nor failure is called.
                if (response.isSuccessful()) {
                    listener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                listener.failure();
            }
        });
    }

    public void decodeUserID(String userid, String domainid, String newEncUrl)
    {
        // Needs the ResetDecodeUserIdListener constructor; the raw Response is passed on so the
        // caller reads the body itself.
        iapiServiceInterface.decodeUserID("dG9wZml4MTIz", userid, domainid, newEncUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // As in postResetPassword, a non-2xx reply notifies nothing; only a transport
                // failure calls failure.
                if (response.isSuccessful())
                {
                    resetDecodeUserIdListener.success(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                resetDecodeUserIdListener.failure();
            }
        });
    }
}
