/*
 * Fetches model options for a new thread within one network, narrowed by class, make, attribute
 * values and a JSONArray of model ids, and reports the asynchronous result to a listener. The
 * fetch method sends a constant authorization value and the filters to the service interface, then
 * enqueues the call. Any HTTP reply reaches the listener as a full Response, and a transport or
 * conversion error reaches it as a Throwable.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadModelNetwork;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NewThreadModelNetworkListener;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewThreadModelNetworkPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    NewThreadModelNetworkListener listener;

    public NewThreadModelNetworkPresenter(IAPIServiceInterface iapiServiceInterface, NewThreadModelNetworkListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNewThreadModelNetwork(String q,
                                        String network_id,
                                        String Version,
                                        String class_id,
                                        String order_status,
                                        String ship_now_attr_value_ids,
                                        String make_id,
                                        JSONArray model_ids
    ) {
        String auth = "dG9wZml4MTIz";
        // Arguments go to the service method by position. Since every one but model_ids is a
        // String, reordering them here would still compile and silently send the wrong values.
        iapiServiceInterface.getNewThreadModelNetwork(auth,
                q,
                network_id,
                Version,
                class_id,
                ship_now_attr_value_ids,
                make_id,
                model_ids
        ).enqueue(new Callback<NewThreadModelNetwork>() {
            @Override
            public void onResponse(Call<NewThreadModelNetwork> call, Response<NewThreadModelNetwork> response) {
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NewThreadModelNetwork> call, Throwable t) {
                listener.failure(t);
            }
        });
    }


}
