/*
 * Fetches a page of notifications for a user through the API service's getAllThread call and hands
 * a successful raw reply to the NotificationListener given at construction. The request is
 * enqueued, so getNotificationResult returns at once and the listener runs later in Retrofit's
 * callback.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NotificationListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private NotificationListener listener;

    public NotificationPresenter(IAPIServiceInterface iapiServiceInterface, NotificationListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNotificationResult(String userid, int start, int limit, String domain, JSONArray object,String prodType,String searchMoreOpt,JSONArray mOptionNotificationTypeArray, int readUnread)
    {
        // The notification-type array is sent as its JSON text in a text/plain body; a null array
        // throws here, before any request is made.
        RequestBody requestBodyOptionFilterArrayApply = RequestBody.create(MediaType.parse("text/plain"), mOptionNotificationTypeArray.toString());
        // start and limit travel as decimal strings, so 0 and 20 become "0" and "20"; readUnread
        // is passed through unchanged.
        iapiServiceInterface.getAllThread("dG9wZml4MTIz", userid, String.valueOf(start), String.valueOf(limit), domain, "", object,prodType,searchMoreOpt,requestBodyOptionFilterArrayApply,"",null,0,0,"",0,0,readUnread ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply and a transport failure both end without calling the listener.
                if (response.isSuccessful()) {
                    listener.suceess(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
