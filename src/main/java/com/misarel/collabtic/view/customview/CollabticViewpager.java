/*
 * Adds no behavior to ViewPager. Its two constructors only forward to the superclass, so it can be
 * created in code or inflated from XML.
 */
package com.misarel.collabtic.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The app's ViewPager for the welcome and new-feature slides. */
public class CollabticViewpager extends ViewPager {

    public CollabticViewpager(Context context) {
        super(context);
    }

    public CollabticViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
