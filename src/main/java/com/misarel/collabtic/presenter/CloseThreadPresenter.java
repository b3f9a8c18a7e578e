/*
 * Sends a single close-thread request and hands the outcome to one CloseThreadListener.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.CloseThreadListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Closes a thread; every reply reaches success as the raw Response, so callers check its status.
 */
public class CloseThreadPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private CloseThreadListener listener;

    public CloseThreadPresenter(IAPIServiceInterface iapiServiceInterface, CloseThreadListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    /**
     * Sends close status "1" without the e-mail notice (emailFlag "0").
     */
    public void closeThread(String userId, String threadId, String domainId) {
        // The argument order differs from this method's parameters: user, domain, "1", thread,
        // then "0". Swapping the thread with a flag would send the wrong field.
        iapiServiceInterface.closeThreadAPI("dG9wZml4MTIz", userId, domainId, "1", threadId, "0").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // No status check is made, so a 404 or 500 reply also arrives at success.
                listener.success(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs only when no reply came back, such as on a network error, and the cause is
                // dropped.
                listener.failure();
            }
        });
    }
}
