/*
 * Registers the device's push token with the server by sending a map of named string fields and
 * ignoring the reply.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.TokenListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenKeyPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    TokenListener listener;

    public TokenKeyPresenter(IAPIServiceInterface iapiServiceInterface, TokenListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void sendTokentoServer(String token, String user_id, String modelName, int versionCode, String androidId, String serv_code, int depressed) {
        // serv_code supplies domainId, and the two ints become decimal strings, so versionCode 42
        // gives "42" and depressed 0 gives "0".
        Map<String, String> params = new HashMap<>();
        params.put("apiKey", iapiServiceInterface.APIKEY);
        params.put("domainId", serv_code);
        params.put("userId", user_id);
        params.put("deviceToken", token);
        params.put("deviceId", androidId);
        // deviceOS is always the literal "a".
        params.put("deviceOS", "a");
        params.put("appVersion", versionCode + "");
        params.put("deviceName", modelName);
        params.put("status", depressed + "");
        // The reply and any failure are ignored and no listener method is called, so callers get
        // no notification either way.
        iapiServiceInterface.pushMobileDeviceRegister(params).enqueue(new Callback<ResponseBody>() {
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
}
