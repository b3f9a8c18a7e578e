// Stands in for MPAndroidChart's Legend: holds the legend's style; the PieChart stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside, enabled = true;
    private float xEntrySpace, yEntrySpace, yOffset, textSize;
    private int textColor;

    public void setVerticalAlignment(LegendVerticalAlignment value) { verticalAlignment = value; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }
    public void setOrientation(LegendOrientation value) { orientation = value; }
    public void setDrawInside(boolean value) { drawInside = value; }
    public void setXEntrySpace(float value) { xEntrySpace = value; }
    public void setYEntrySpace(float value) { yEntrySpace = value; }
    public void setYOffset(float value) { yOffset = value; }
    public void setTextColor(int value) { textColor = value; }
    public void setTextSize(float value) { textSize = value; }
    public void setEnabled(boolean value) { enabled = value; }
}
