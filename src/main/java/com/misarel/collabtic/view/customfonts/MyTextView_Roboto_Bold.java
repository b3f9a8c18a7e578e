/*
 * TextView showing its text in Roboto Bold from the app assets. Every constructor calls init,
 * which creates the font only on first use and shares it through a static field with all later
 * instances.
 */
package com.misarel.collabtic.view.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in Roboto Bold. */
public class MyTextView_Roboto_Bold extends AppCompatTextView {

    private static Typeface typeface;

    public MyTextView_Roboto_Bold(Context context) {
        super(context);
        init();
    }

    public MyTextView_Roboto_Bold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextView_Roboto_Bold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        }
        // Keeps the style from XML attributes, or NORMAL when there is no current typeface, on top
        // of the loaded font.
        setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
