/*
 * Queries the diagnostic list for a new thread and forwards the parsed reply to one listener. The
 * text, make, model, category and filter are passed through, and the two paging ints are turned
 * into strings. Every failure reaches the listener without a cause.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.new_thread_diagnostic.NewThreadDiagnosticResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.CreateThreadDiagnosticListener;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the diagnostic (error code) list for a new thread's make, model and category.
 */
public class CreateThreadDiagnosticPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private CreateThreadDiagnosticListener listener;

    public CreateThreadDiagnosticPresenter(IAPIServiceInterface iapiServiceInterface, CreateThreadDiagnosticListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getDiagnosticValues(String userId, String domainId, String autoText, String make, String model, String catId,
                                    int offset, int limit, JSONArray optionFilter) {
        // The service takes limit before offset, both as strings. Offset 20 and limit 10 therefore
        // go out as "10" then "20", the reverse of this method's order.
        iapiServiceInterface.getDiagnosticData("dG9wZml4MTIz", userId, domainId, autoText, String.valueOf(limit), String.valueOf(offset),
                make, model, catId, optionFilter).enqueue(new Callback<NewThreadDiagnosticResponse>() {
            @Override
            public void onResponse(Call<NewThreadDiagnosticResponse> call, Response<NewThreadDiagnosticResponse> response) {
                // A body is required, so success never gets null; a 2xx reply without a body is
                // reported as failure.
                if (response.isSuccessful() && response.body() != null) {
                    listener.success(response.body());
                } else {
                    listener.failure();
                }
            }

            @Override
            public void onFailure(Call<NewThreadDiagnosticResponse> call, Throwable t) {
                // The Throwable is dropped, so HTTP errors and network errors look the same to the
                // listener.
                listener.failure();
            }
        });
    }
}
