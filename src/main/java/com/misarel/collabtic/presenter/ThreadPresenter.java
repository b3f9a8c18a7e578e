/*
 * Fetches thread lists, one thread's details and its reply posts from the service and delivers
 * typed bodies to listeners. Each constructor stores one of the three listener fields, and each
 * fetch method reads exactly one of them, so the presenter must be built with the listener its
 * method uses. Network and conversion failures pass the Throwable through. The list call delivers
 * only 2xx bodies, while the detail and reply calls forward every response's body, which Retrofit
 * leaves null for error statuses.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.ThreadList.ThreadResponse;
import com.misarel.collabtic.model.response.thread_detail.PostListResponse;
import com.misarel.collabtic.model.response.thread_detail.ThreadDetailResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ThreadDetailListener;
import com.misarel.collabtic.presenter.listener.ThreadListener;
import com.misarel.collabtic.presenter.listener.ThreadReplyListener;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreadPresenter {
    IAPIServiceInterface iapiServiceInterface;
    ThreadListener threadListener;
    ThreadDetailListener threadDetailListener;
    ThreadReplyListener threadReplyListener;

    public ThreadPresenter(IAPIServiceInterface iapiServiceInterface, ThreadListener threadListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.threadListener = threadListener;
    }

    public ThreadPresenter(IAPIServiceInterface iapiServiceInterface, ThreadDetailListener threadDetailListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.threadDetailListener = threadDetailListener;
    }

    public ThreadPresenter(IAPIServiceInterface iapiServiceInterface, ThreadReplyListener threadReplyListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.threadReplyListener = threadReplyListener;
    }

    public void getAllThreadNew(String domain_id,
                                String user_id,
                                int skipIN,
                                int limitIN,
                                String search, String sort,
                                String filterIn,
                                String statusIn,
                                String dateFrom, int favorite, int onlyImages, int misteriesGroup, int unreadonly, JSONArray cat_Disable_status,
                                JSONArray DateValue) {
        // The filter and paging arguments are forwarded in parameter order, with the constants 1
        // and 2 appended after DateValue.
        iapiServiceInterface.getAllThreadNew(iapiServiceInterface.APIKEY, domain_id,
                user_id, skipIN, limitIN, search, sort, filterIn, statusIn, dateFrom, favorite, onlyImages, misteriesGroup, unreadonly,
                cat_Disable_status, DateValue, 1, 2).enqueue(new retrofit2.Callback<ThreadResponse>() {
            @Override
            public void onResponse(Call<ThreadResponse> call, Response<ThreadResponse> response) {
                // Only a 2xx reply calls success; an error status produces no callback, so the
                // list listener hears nothing in that case.
                if (response.isSuccessful()) {
                    threadListener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<ThreadResponse> call, Throwable t) {
                // The Throwable from Retrofit is handed on, so the listener can tell a timeout
                // from a body that failed to convert.
                threadListener.failure(t);
            }
        });
    }

    public void getThreadDetailsNew(String domain_id, String thread_id, String userId) {
        // The literal "1" is sent as the final argument.
        iapiServiceInterface.getThreadDetailsNew(iapiServiceInterface.APIKEY, domain_id,
                thread_id, userId, "1").enqueue(new Callback<ThreadDetailResponse>() {
            @Override
            public void onResponse(Call<ThreadDetailResponse> call, Response<ThreadDetailResponse> response) {
                // There is no status check here: for a 4xx or 5xx reply body() is null, so the
                // listener must accept success(null).
                threadDetailListener.success(response.body());
            }

            @Override
            public void onFailure(Call<ThreadDetailResponse> call, Throwable t) {
                threadDetailListener.failure(t);
            }
        });
    }

    public void getPostListAPINew(String domain_id, String thread_id, String user_id, String post_id){
        iapiServiceInterface.getPostListAPINew(iapiServiceInterface.APIKEY, domain_id, thread_id, user_id, post_id)
                .enqueue(new Callback<PostListResponse>() {
            @Override
            public void onResponse(Call<PostListResponse> call, Response<PostListResponse> response) {
                // As with thread details, an error status yields success(null) rather than
                // failure.
                threadReplyListener.success(response.body());
            }

            @Override
            public void onFailure(Call<PostListResponse> call, Throwable t) {
                threadReplyListener.failure(t);
            }
        });
    }
}
