/*
 * Uploads a new profile image as a multipart request and reports the parsed ProfileImageResponse
 * to the ProfileImageListener passed in at construction. The call is enqueued, so imageUpdate
 * returns before the upload finishes.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.profile.ProfileImageResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ProfileImageListener;
import com.misarel.collabtic.root.CollabticApplication;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileImagePresenter {
    ProfileImageListener listener;
    IAPIServiceInterface iapiServiceInterface;

    public ProfileImagePresenter(IAPIServiceInterface iapiServiceInterface, ProfileImageListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void imageUpdate(RequestBody filename, String userId, String domainId, MultipartBody.Part file) {
        // The service takes the file part first and the filename body second, the reverse of
        // imageUpdate's own parameter order.
        iapiServiceInterface.profileImageUpdate( file, filename, "dG9wZml4MTIz",userId , domainId).enqueue(new Callback<ProfileImageResponse>() {
            @Override
            public void onResponse(Call<ProfileImageResponse> call, Response<ProfileImageResponse> response) {
                if (response.isSuccessful()) {
                    CollabticApplication.closeProgress();
                    listener.success(response.body());
                } else {
                    // Any HTTP reply closes the global progress indicator; only a transport
                    // failure below leaves it open while reporting error.
                    CollabticApplication.closeProgress();
                    listener.failure("error");
                }
            }

            @Override
            public void onFailure(Call<ProfileImageResponse> call, Throwable t) {
                t.printStackTrace();
                listener.failure("error");
            }
        });
    }
}
