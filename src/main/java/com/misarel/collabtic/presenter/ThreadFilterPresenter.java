/*
 * Fetches thread filter data and posts filter selections through the injected service. One
 * constructor wires the listener for the filter option list, the other the listener for the user's
 * saved selection; each read method reports only to its own listener, so build the presenter with
 * the one it needs. The posting methods send category and assignee ids and ignore the server's
 * reply and any failure. postInsertThreadFilter chooses between a clearing request and a full one
 * based on the first entry of the category array.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.Filter.FilterBaseResponse;
import com.misarel.collabtic.model.response.Filter.ThreadUserSelectedFilterResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ThreadFilterListener;
import com.misarel.collabtic.presenter.listener.ThreadFilterUserSelectedListener;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreadFilterPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Set only by the first constructor and read by getFilterValues; userSelectedListener is set
     * only by the second and read by getUserSelectedFilterThread.
     */
    ThreadFilterListener listener;
    ThreadFilterUserSelectedListener userSelectedListener;

    public ThreadFilterPresenter(IAPIServiceInterface iapiServiceInterface, ThreadFilterListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public ThreadFilterPresenter(IAPIServiceInterface iapiServiceInterface, ThreadFilterUserSelectedListener userSelectedListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.userSelectedListener = userSelectedListener;
    }

    public void getFilterValues(String domain_id, String user_id) {
        // The three trailing arguments are always empty strings. Only a 2xx status reaches
        // listener.success; other statuses produce no callback, while a network error calls
        // failure().
        iapiServiceInterface.postFilterResponse(iapiServiceInterface.APIKEY, domain_id, user_id, "", "", "")
                .enqueue(new Callback<FilterBaseResponse>() {
                    @Override
                    public void onResponse(Call<FilterBaseResponse> call, Response<FilterBaseResponse> response) {
                        if (response.isSuccessful()) {
                            listener.success(response.body());
                        } else {
                            response.errorBody();
                        }
                    }

                    @Override
                    public void onFailure(Call<FilterBaseResponse> call, Throwable t) {
                            listener.failure();
                    }
                });
    }

    public void getUserSelectedFilterThread(String domain_id, String user_id) {
        // Success delivers the typed body on a 2xx status; error statuses and network failures
        // both end without any callback.
        iapiServiceInterface.getUserSelectedItems(iapiServiceInterface.APIKEY, domain_id, user_id)
                .enqueue(new Callback<ThreadUserSelectedFilterResponse>() {
                    @Override
                    public void onResponse(Call<ThreadUserSelectedFilterResponse> call, Response<ThreadUserSelectedFilterResponse> response) {
                        if (response.isSuccessful()) {
                            userSelectedListener.success(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ThreadUserSelectedFilterResponse> call, Throwable t) {

                    }
                });
    }
    public void postInsertThreadFilter(String domain_id, String user_id, JSONArray category_id, String DeletedID_cat, String assigned_ids) {
        // isNull(0) is true both when the array is empty and when its first element is JSON null.
        // So [] and [null] send the clearing request with the literal "clear" and drop
        // DeletedID_cat, while ["4"] sends the array and the deleted ids. A null category_id
        // throws before any request.
        if(category_id.isNull(0)){
            iapiServiceInterface.postInsertValueResponseWithoutfilter(iapiServiceInterface.APIKEY, domain_id, user_id,"clear", assigned_ids)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
        }
        else {
            // Both branches discard the outcome: the callbacks do nothing, whatever the status or
            // failure.
            iapiServiceInterface.postInsertValueResponse(iapiServiceInterface.APIKEY, domain_id, user_id, category_id, DeletedID_cat, assigned_ids)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
        }
    }
    public void postInsertThreadFilterNull(String domain_id, String user_id, String assigned_ids) {
            // Sends only the assigned ids, with no category data, and the outcome is not reported.
            iapiServiceInterface.postInsertValueResponseNull(iapiServiceInterface.APIKEY, domain_id, user_id,assigned_ids)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
    }
}
