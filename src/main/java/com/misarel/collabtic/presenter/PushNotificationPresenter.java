/*
 * Sends three kinds of push request, each with the constant key string, through one shared
 * callback factory. The reply body is never read, so the listener learns only whether the request
 * went through, not any returned data.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.PushNotificationListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends push notifications; the listener hears scuccess on a 2xx reply and failure otherwise.
 */
public class PushNotificationPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private PushNotificationListener listener;

    public PushNotificationPresenter(IAPIServiceInterface iapiServiceInterface, PushNotificationListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    /**
     * pushMessage is sent unchanged to the service's callSendPushToUser.
     */
    public void PushNotificationFilters(String userId, String domainId, String pushMessage) {
        iapiServiceInterface.callSendPushToUser("dG9wZml4MTIz", userId, domainId, pushMessage).enqueue(callback());
    }

    /**
     * threadId and reminderId pass through unchanged.
     */
    public void sendRemindertBulkPush(String userId, String domainId, String threadId, String reminderId) {
        iapiServiceInterface.sendRemindertBulkPush("dG9wZml4MTIz", userId, domainId, threadId, reminderId).enqueue(callback());
    }

    public void sendPushToMobile(String userId, String domainId, String dataId) {
        iapiServiceInterface.sendPushtoMobile("dG9wZml4MTIz", userId, domainId, dataId).enqueue(callback());
    }

    /**
     * Builds a fresh callback for each request. The three methods differ only in the service call,
     * so a change to the status handling here affects all of them.
     */
    private Callback<ResponseBody> callback() {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // No payload is passed on; only the status code decides between the two calls.
                    listener.scuccess();
                } else {
                    listener.failure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.failure();
            }
        };
    }
}
