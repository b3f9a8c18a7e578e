/*
 * Asks the service for upgrade information and passes a successful response to the upgrade
 * listener.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.Upgrade.UpgradeResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.Upgradelistener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgraderPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    Upgradelistener listener;
    public UpgraderPresenter(IAPIServiceInterface iapiServiceInterface, Upgradelistener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;


    }

    public void upgrade() {
        // Both extra arguments are empty strings. The listener receives the whole Retrofit
        // Response on a 2xx status; error statuses and network failures produce no callback at
        // all.
        iapiServiceInterface.getUpgradeValues(iapiServiceInterface.APIKEY,"","")
                .enqueue(new Callback<UpgradeResponse>() {
                    @Override
                    public void onResponse(Call<UpgradeResponse> call, Response<UpgradeResponse> response) {
                        if (response.isSuccessful()){
                            listener.success(response);

                        }
                    }

                    @Override
                    public void onFailure(Call<UpgradeResponse> call, Throwable t) {

                    }
                });
    }
}
