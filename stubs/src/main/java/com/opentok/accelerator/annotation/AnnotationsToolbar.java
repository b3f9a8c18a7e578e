// Stands in for the OpenTok accelerator's AnnotationsToolbar: the call screen's annotation bar, an empty horizontal row (no annotation tools without the video service), tied to the AnnotationsView attached to it.
package com.opentok.accelerator.annotation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AnnotationsToolbar extends LinearLayout {
    /** The layer over the remote stream that this bar's tools draw on. */
    AnnotationsView annotationsView;

    public AnnotationsToolbar(Context context) {
        this(context, null);
    }

    public AnnotationsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
