/*
 * Follows or unfollows a user in two chained requests: getThreadId asks the server for the
 * caller's thread and post ids, then its reply handler passes them to profileFollow, which sends
 * the follow action. The ids are also stored in the userId, threadId and PostId fields, which each
 * reply overwrites. Success closes the global progress indicator and calls
 * ProfileFollowListener.success.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.profile.ProfileGetThreadIdResponse;
import com.misarel.collabtic.model.response.profile.ProfileThreadIdDataResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ProfileFollowListener;
import com.misarel.collabtic.root.CollabticApplication;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFollowPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    private ProfileFollowListener listener;
    private String userId, threadId, PostId;


    public ProfileFollowPresenter(IAPIServiceInterface iapiServiceInterface, ProfileFollowListener profileFollowListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = profileFollowListener;
    }

    public void getThreadId(String domain_id, String mUserId,String actionFollow,String follow_User_id) {

        iapiServiceInterface.getThreadId("dG9wZml4MTIz", mUserId, domain_id).enqueue(new Callback<ProfileGetThreadIdResponse>() {
            @Override
            public void onResponse(Call<ProfileGetThreadIdResponse> call, Response<ProfileGetThreadIdResponse> response) {
                try {
                    // For a non-2xx reply Retrofit's body() is null, so getData throws; the catch
                    // prints it and the listener is never called.
                    ProfileThreadIdDataResponse profileThreadIdDataResponse = response.body().getData();
                    userId = mUserId;
                    threadId = profileThreadIdDataResponse.getThreadId();
                    PostId = profileThreadIdDataResponse.getPostId();
                    // Note the argument order: actionFollow goes last and becomes profileFollow's
                    // followStatus, after follow_User_id.
                    profileFollow(userId, domain_id, threadId, PostId,follow_User_id,actionFollow);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileGetThreadIdResponse> call, Throwable t) {
                listener.failure("error");
            }
        });

    }


    /**
     * Can also be called directly when the thread and post ids are already known.
     */
    public void profileFollow(String userId, String domainId, String threadId, String PostId, String followUserId, String followStatus) {
        iapiServiceInterface.getProfileFollowAction("dG9wZml4MTIz", userId, domainId, threadId, PostId, followUserId,followStatus).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx reply neither closes the progress indicator nor notifies the
                    // listener.
                    if (response.isSuccessful())
                    {
                        CollabticApplication.closeProgress();
                        listener.success();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // A transport failure reports error without closing the progress indicator.
                listener.failure("error");
            }
        });
    }
}
