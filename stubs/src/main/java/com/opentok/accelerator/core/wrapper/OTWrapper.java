// Stands in for the OpenTok accelerator's OTWrapper: connects to a session, publishes and subscribes. No media runs:
// the wrappers of one process that connect to the same session id meet in this process, each publisher is shown as a
// view that names it (the local preview also names the camera in use), and the listeners get the events a call gives;
// a publisher that stops its video hides its preview and its subscribers hear that its video went.
package com.opentok.accelerator.core.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.opentok.accelerator.core.listeners.BasicListener;
import com.opentok.accelerator.core.utils.MediaType;
import com.opentok.accelerator.core.utils.OTConfig;
import com.opentok.accelerator.core.utils.PreviewConfig;
import com.opentok.android.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class OTWrapper {
    /** The sessions joined in each running application, by session id. */
    private static final Map<Context, Map<String, List<OTWrapper>>> SESSIONS = new WeakHashMap<>();
    private static int lastConnId;

    private final Context context;
    private final OTConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BasicListener<OTWrapper>> listeners = new ArrayList<>();
    private String connId;
    private String name;
    private boolean frontCamera = true;
    private boolean video = true;
    private TextView preview;

    public OTWrapper(Context context, OTConfig config) {
        this.context = context;
        this.config = config;
    }

    public void addBasicListener(BasicListener<OTWrapper> listener) {
        listeners.add(listener);
    }

    public Session getSession() {
        return new Session(config.getSessionId());
    }

    /** Joins the session: the token must be given; the others connected so far count as participants. */
    public void connect() {
        if (connId != null || config.getToken().isEmpty()) return;
        connId = "connection-" + (++lastConnId);
        List<OTWrapper> session = peers();
        session.add(this);
        int count = session.size();
        post(l -> l.onConnected(this, count, connId, ""));
    }

    /** Leaves the session: whoever subscribed to this publisher sees it go. */
    public void disconnect() {
        if (connId == null) return;
        String gone = connId;
        peers().remove(this);
        if (name != null) for (OTWrapper other : peers()) other.post(l -> l.onRemoteViewDestroyed(other, gone));
        connId = null;
        name = null;
    }

    /** Publishes under the preview's name: the local preview shows, and each side subscribes to the other. */
    public void startPublishingMedia(PreviewConfig previewConfig, boolean screenSharing) {
        if (connId == null || name != null) return;
        name = previewConfig.getName();
        preview = new TextView(context);
        showCamera();
        post(l -> l.onPreviewViewReady(this, preview));
        for (OTWrapper other : peers()) {
            if (other == this || other.name == null) continue;
            other.post(l -> l.onRemoteViewReady(other, remoteView(other.context, name), connId, ""));
            post(l -> l.onRemoteViewReady(this, remoteView(context, other.name), other.connId, ""));
            if (!other.video) post(l -> l.onRemoteVideoChanged(this, other.connId, "publishVideo", false, true));
        }
    }

    /** While publishing, starts or stops sending the video (no audio runs here): the preview shows or hides, and the subscribers hear it. */
    public void enableLocalMedia(MediaType type, boolean enabled) {
        if (name == null || type != MediaType.VIDEO) return;
        video = enabled;
        preview.setVisibility(enabled ? View.VISIBLE : View.GONE);
        for (OTWrapper other : peers())
            if (other != this && other.name != null) other.post(l -> l.onRemoteVideoChanged(other, connId, "publishVideo", enabled, true));
    }

    /** Switches between the front and the back camera. */
    public void cycleCamera() {
        frontCamera = !frontCamera;
        if (preview != null) showCamera();
    }

    /** The connection that publishes the remote stream (here one stream a connection). */
    public String getRemoteConnId(String remoteId) {
        return remoteId;
    }

    private void showCamera() {
        preview.setText(frontCamera ? "Front camera" : "Back camera");
    }

    private static View remoteView(Context context, String name) {
        TextView view = new TextView(context);
        view.setText(name);
        return view;
    }

    private List<OTWrapper> peers() {
        return SESSIONS.computeIfAbsent(context.getApplicationContext(), k -> new HashMap<>())
                .computeIfAbsent(config.getSessionId(), k -> new ArrayList<>());
    }

    private void post(java.util.function.Consumer<BasicListener<OTWrapper>> event) {
        handler.post(() -> {
            for (BasicListener<OTWrapper> l : new ArrayList<>(listeners)) event.accept(l);
        });
    }
}
