/*
 * Draws this text view in the asset fonts/Roboto-Bold.ttf. init() ends every constructor, after
 * the superclass has read the XML attributes, and passes the current style along so bold or italic
 * text keeps it on the new face.
 */
package com.misarel.collabtic.view.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView drawn in the bundled Roboto Bold font (fonts/Roboto-Bold.ttf). */
public class TextViewAvenirHeavy extends AppCompatTextView {

    /**
     * Created on first use and then reused by every instance, so the font file is read only once
     * per process.
     */
    private static Typeface typeface;

    public TextViewAvenirHeavy(Context context) {
        super(context);
        init();
    }

    public TextViewAvenirHeavy(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewAvenirHeavy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        }
        setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
