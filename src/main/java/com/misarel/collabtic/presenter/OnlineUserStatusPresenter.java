/*
 * Reports a user's login and logout to the server through the API service, and on a confirmed
 * logout wipes the app's locally stored session. LoginStatus only enqueues its request and reacts
 * to no reply. logoutStatus tells the OnlineUserStatusListener of success, resets
 * UniversalPreferences, then queues deletion of cached tables on DatabaseRunner; any other outcome
 * yields listener.failure.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.listener.OnlineUserStatusListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineUserStatusPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    private OnlineUserStatusListener listener;

    public OnlineUserStatusPresenter(IAPIServiceInterface iapiServiceInterface,OnlineUserStatusListener onlineUserStatusListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = onlineUserStatusListener;
    }

    public void LoginStatus(String userId,String domainId)
    {
        iapiServiceInterface.getLoginStatus("dG9wZml4MTIz",userId,domainId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply to the login call is not read, and no listener method is called for
                // any outcome.
                if (response.isSuccessful())
                {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void logoutStatus(String userId, String domainId)
    {
        iapiServiceInterface.getLogoutStatus("dG9wZml4MTIz",userId,domainId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful())
                {
                    listener.success(response);
                    // clear must come before put: if they were reversed, clear would wipe the
                    // intro-screen flag just written, so it would not survive logout.
                    UniversalPreferences.getInstance().clear();
                    UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
                    // The deletions are handed to DatabaseRunner as a lambda instead of running
                    // inline, so they happen when that runner executes it, after listener.success
                    // has returned.
                    DatabaseRunner.INSTANCE.post(() -> {
                        AppDatabase db = AppDatabase.Companion.getInstance();
                        db.getWorkStreamDao().deleteAll();
                        db.getMyStuffDataDao().deleteAll();
                        db.getThreadReplyDao().deleteAll();
                        db.getWorkStreamChatDao().deleteAll();
                        db.getEscalationChatDao().deleteAll();
                        db.getNewThreadDraftDao().deleteAll();
                        db.getGroupMessageDao().deleteAll();
                        db.getGroupMessageListDao().deleteAll();
                        db.getProfanityDao().deleteAll();
                    });
                }
                else
                {
                    // Non-2xx replies and transport failures leave preferences and database
                    // untouched.
                    listener.failure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.failure();
            }
        });
    }
}
