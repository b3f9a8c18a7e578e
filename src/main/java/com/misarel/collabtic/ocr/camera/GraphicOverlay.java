/*
 * Adds nothing to View; its one constructor is the two-argument form the layout inflater calls.
 */
package com.misarel.collabtic.ocr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Transparent layer drawn over the camera preview of the OCR capture screen. */
public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
