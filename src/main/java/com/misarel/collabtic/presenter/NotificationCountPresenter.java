/*
 * Reads and resets the user's notification count and reads the unread chat count, each as an
 * asynchronous request keyed by user_id and account_id. Two constructors each set one listener and
 * leave the other field null. The NotificationCountListener serves the get and reset calls, and
 * the CommonListener serves the chat count. Count replies reach their listener only when the HTTP
 * status is 2xx, carrying the parsed body. The chat count forwards the raw Response for any status
 * and reports transport failures through failure().
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Response;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.NotificationCountListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCountPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private NotificationCountListener listener;
    private CommonListener commonListener;

    public NotificationCountPresenter(IAPIServiceInterface iapiServiceInterface, NotificationCountListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public NotificationCountPresenter(IAPIServiceInterface iapiServiceInterface, CommonListener commonListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonListener = commonListener;
    }


    /**
     * Needs an instance built with a NotificationCountListener, because the success path calls
     * listener.
     */
    public void getNotificationCount(String user_id, String account_id) {
        iapiServiceInterface.getCount("dG9wZml4MTIz", user_id, account_id).enqueue(new Callback<Notification_Count_Response>() {
            @Override
            public void onResponse(Call<Notification_Count_Response> call, Response<Notification_Count_Response> response) {
                // A non-2xx reply or a transport failure produces no listener call, so a caller
                // waiting on the count receives nothing in those cases.
                if (response.isSuccessful()) {
                    listener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<Notification_Count_Response> call, Throwable t) {

            }
        });
    }


    /**
     * Uses the same response type and listener as the count fetch. After a reset, listener.success
     * therefore receives the server's reply in the same form as a normal count.
     */
    public void resetNotificationCount(String user_id, String account_id) {
        iapiServiceInterface.setCountReset("dG9wZml4MTIz", user_id, account_id).enqueue(new Callback<Notification_Count_Response>() {
            @Override
            public void onResponse(Call<Notification_Count_Response> call, Response<Notification_Count_Response> response) {
                if (response.isSuccessful()) {
                    listener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<Notification_Count_Response> call, Throwable t) {

            }
        });
    }

    /**
     * Needs an instance built with a CommonListener, because both callbacks below use
     * commonListener.
     */
    public void getChatUnreadCount(String user_id, String account_id) {
        iapiServiceInterface.getChatUnreadCount("dG9wZml4MTIz", user_id, account_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is not read here and the status is not checked. The listener receives
                // the Response for error statuses as well and reads the ResponseBody itself.
                commonListener.success(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonListener.failure();
            }
        });
    }
}
