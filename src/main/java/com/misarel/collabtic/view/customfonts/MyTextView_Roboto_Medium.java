/*
 * Gives this text view the asset fonts/Roboto-Medium.ttf. All three constructors end in init(),
 * which runs after the superclass has read XML attributes, so an existing bold or italic style is
 * carried over to the new face.
 */
package com.misarel.collabtic.view.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in Roboto Medium. */
public class MyTextView_Roboto_Medium extends AppCompatTextView {

    /**
     * Static, so the asset is read once per process and the same Typeface is reused by every
     * instance.
     */
    private static Typeface typeface;

    public MyTextView_Roboto_Medium(Context context) {
        super(context);
        init();
    }

    public MyTextView_Roboto_Medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextView_Roboto_Medium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf");
        }
        setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
