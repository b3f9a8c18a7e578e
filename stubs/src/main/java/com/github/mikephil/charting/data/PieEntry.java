// Stands in for MPAndroidChart's PieEntry: a slice value with its label and icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private final String label;
    private final Drawable icon;

    public PieEntry(float value, String label, Drawable icon) {
        super(value);
        this.label = label;
        this.icon = icon;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
