/*
 * Fetches make options for a new thread, filtered by class, order status, attributes and make ids,
 * and reports the asynchronous result to a listener. The single fetch method passes a constant
 * authorization value plus its arguments to the service interface and enqueues the call.
 * onResponse forwards the complete Response whatever its status, and onFailure forwards the
 * Throwable from a transport or conversion error.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.new_thread_make_network.NewThreadMakeNetwork;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NewThreadMakeNetworkListener;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewThreadMakeNetworkPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    NewThreadMakeNetworkListener listener;

    public NewThreadMakeNetworkPresenter(IAPIServiceInterface iapiServiceInterface, NewThreadMakeNetworkListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNewThreadMakeNetwork(String search,
                                        String Version,
                                        String class_id,
                                        String order_status,
                                        String ship_now_attr_value_ids,
                                        String attr_ids,
                                        JSONArray make_ids
    ) {
        String auth = "dG9wZml4MTIz";
        // Every filter value except make_ids is a String passed by position, so the compiler
        // cannot catch two of them being swapped. Keep this order aligned with the service
        // method's declaration.
        iapiServiceInterface.getNewThreadMakeNetwork(auth,
                search,
                Version,
                class_id,
                order_status,
                ship_now_attr_value_ids,
                attr_ids,
                make_ids
        ).enqueue(new Callback<NewThreadMakeNetwork>() {
            @Override
            public void onResponse(Call<NewThreadMakeNetwork> call, Response<NewThreadMakeNetwork> response) {
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NewThreadMakeNetwork> call, Throwable t) {
                listener.failure(t);
            }
        });
    }


}
