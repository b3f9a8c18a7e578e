package com.misarel.collabtic.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the REST client. The base URL is a setting: setBaseUrl (tests), else the system property
 * "collabtic.baseUrl", else DEFAULT_BASE_URL, the local stubs/ server. It must end with "/" and have no
 * path, since many endpoints start with "/".
 */
@Module
public class ApiModuleService {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    public static final String BASE_URL_PROPERTY = "collabtic.baseUrl";

    private static String sBaseUrl;
    private static String sBuiltFor;
    private static IAPIServiceInterface sService;

    /** Points the app at another server; the next injection builds a client for it. */
    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static synchronized String getBaseUrl() {
        String url = sBaseUrl != null ? sBaseUrl : System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** One client per base URL, shared by every injected screen. */
    @Provides
    @Singleton
    public static synchronized IAPIServiceInterface provideApiService() {
        String baseUrl = getBaseUrl();
        if (sService == null || !baseUrl.equals(sBuiltFor)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            sService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Answers reach the callers on the main thread.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IAPIServiceInterface.class);
            sBuiltFor = baseUrl;
        }
        return sService;
    }
}
