package com.misarel.collabtic.presenter.listener;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Callback for updating the exit status of a GTS procedure; success gets the raw response.
 */
public interface GtsUpdateExitStatusListener {
    void success(Response<ResponseBody> response);
    void failure(Throwable t);
}
