/*
 * Runs account verification, manager lookup, sign-up update and profanity filter requests through
 * the injected service. Each constructor stores one of three listeners. showVerificatiion uses the
 * verification listener, getManagerList the manager list listener and the remaining methods the
 * common listener, so the presenter must be built with whichever those calls need. Success is
 * reported only for 2xx replies, with the Retrofit Response passed whole. Network failures reach a
 * listener only from getManagerList, updateUserSignupInfo and getProfanityFilterData; the other
 * calls drop them.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.Upgrade.ManagerListResponse;
import com.misarel.collabtic.model.response.Upgrade.VerificationResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.ManagerListListener;
import com.misarel.collabtic.presenter.listener.UserVerificationListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserVerificationPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Exactly one of these three fields is set per instance, by the constructor used; the others
     * remain null.
     */
    UserVerificationListener listener;
    CommonListener commonListener;
    ManagerListListener managerListListener;

    public UserVerificationPresenter(IAPIServiceInterface iapiServiceInterface, UserVerificationListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public UserVerificationPresenter(IAPIServiceInterface iapiServiceInterface, CommonListener commonListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonListener = commonListener;
    }

    public UserVerificationPresenter(IAPIServiceInterface iapiServiceInterface, ManagerListListener managerListListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.managerListListener = managerListListener;
    }

    public void showVerificatiion(String domain_id, String user_id) {
        // Failures are dropped, so a caller waiting on this listener gets nothing back on network
        // errors or error statuses.
        iapiServiceInterface.postVerification(iapiServiceInterface.APIKEY, domain_id, user_id)
                .enqueue(new Callback<VerificationResponse>() {
                    @Override
                    public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                        if (response.isSuccessful()) {
                            listener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<VerificationResponse> call, Throwable t) {

                    }
                });
    }

    public void showVerificationResend(String domain_id, String user_id) {
        // Resends through the common listener; only a 2xx reply is reported, and failures are
        // dropped.
        iapiServiceInterface.postVerificationResend(iapiServiceInterface.APIKEY, domain_id, user_id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            commonListener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    public void getManagerList(String domain_id, String user_id) {
        // The typed ManagerListResponse arrives wrapped in the Response passed to success; network
        // errors call failure(), and error statuses call nothing.
        iapiServiceInterface.getManagerList(iapiServiceInterface.APIKEY, domain_id, user_id)
                .enqueue(new Callback<ManagerListResponse>() {
                    @Override
                    public void onResponse(Call<ManagerListResponse> call, Response<ManagerListResponse> response) {
                        if (response.isSuccessful()) {
                            managerListListener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ManagerListResponse> call, Throwable t) {
                        managerListListener.failure();
                    }
                });
    }

    public void updateUserSignupInfo(String domain_id, String user_id, String cur_user_id) {
        // cur_user_id is sent after user_id as a separate field; both a 2xx success and a network
        // failure reach the common listener.
        iapiServiceInterface.updateUserSignupInfo(iapiServiceInterface.APIKEY, domain_id, user_id, cur_user_id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            commonListener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        commonListener.failure();
                    }
                });
    }

    public void resendVerificationEmail(String domain_id, String user_id) {
        // Network failures are ignored, so, unlike with updateUserSignupInfo, the common listener
        // hears only about 2xx replies.
        iapiServiceInterface.resendVerificationEmail(iapiServiceInterface.APIKEY, domain_id, user_id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            commonListener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    public void emailVerificationStatus(String domain_id, String user_id, String senderEmail, String status) {
        // senderEmail and status are forwarded unchanged after the ids; as in
        // resendVerificationEmail, only a 2xx reply is reported.
        iapiServiceInterface.emailVerificationStatus(iapiServiceInterface.APIKEY,
                domain_id, user_id, senderEmail, status)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {

                            commonListener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    public void getProfanityFilterData(String domain_id, String user_id, int skip, int limit) {
        // skip and limit are passed through as given, with no bounds check, so zero or negative
        // values reach the service unchanged.
        iapiServiceInterface.getProfanityFilterData(iapiServiceInterface.APIKEY, domain_id, user_id, skip, limit)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            commonListener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        commonListener.failure();
                    }
                });
    }
}
