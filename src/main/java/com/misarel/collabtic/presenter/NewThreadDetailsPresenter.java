/*
 * Fetches the details of a single thread asynchronously and relays the result to the listener
 * given at construction. The request sends a constant authorization value, the version and the
 * thread id. Retrofit's callbacks pass the raw Response when a reply arrives, or the Throwable on
 * a transport failure.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.new_thread_details.NewThreadDetailsResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NewThreadDetailsListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewThreadDetailsPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    NewThreadDetailsListener listener;

    public NewThreadDetailsPresenter(IAPIServiceInterface iapiServiceInterface, NewThreadDetailsListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNewThreadDetails(String Version,
                               String thread_id
    ) {
        String auth = "dG9wZml4MTIz";
        iapiServiceInterface.getNewThreadDetails(auth,
                Version,
                thread_id
        ).enqueue(new Callback<NewThreadDetailsResponse>() {
            @Override
            public void onResponse(Call<NewThreadDetailsResponse> call, Response<NewThreadDetailsResponse> response) {
                // Non-2xx replies also arrive here, so the listener has to test the Response
                // itself before reading the body.
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NewThreadDetailsResponse> call, Throwable t) {
                listener.failure(t);
            }
        });
    }

}
