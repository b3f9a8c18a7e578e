/*
 * Lets the listener's onItemSelected through only after setSelection has raised the picked flag,
 * so the selection callback the framework sends after the first layout is dropped. The listener
 * passed to setOnItemSelectedListener is wrapped and also stored. When setSelection targets the
 * position already selected, AdapterView sends no callback, so reportSame calls the stored
 * listener itself.
 */
package com.misarel.collabtic.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner that reports only the items the user picks (also the one already selected), not the selection the
 * first layout makes by itself: the bulb pickers act on every report.
 */
public class MySpinner extends AppCompatSpinner {
    private OnItemSelectedListener listener;
    /**
     * Raised just before each setSelection and cleared by the first report it lets through, so one
     * setSelection yields at most one callback.
     */
    private boolean picked;

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
        super.setOnItemSelectedListener(l == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!picked) return;
                picked = false;
                l.onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                l.onNothingSelected(parent);
            }
        });
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Read before super.setSelection, which would already have moved the selection and made
        // every call look like a repeat.
        boolean same = position == getSelectedItemPosition();
        picked = true;
        super.setSelection(position, animate);
        if (same) reportSame(position);
    }

    @Override
    public void setSelection(int position) {
        boolean same = position == getSelectedItemPosition();
        picked = true;
        super.setSelection(position);
        if (same) reportSame(position);
    }

    private void reportSame(int position) {
        // Cleared here as well, so a later callback from the framework for this same call is not
        // passed on twice.
        picked = false;
        if (listener != null) listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
}
