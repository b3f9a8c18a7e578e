/*
 * EditText showing its text in Roboto Regular from the app assets. All constructors go through
 * init, which loads the font a single time into a static field and then reuses it for every later
 * instance.
 */
package com.misarel.collabtic.view.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText in Roboto Regular. */
public class EditText_Roboto_Regular extends AppCompatEditText {

    private static Typeface typeface;

    public EditText_Roboto_Regular(Context context) {
        super(context);
        init();
    }

    public EditText_Roboto_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditText_Roboto_Regular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
        }
        // Preserves any bold or italic style set in XML, defaulting to NORMAL when the view has no
        // typeface.
        setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
