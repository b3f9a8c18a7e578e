/*
 * Draws this edit field's text in the asset fonts/Roboto-Regular.ttf. The constructors call init()
 * after the superclass has processed the XML attributes, so a bold or italic style given there
 * carries over to the new face.
 */
package com.misarel.collabtic.view.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText drawn in the bundled Roboto Regular font (fonts/Roboto-Regular.ttf). */
public class EditViewAvenirRoman extends AppCompatEditText {

    /**
     * One Typeface for all instances, read from assets the first time any of them is built.
     */
    private static Typeface typeface;

    public EditViewAvenirRoman(Context context) {
        super(context);
        init();
    }

    public EditViewAvenirRoman(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditViewAvenirRoman(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
        }
        setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
