/*
 * Requests the announcement count for a user and domain and forwards the outcome to one listener.
 * Retrofit queues the call, and the result arrives later through one of two callbacks. A 2xx reply
 * reaches the listener as the whole Response; anything else is reduced to a bare failure.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.AnnouncementCountListerner;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the announcement and escalation counts; the listener parses the raw JSON body.
 */
public class AnnouncementCountPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private AnnouncementCountListerner listener;

    public AnnouncementCountPresenter(IAPIServiceInterface iapiServiceInterface, AnnouncementCountListerner listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void announcementCount(String userId, String domainId) {
        // The first argument is the constant key string that the presenters here send when the
        // caller supplies no key.
        iapiServiceInterface.getAnnouncementCount("dG9wZml4MTIz", userId, domainId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Only a 2xx reply is passed on, and its body is left unread for the listener
                    // to parse.
                    listener.success(response);
                } else {
                    listener.failure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors and non-2xx replies end the same way, so the listener cannot tell
                // them apart.
                listener.failure();
            }
        });
    }
}
