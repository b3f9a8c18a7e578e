/*
 * Tooltip config callback whose success receives the full Retrofit Response, giving access to
 * status, headers and body.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.tooltip.TooltipResponse;

import retrofit2.Response;

public interface TooltipConfigListener {
    void success(Response<TooltipResponse> response);
    void failure(Throwable t);
}
