// Stands in for the OpenTok accelerator's BasicListener: the session, preview and remote events of a call.
package com.opentok.accelerator.core.listeners;

import android.view.View;

public interface BasicListener<Wrapper> {
    void onConnected(Wrapper wrapper, int participantsCount, String connId, String data);

    void onPreviewViewReady(Wrapper wrapper, View localView);

    void onRemoteViewReady(Wrapper wrapper, View remoteView, String remoteId, String data);

    void onRemoteViewDestroyed(Wrapper wrapper, String remoteId);

    void onRemoteVideoChanged(Wrapper wrapper, String remoteId, String reason, boolean videoActive, boolean subscribed);
}
