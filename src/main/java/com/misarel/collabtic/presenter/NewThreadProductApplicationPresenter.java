/*
 * Loads product application options for a network and class, and reports the asynchronous result
 * to the listener given at construction. The fetch method sends a constant authorization value and
 * its filters, then enqueues the call. Retrofit passes the full Response for any HTTP reply, or
 * the Throwable when the request fails.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadProductApplication;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NewThreadProductApplicationListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewThreadProductApplicationPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    NewThreadProductApplicationListener listener;

    public NewThreadProductApplicationPresenter(IAPIServiceInterface iapiServiceInterface, NewThreadProductApplicationListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNewThreadProductApplication(String search,
                               String network_id,
                               String Version,
                               String class_id
    ) {
        String auth = "dG9wZml4MTIz";
        // network_id, Version and class_id are sent in that order, and the listener then gets the
        // whole Response for any HTTP status.
        iapiServiceInterface.getNewThreadProductApplication(auth,
                network_id,
                Version,
                class_id
        ).enqueue(new Callback<NewThreadProductApplication>() {
            @Override
            public void onResponse(Call<NewThreadProductApplication> call, Response<NewThreadProductApplication> response) {
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NewThreadProductApplication> call, Throwable t) {
                listener.failure(t);
            }
        });
    }

}
