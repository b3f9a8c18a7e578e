// Stands in for the OpenTok accelerator's AnnotationsView: the layer over a remote stream that the annotation
// toolbar draws on. Without the video service nothing is drawn; it covers the remote view it is added over and is
// tied to the toolbar attached to it.
package com.opentok.accelerator.annotation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opentok.android.Session;

public class AnnotationsView extends FrameLayout {
    public AnnotationsView(Context context, Session session, String partnerId, String remoteConnId) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void attachToolbar(AnnotationsToolbar toolbar) {
        toolbar.annotationsView = this;
    }
}
