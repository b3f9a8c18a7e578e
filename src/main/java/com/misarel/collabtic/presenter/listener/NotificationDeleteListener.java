package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for reading or deleting notifications; both callbacks are optional.
 */
public interface NotificationDeleteListener {
    default void success(Response<ResponseBody> response) {
    }
    default void failure() {
    }
}
