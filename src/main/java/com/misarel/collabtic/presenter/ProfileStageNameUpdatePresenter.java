/*
 * Sends a user's new stage name to the server through the API service and reports the parsed
 * StageNameUpdateResponse to the ProfileStageNameUpdateListener supplied at construction. Both
 * collaborators live in package-private fields set once by the constructor. update enqueues the
 * request and returns before the reply arrives, so the listener is invoked from Retrofit's
 * callback.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.profile.StageNameUpdateResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ProfileStageNameUpdateListener;
import com.misarel.collabtic.root.CollabticApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileStageNameUpdatePresenter {
    IAPIServiceInterface iapiServiceInterface;
    ProfileStageNameUpdateListener listener;

    public ProfileStageNameUpdatePresenter(IAPIServiceInterface iapiServiceInterface, ProfileStageNameUpdateListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    /**
     * Sends the new stage name; non-2xx replies close the progress indicator and notify
     * the listener of failure.
     */
    public void update(String userId, String domainId, String stageName) {
        iapiServiceInterface.updateStageName("dG9wZml4MTIz",userId,domainId,stageName).enqueue(new Callback<StageNameUpdateResponse>() {
            @Override
            public void onResponse(Call<StageNameUpdateResponse> call, Response<StageNameUpdateResponse> response) {
                if (response.isSuccessful()) {
                    CollabticApplication.closeProgress();
                    // A successful reply closes the progress indicator before handing the listener
                    // the parsed body.
                    listener.succes(response.body());
                } else {
                    CollabticApplication.closeProgress();
                    listener.failure("error");
                }
            }

            @Override
            public void onFailure(Call<StageNameUpdateResponse> call, Throwable t) {
                // Unlike a non-2xx reply, a transport failure does not close the progress
                // indicator before reporting error.
                t.printStackTrace();
                listener.failure("error");
            }
        });
    }
}
