// Stands in for MPAndroidChart's Description: the chart's description label, which can be turned off.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
