/*
 * Wraps the settings-related Retrofit calls. Each public method builds a call from the API service
 * with a fixed constant as its first argument, queues it asynchronously and passes the result to
 * one of seven listener fields. Each constructor stores the service and exactly one listener and
 * leaves the other six null, so a caller must build the presenter with the constructor for the
 * listener that the method it calls reports to. The two notification update methods chain into
 * updateSettingValue after a successful response, so they also need the SettingListener.
 */
package com.misarel.collabtic.presenter;

import android.content.Context;

import com.misarel.collabtic.model.response.setting.SettingResponse;
import com.misarel.collabtic.model.response.setting.SettingUserSelectedMakeResponse;
import com.misarel.collabtic.model.response.setting.Setting_App_Notification_Response;
import com.misarel.collabtic.model.response.setting.Setting_Email_Notification_Response;
import com.misarel.collabtic.model.response.setting.Setting_Make_Response;
import com.misarel.collabtic.model.response.setting.SettingsMakeFilterResponse;
import com.misarel.collabtic.model.response.setting.SettingsWsResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.SettingListener;
import com.misarel.collabtic.presenter.listener.SettingMakeFilterListener;
import com.misarel.collabtic.presenter.listener.SettingMakeUserSelectedListener;
import com.misarel.collabtic.presenter.listener.SettingsMakeFilterListener;
import com.misarel.collabtic.presenter.listener.SettingsNotificationListener;
import com.misarel.collabtic.presenter.listener.SettingsWsListener;
import com.misarel.collabtic.root.CollabticApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;

public class SettingPresenter {
    /**
     * Used by every request method and set by all seven constructors.
     */
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Receives the settings list from updateSettingValue. That includes the refresh that follows a
     * successful notification update.
     */
    SettingListener listener;
    /**
     * Receives the make list from filterMakeAPiCall.
     */
    SettingMakeFilterListener settingEmailListener;
    /**
     * Receives the user's selected makes from getUserFilterMakeResponse.
     */
    SettingMakeUserSelectedListener settingMakeUserSelectedListener;
    /**
     * Receives the workstream settings from getWorkstreamsSettings, or failure when that call
     * cannot complete.
     */
    SettingsWsListener settingsWsListener;
    /**
     * Receives the boolean parsed by updateNotificationSettingsWorkstreams, or failure on a
     * network, read or parse error.
     */
    SettingsNotificationListener settingsNotificationListener;
    /**
     * Receives the make filter from getSettingsMakeFilter, or failure when that call cannot
     * complete.
     */
    SettingsMakeFilterListener settingsMakeFilterListener;
    /**
     * Receives the raw Response from updateMakeSettingsFilterV2, or failure when that call cannot
     * complete.
     */
    CommonListener commonListener;

