/*
 * Requests a filtered list of models for a network and passes the asynchronous outcome to the
 * listener supplied at construction. The fetch method forwards its filter arguments to the service
 * interface behind a constant authorization value, with model_ids as a JSONArray, then enqueues
 * the call. Retrofit later invokes onResponse with the full Response for any HTTP reply, or
 * onFailure with the Throwable when no reply is obtained.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadDometicModelNetwork;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NewThreadDometicModelNetworkListener;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewThreadDometicModelNetworkPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    NewThreadDometicModelNetworkListener listener;

    public NewThreadDometicModelNetworkPresenter(IAPIServiceInterface iapiServiceInterface, NewThreadDometicModelNetworkListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNewThreadDometicModelNetwork(String search,
                                String network_id,
                                String Version,
                                String class_id,
                                String order_status,
                                String make_id,
                                String ship_now_attr_value_ids,
                                String attr_ids,
                                JSONArray model_ids
    ) {
        String auth = "dG9wZml4MTIz";
        // Arguments are passed by position, so their order must match the parameter order of the
        // service method. Swapping two of the String arguments would still compile but send each
        // value in the wrong slot.
        iapiServiceInterface.getNewThreadDometicModelNetwork(auth,
                network_id,
                Version,
                class_id,
                order_status,
                make_id,
                ship_now_attr_value_ids,
                attr_ids,
                model_ids
        ).enqueue(new Callback<NewThreadDometicModelNetwork>() {
            @Override
            public void onResponse(Call<NewThreadDometicModelNetwork> call, Response<NewThreadDometicModelNetwork> response) {
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NewThreadDometicModelNetwork> call, Throwable t) {
                listener.failure(t);
            }
        });
    }
}
