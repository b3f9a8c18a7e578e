package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Upgrade.ManagerListResponse;

import retrofit2.Response;

/**
 * Callback for the manager list; success gets the whole Retrofit Response.
 */
public interface ManagerListListener {
    void success(Response<ManagerListResponse> response);
    void failure();
}