    /**
     * Each overload sets only the listener it takes, so only the methods that report to that
     * listener can be called on the instance.
     */
    public SettingPresenter(IAPIServiceInterface iapiServiceInterface, SettingListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public SettingPresenter(IAPIServiceInterface iapiServiceInterface, SettingMakeFilterListener settingEmailListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.settingEmailListener = settingEmailListener;
    }
    public SettingPresenter(IAPIServiceInterface iapiServiceInterface, SettingMakeUserSelectedListener settingMakeUserSelectedListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.settingMakeUserSelectedListener = settingMakeUserSelectedListener;
    }

    public SettingPresenter(IAPIServiceInterface iapiServiceInterface, SettingsWsListener settingsWsListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.settingsWsListener = settingsWsListener;
    }

    public SettingPresenter(IAPIServiceInterface iapiServiceInterface, SettingsNotificationListener settingsNotificationListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.settingsNotificationListener = settingsNotificationListener;
    }

    public SettingPresenter(IAPIServiceInterface iapiServiceInterface, SettingsMakeFilterListener settingsMakeFilterListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.settingsMakeFilterListener = settingsMakeFilterListener;
    }

    public SettingPresenter(IAPIServiceInterface iapiServiceInterface, CommonListener commonListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonListener = commonListener;
    }

    /**
     * Fetches the user's settings for a domain. A 2xx status hands the body's settings to
     * listener.success. A network or conversion failure calls listener.failure. A non-2xx status
     * triggers neither callback.
     */
    public void updateSettingValue(String userId, String domain_Id) {
        String encToken = "dG9wZml4MTIz";
        final Call<SettingResponse> call = iapiServiceInterface.getSettingObject(encToken,userId, domain_Id);
        call.enqueue(new Callback<SettingResponse>() {
            @Override
            public void onResponse(Call<SettingResponse> call, Response<SettingResponse> response) {
                if (response.isSuccessful()) {
                    listener.success(response.body().getSettings());
                }
            }

            @Override
            public void onFailure(Call<SettingResponse> call, Throwable t) {
                listener.failure();
            }
        });
    }


    /**
     * Sends one app notification key and value change. On a 2xx status it re-fetches the settings,
     * so the updated list reaches listener.success through updateSettingValue rather than from
     * this response.
     */
    public void updateAppNotification(Context context, String settingKey, final String user_Id, String settingValue, final String domain_Id) {
        String encToken = "dG9wZml4MTIz";
        Call<Setting_App_Notification_Response> call = iapiServiceInterface.gettingAppNotificationResult(encToken,settingKey, user_Id, domain_Id, settingValue);
        // The progress indicator is shown before the call is queued and is closed once the call
        // completes, whether it succeeds, gets an error status or fails.
        CollabticApplication.showProgress(context);
        call.enqueue(new Callback<Setting_App_Notification_Response>() {
            @Override
            public void onResponse(Call<Setting_App_Notification_Response> call, Response<Setting_App_Notification_Response> response) {
                CollabticApplication.closeProgress();
                if (response.isSuccessful()) {
                    // The refresh uses the same user and domain ids, which are final so the
                    // anonymous callback can capture them.
                    updateSettingValue(user_Id, domain_Id);
                }
            }

            @Override
            public void onFailure(Call<Setting_App_Notification_Response> call, Throwable t) {
                CollabticApplication.closeProgress();
            }
        });
    }

    /**
     * Sends the email notification change under the fixed setting key "email_notifications" with
     * the two status strings. On a 2xx status it refreshes through updateSettingValue in the same
     * way as updateAppNotification, but without a progress indicator.
     */
    public void updateEmailNotification(Context context, String user_id, String FinalStatus, String email_Status, String domain_Id) {
        String encToken = "dG9wZml4MTIz";
        Call<Setting_Email_Notification_Response> call = iapiServiceInterface.getEmailNotificationResponse(encToken, "email_notifications", user_id, domain_Id, FinalStatus, email_Status);
        call.enqueue(new Callback<Setting_Email_Notification_Response>() {
            @Override
            public void onResponse(Call<Setting_Email_Notification_Response> call, Response<Setting_Email_Notification_Response> response) {
                if (response.isSuccessful()) {
                    updateSettingValue(user_id, domain_Id);
                }
            }

            // Nothing is reported here, and no refresh follows.
            @Override
            public void onFailure(Call<Setting_Email_Notification_Response> call, Throwable t) {

            }
        });
    }
    /**
     * Loads the available makes for the user and domain and passes the parsed body to
     * settingEmailListener on a 2xx status only.
     */
    public void filterMakeAPiCall(String  userId, String domain_id) {
        String encToken = "dG9wZml4MTIz";
        Call<Setting_Make_Response> make_call = iapiServiceInterface.postMakeApiCall(encToken,userId, domain_id);
        make_call.enqueue(new Callback<Setting_Make_Response>() {
            @Override
            public void onResponse(Call<Setting_Make_Response> call, Response<Setting_Make_Response> response) {
                if (response.isSuccessful()) {
                    settingEmailListener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<Setting_Make_Response> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the makes this user has selected and passes the parsed body to
     * settingMakeUserSelectedListener on a 2xx status only.
     */
    public void getUserFilterMakeResponse( String userId, String domain_id) {
        String encToken = "dG9wZml4MTIz";
        Call<SettingUserSelectedMakeResponse> make_call = iapiServiceInterface.getUserSelectedMakeResponse(encToken,userId, domain_id);
        make_call.enqueue(new Callback<SettingUserSelectedMakeResponse>() {
            @Override
            public void onResponse(Call<SettingUserSelectedMakeResponse> call, Response<SettingUserSelectedMakeResponse> response) {
                if (response.isSuccessful()) {
                    settingMakeUserSelectedListener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<SettingUserSelectedMakeResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Posts the chosen make ids as a JSON array. The response body is never read and no listener
     * is told the outcome, so the caller gets no confirmation.
     */
    public void postSettingFilterValues( String userId, String post_id, JSONArray makeId) {
        String encToken = "dG9wZml4MTIz";
        Call<ResponseBody> fileterCall = iapiServiceInterface.posetInsertMakeFilter(encToken,userId, post_id, makeId);
        fileterCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Does the same as postSettingFilterValues, but sends a single make id string. The outcome is
     * likewise reported to no listener.
     */
    public void postSettingFilterNullValues( String user_id, String domain_id, String make_id) {
        String encToken = "dG9wZml4MTIz";
        Call<ResponseBody> fileterCall = iapiServiceInterface.posetInsertMakeFilterNull(encToken,user_id, domain_id, make_id);
        fileterCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody>  call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the settings of one workstream. A 2xx status passes the parsed body to
     * settingsWsListener. A failed call reports failure, and a non-2xx status reports nothing.
     */
    public void getWorkstreamsSettings(String userId, String domain_id, String ws_id) {
        String encToken = "dG9wZml4MTIz";
        Call<SettingsWsResponse> settingsWsResponseCall = iapiServiceInterface.getWorkstreamsSettings(encToken,userId, domain_id, ws_id);
        settingsWsResponseCall.enqueue(new Callback<SettingsWsResponse>() {
            @Override
            public void onResponse(Call<SettingsWsResponse> call, Response<SettingsWsResponse> response) {
                if (response.isSuccessful()) {
                    settingsWsListener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<SettingsWsResponse> call, Throwable t) {
                settingsWsListener.failure();
            }
        });
    }

    /**
     * Sends one workstream notification setting and parses the raw body itself. It expects a JSON
     * object whose "settings" object holds a boolean under "settings". For example,
     * {"settings":{"settings":true}} leads to success(true).
     */
    public void updateNotificationSettingsWorkstreams(String userId, String domainId,
                                               String ws_id, String setting_key, String setting_value) {
        String encToken = "dG9wZml4MTIz";
        Call<ResponseBody> responseBodyCall = iapiServiceInterface.updateNotificationSettingsWorkstreams(encToken,userId, domainId, ws_id, setting_key, setting_value);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body once and throws IOException if the stream
                        // cannot be read.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // A missing key or a value that is not a boolean throws JSONException,
                        // which becomes failure below.
                        boolean b = jsonObject.getJSONObject("settings").getBoolean("settings");
                        settingsNotificationListener.success(b);
                    } catch (JSONException e) {
                        settingsNotificationListener.failure();
                        e.printStackTrace();
                    } catch (IOException e) {
                        settingsNotificationListener.failure();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                settingsNotificationListener.failure();
            }
        });
    }

    /**
     * Loads the user's make filter for the domain. A 2xx status passes the parsed body to
     * settingsMakeFilterListener, and a failed call reports failure.
     */
    public void getSettingsMakeFilter(String userId, String domainId) {
        String encToken = "dG9wZml4MTIz";
        Call<SettingsMakeFilterResponse> settingsMakeFilterResponseCall = iapiServiceInterface.getSettingsMakeFilter(encToken,userId, domainId);
        settingsMakeFilterResponseCall.enqueue(new Callback<SettingsMakeFilterResponse>() {
            @Override
            public void onResponse(Call<SettingsMakeFilterResponse> call, Response<SettingsMakeFilterResponse> response) {
                if (response.isSuccessful()) {
                    settingsMakeFilterListener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<SettingsMakeFilterResponse> call, Throwable t) {
                settingsMakeFilterListener.failure();
            }
        });
    }

    /**
     * Unlike the other methods, this one adds no constant. The caller's map supplies every form
     * field, and the whole Response, not just its body, is passed to commonListener.
     */
    public void updateMakeSettingsFilterV2(@FieldMap Map<String, String> filterMap) {
        Call<ResponseBody> call = iapiServiceInterface.updateMakeSettingsFilterV2(filterMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    commonListener.success(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonListener.failure();
            }
        });
    }

}
