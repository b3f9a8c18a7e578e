/*
 * A text span that swaps in a given Typeface for both drawing and measuring, so layout widths
 * match what is drawn.
 */
package com.misarel.collabtic.utility;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** A span that draws its text in the given Typeface (e.g. a font loaded from assets). */
public class CustomTypeFace extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypeFace(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        // Style bits the old typeface had but the new one lacks; bold text given a regular face
        // yields BOLD, which is then faked below.
        int missing = (old == null ? 0 : old.getStyle()) & ~tf.getStyle();
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs to the right as a synthetic italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
