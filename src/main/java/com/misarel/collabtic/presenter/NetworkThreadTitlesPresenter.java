/*
 * Sends one asynchronous request for network thread titles through the injected service interface
 * and hands the outcome to a listener. The caller builds the presenter with the service and
 * listener, then calls the fetch method. Retrofit's enqueue returns at once and later invokes
 * either onResponse or onFailure. Both forward straight to the listener without inspecting status
 * codes.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.network_thread_titles.NetworkThreadTitles;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NetworkThreadTitlesListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkThreadTitlesPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    NetworkThreadTitlesListener listener;

    public NetworkThreadTitlesPresenter(IAPIServiceInterface iapiServiceInterface, NetworkThreadTitlesListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNetworkThreadTitles(String Version,
                               String network_id,
                               String thrd_id,
                               String task_id,
                               String truck_id,
                               String status
    ) {
        String auth = "dG9wZml4MTIz";
        iapiServiceInterface.getNetworkThreadTitles(auth,
                Version,
                network_id,
                thrd_id,
                task_id,
                truck_id,
                status
        ).enqueue(new Callback<NetworkThreadTitles>() {
            @Override
            public void onResponse(Call<NetworkThreadTitles> call, Response<NetworkThreadTitles> response) {
                // Every HTTP reply arrives here, including 4xx and 5xx. The listener receives the
                // whole Response and must check isSuccessful and the body itself.
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NetworkThreadTitles> call, Throwable t) {
                listener.failure(t);
            }
        });
    }

}
