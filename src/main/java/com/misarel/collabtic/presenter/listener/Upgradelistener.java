/*
 * Upgrade callback: success gets the whole Retrofit Response, while failure carries no error.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Upgrade.UpgradeResponse;

import retrofit2.Response;

public interface Upgradelistener {
    void success(Response<UpgradeResponse> response);
   void failure();
}
