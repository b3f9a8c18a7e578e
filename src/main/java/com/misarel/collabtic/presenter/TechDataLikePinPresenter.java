/*
 * Asks the server for the like or pin status of tech data items. Both methods use the same service
 * endpoint and report to the single LikePinListener. The item id is sent in the last position, and
 * like_type, groups and item_type are passed through unchanged.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.LikePinListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TechDataLikePinPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private LikePinListener listener;

    public TechDataLikePinPresenter(IAPIServiceInterface iapiServiceInterface, LikePinListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    /**
     * Sends prodId as the item id. Only a 2xx response reaches listener.success, and a failed call
     * reports nothing.
     */
    public void getLikeStatus(String userId, String domainId, String prodId, String groups, String item_type, String like_type) {
        String encToken = "dG9wZml4MTIz";
        Call<ResponseBody> call = iapiServiceInterface.getLikePinStatusTechData(encToken,userId, domainId, groups, item_type, like_type, prodId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    listener.success(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }


    /**
     * Uses the same endpoint as getLikeStatus, with folderId as the item id. The listener receives
     * the Response for any status, non-2xx included, so it must check isSuccessful itself.
     */
    public void getPinStatus(String userId, String domainId, String folderId, String groups, String item_type, int pos, String like_type) {
        String encToken = "dG9wZml4MTIz";
        Call<ResponseBody> call = iapiServiceInterface.getLikePinStatusTechData(encToken,userId, domainId, groups, item_type, like_type, folderId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                listener.success(response);
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
