/*
 * Routes each launch to the main screen after sorting out how it was started. On create it reads
 * the stored push token, user id and domain id, injects the API service, and then branches. A link
 * that DeviceUtil.checkBoydDeepLink accepts carries Base64 email and password query parameters,
 * which are decoded and used for a login call. Any other link opens the main screen in a fresh
 * task. No link runs a permission check and opens the main screen after a delay. Alongside this it
 * fetches a Firebase Messaging token, stores it, and sends the token known at that moment to the
 * server.
 */
package com.misarel.collabtic.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.links.DeepLinkUtil;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.TokenKeyPresenter;
import com.misarel.collabtic.presenter.listener.TokenListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.ThemeChange;
import com.misarel.collabtic.view.fragment.FilterFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Application entry point; handles deep-links, FCM token fetch & send, permission checks,
 * deep-link login, then opens {@link MainActivity}.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    Activity activity;
    /**
     * Both token fields start from their stored preference keys and are set to the same value
     * whenever Firebase returns a token; tokenKeyNew is the one sent to the server.
     */
    String tokenKey;
    String tokenKeyNew = "";
    /**
     * Read from preferences in onCreate and sent with the token there; a successful link login
     * stores fresh ids under the same keys.
     */
    public String mUserId = "";
    public String mDomainId = "";
    /**
     * Decoded link credentials used by checkLogin; the password is also stored after a successful
     * login.
     */
    String mPasswordLink = "";
    String mEmailLink = "";
    Context context;
    /**
     * Raw query parameters passed unchanged into the login call; a missing parameter leaves null
     * here.
     */
    String domainNameLink = "";
    String domainIdLink = "";
    String fromSystemLink = "";

    /**
     * Filled by the application component in onCreate; it is null until that injection line runs.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        ThemeChange.changeStatusBarColor(this, R.color.grey84);
        // When another activity already sits below this one and the launcher starts the app again,
        // this instance closes so the running task is shown instead of a second splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.getAction() != null
                    && intent.getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        Uri data = getIntent().getData();
        activity = SplashActivity.this;
        // Missing keys give empty strings rather than null; the casts assume the stored values are
        // strings.
        tokenKey = (String) UniversalPreferences.getInstance().get("shared_token_Id", "");
        tokenKeyNew = (String) UniversalPreferences.getInstance().get("Shared_Pref_Token_id", "");
        mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        ((CollabticApplication) activity.getApplication()).getComponent().inject(this);
        // The upgrade-popup flag is reset to false on every launch that reaches this point.
        UniversalPreferences.getInstance().put("SharedPref_UpgradePopup", false);
        if (data != null) {
            // Process deep link
            String mLinkReceived = data.toString();
            // Decides whether the link carries login credentials or is only data for the main
            // screen.
            boolean isBoydDomain = DeviceUtil.checkBoydDeepLink(mLinkReceived);
            // The link carries encoded credentials, so it is not logged
            Log.d("Collabtic", "onCreate isBoydDomain " + isBoydDomain);
            try {
                if (isBoydDomain) {
                    String mEmailLinkBase64 = data.getQueryParameter("email");
                    String mPasswordLinkBase64 = data.getQueryParameter("pwd");
                    domainNameLink = data.getQueryParameter("domainName");
                    domainIdLink = data.getQueryParameter("domainId");
                    fromSystemLink = data.getQueryParameter("fs");

                    // Each parameter is Base64-decoded and read as UTF-8 text, so a link value
                    // that is not valid Base64 throws into the catch below.
                    byte[] dataEmail = Base64.decode(mEmailLinkBase64, Base64.DEFAULT);
                    mEmailLink = new String(dataEmail, "UTF-8");
                    byte[] data1 = Base64.decode(mPasswordLinkBase64, Base64.DEFAULT);
                    mPasswordLink = new String(data1, "UTF-8");
                    checkLogin();
                } else {
                    // Links without credentials pass true, so the main screen starts in a new,
                    // cleared task; gotoMainActivity copies the link data across.
                    gotoMainActivity(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Collabtic", "onCreate UnsupportedEncodingException " + e);
            }
        } else {
            // No link: the permission check decides when the main screen opens.
            checkPermissionAndCallMainActivity();
        }

        // Both listener callbacks are empty, so the result of the token send below is ignored.
        TokenKeyPresenter tokenKeyPresenter = new TokenKeyPresenter(iapiServiceInterface,
                new TokenListener() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void failure() {
                    }
                });

        // The listener runs only after onCreate returns, so the send below uses the token stored
        // on an earlier launch; the fresh value is saved here for later reads such as the check in
        // checkLogin.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            try {
                if (!task.isSuccessful()) {
                    Log.d("Collabtic", "onComplete Fetching FCM registration token failed", task.getException());
                    return;
                }
                // Get new FCM registration token
                tokenKeyNew = task.getResult();
                // Both fields and both preference keys end up holding the same token.
                tokenKey = tokenKeyNew;
                UniversalPreferences.getInstance().put("shared_token_Id", tokenKey);
                UniversalPreferences.getInstance().put("Shared_Pref_Token_id", tokenKeyNew);
                Log.e("Collabtic", tokenKey);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Collabtic", "FirebaseMessaging onComplete Exception " + task.getException());
            }
        });

        try {
            String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
            // getPackageInfo can throw NameNotFoundException; the catch below then skips the send
            // entirely.
            int version = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0).versionCode;
            String deviceId = DeviceUtil.getDeviceId(context);
            // On a first run the token, user id and domain id can all be empty strings at this
            // point.
            tokenKeyPresenter.sendTokentoServer(tokenKeyNew, mUserId, deviceName, version, deviceId, mDomainId, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when all four permissions are granted; one missing grant makes it false, and then
     * all four are requested again.
     */
    private boolean checkPermission() {
        int record = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int writeStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return record == PackageManager.PERMISSION_GRANTED && writeStorage == PackageManager.PERMISSION_GRANTED
                && readStorage == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both branches make the same request for the same four permissions; only the log text
     * differs, so the rationale check does not change behaviour.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Log.e("requestiff","requestiff");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            Log.e("requestelse","requestelae");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Any non-empty result opens the main screen after one second, whether the
                // permissions were granted or denied; an empty array, as from a cancelled request,
                // leaves the splash shown.
                if (grantResults.length > 0) {
                    try {
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                gotoMainActivity(false);
                            }
                        }, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * Shows a dialog whose OK button runs the given listener; Cancel only dismisses it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();

    }

    private void checkPermissionAndCallMainActivity() {
        // Below API 23 permissions are granted at install time, so only the two-second splash
        // delay applies.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {
                Log.e("Collabtic", "Permission already Granted, Now you can save image.");
                // The timer fires on its own background thread, not on the UI thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        gotoMainActivity(false);
                    }
                }, 2000);
            } else {
                requestPermission();
            }
        } else {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    gotoMainActivity(false);
                }
            }, 2000);
        }
    }

    /**
     * Clears the cache, sets MainActivity.isFirst, carries the launch intent's link data into the
     * new intent, and finishes the splash so Back does not return to it.
     */
    private void gotoMainActivity(boolean clearStack) {
        try {
            // A missing extra reads as false, so the cache is deleted unless the launch is a media
            // share.
            if (!getIntent().getBooleanExtra("KEY_MEDIA_SHARE", false)) {
                DeviceUtil.deleteCache(context, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MainActivity.isFirst = true;
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        DeepLinkUtil.Companion.transferDataUri(getIntent(), intent);
        // True only on the path for links without credentials.
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        finish();
    }

    /**
     * Sends the decoded email, passed in two argument positions, and the password with the link's
     * domain fields; Retrofit runs the callbacks below on the main thread. Without a network
     * connection, only a message is shown.
     */
    public void checkLogin() {
        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            iapiServiceInterface.loginApi("dG9wZml4MTIz", mEmailLink, mEmailLink, mPasswordLink, "2", "", domainIdLink, domainNameLink, fromSystemLink).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        CollabticApplication.closeProgress();
                        if (response.isSuccessful()) {
                            // string() reads the whole body and can only be called once.
                            String body = response.body().string();
                            JSONObject jsonObject = new JSONObject(body);
                            // A body without a status key does nothing further, but the progress
                            // dialog is already closed.
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");
                                // Matched ignoring case, so "SUCCESS" also passes.
                                if (status.equalsIgnoreCase("Success")) {
                                    jsonObject.getString("message");
                                    String userId = jsonObject.getString("Userid");
                                    String domainId = jsonObject.getString("domain_id");
                                    String roleId = jsonObject.getString("roleId");
                                    // optInt gives 0 for a missing key, so displayType becomes
                                    // "0". The getString calls throw on a missing key, and because
                                    // every read comes before the first put, a bad response saves
                                    // nothing.
                                    String displayType = "" + jsonObject.optInt("displayType");
                                    JSONObject json = jsonObject.getJSONObject("data");
                                    String businessName = json.getString("business_name");
                                    // Overwrites the ids that onCreate read, so later screens use
                                    // the account from the link.
                                    UniversalPreferences.getInstance().put("_SharedUserId", userId);
                                    UniversalPreferences.getInstance().put("_SharedPref_domainId", domainId);
                                    UniversalPreferences.getInstance().put("SharedPref_business_Name", businessName);
                                    UniversalPreferences.getInstance().put("_SharedPref_password", mPasswordLink);
                                    UniversalPreferences.getInstance().put("SharedPref_roleId", roleId);
                                    UniversalPreferences.getInstance().put("SharedPref_DisplayType", displayType);
                                    FilterFragment.Companion.loadFiltersBackground(iapiServiceInterface);
                                    TokenKeyPresenter tokenKeyPresenter = new TokenKeyPresenter(iapiServiceInterface,
                                            new TokenListener() {
                                                @Override
                                                public void success() {
                                                }

                                                @Override
                                                public void failure() {
                                                }
                                            });
                                    String deviceId = DeviceUtil.getDeviceId(context);
                                    String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
                                    int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                                    // With no token yet, one is fetched first. Each outcome sends
                                    // exactly once: failure sends the empty token and returns,
                                    // while success or a caught exception falls through to the
                                    // send after the catch.
                                    if (DeviceUtil.isEmptyString(tokenKeyNew)) {
                                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                                            try {
                                                if (!task.isSuccessful()) {
                                                    Log.d("Collabtic", "onComplete Fetching FCM registration token failed", task.getException());
                                                    tokenKeyPresenter.sendTokentoServer(tokenKeyNew, userId, deviceName, version, deviceId, domainId, 1);//pass userid from login response
                                                    return;
                                                }
                                                // Get new FCM registration token
                                                tokenKeyNew = task.getResult();
                                                tokenKey = tokenKeyNew;
                                                UniversalPreferences.getInstance().put("shared_token_Id", tokenKey);
                                                UniversalPreferences.getInstance().put("Shared_Pref_Token_id", tokenKeyNew);
                                                Log.e("Collabtic", tokenKey);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.e("Collabtic", "FirebaseMessaging onComplete Exception " + task.getException());
                                            }
                                            tokenKeyPresenter.sendTokentoServer(tokenKeyNew, userId, deviceName, version, deviceId, domainId, 1);//pass userid from login response
                                        });
                                    } else {
                                        tokenKeyPresenter.sendTokentoServer(tokenKeyNew, userId, deviceName, version, deviceId, domainId, 1);//pass userid from login response
                                    }
                                    // Navigation does not wait for the token send; the stack is
                                    // kept, not cleared.
                                    gotoMainActivity(false);
                                } else {
                                    // The server's message is shown and the user stays on the
                                    // splash.
                                    String message = jsonObject.getString("message");
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // Covers any non-2xx response; the splash stays open.
                            Toast.makeText(context, "Server not responding.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("Collabtic", "checkLogin Exception " + e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Runs on network errors or when the call cannot complete; the progress dialog
                    // is closed before the message is shown.
                    Log.e("Collabtic", "checkLogin onFailure " + t.getMessage());
                    CollabticApplication.closeProgress();
                    Toast.makeText(context, "Server not responding.", Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });
        } else {
            // No request is made, and the splash stays open.
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }
}
