/*
 * EditText whose text uses Roboto Medium from the app assets. Each constructor calls init, which
 * creates the font only once into a static field shared by every instance and then applies it.
 */
package com.misarel.collabtic.view.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText in Roboto Medium. */
public class EditText_Roboto_Meidum extends AppCompatEditText {

    private static Typeface typeface;

    public EditText_Roboto_Meidum(Context context) {
        super(context);
        init();
    }

    public EditText_Roboto_Meidum(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditText_Roboto_Meidum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf");
        }
        // Falls back to NORMAL when no typeface exists yet, otherwise keeps the inherited bold or
        // italic style.
        setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
