/*
 * Static helpers that read values from the current context's theme and recolor an Activity's
 * status bar. Both attribute readers resolve a theme attribute the same way; one returns the
 * resource id it points to, the other returns the raw data word (for example a packed color or an
 * integer).
 */
package com.misarel.collabtic.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.misarel.collabtic.R;

public class ThemeChange {

    public static void changeStatusBarColor(Context context, int color){
        // The context must really be an Activity, since the cast throws ClassCastException for any
        // other Context.
        Window window = ((Activity) context).getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(context, color));
    }
    public static int getResourceFromAttr(Context context, int attr) {
        TypedValue typedvalueattr = new TypedValue();
        // Passing true follows references to their final value; an unresolved attribute leaves
        // resourceId and data at 0.
        context.getTheme().resolveAttribute(attr, typedvalueattr, true);
        return typedvalueattr.resourceId;
    }
    public static int getDataFromAttr(Context context, int attr) {
        TypedValue typedvalueattr = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedvalueattr, true);
        return typedvalueattr.data;
    }
    public static int getAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        // A newly built TypedValue has data 0, so 0 is what gets passed here as the style
        // resource.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorAccent });
        // Falls back to 0 when colorAccent has no color.
        int color = a.getColor(0, 0);
        // The TypedArray is recycled only after the color has been read from it.
        a.recycle();
        return color;
    }

}
