// Stands in for MPAndroidChart's PieChart: draws the slices of its PieData as a ring with entry labels, and reports the tapped slice to its OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    /**
     * The description and legend can be set up but onDraw never draws them, unlike MPAndroidChart,
     * which draws the description text and the legend around the pie.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] offsets = new float[4];
    private PieData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues, drawHole = true, drawCenterText = true, rotationEnabled = true, highlightPerTap = true;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100, entryLabelColor = Color.WHITE;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f, dragDecelerationFrictionCoef = 0.9f;
    private float entryLabelTextSize = dp(13f);
    private Typeface entryLabelTypeface;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets[0] = dp(left); offsets[1] = dp(top); offsets[2] = dp(right); offsets[3] = dp(bottom);
    }
    /**
     * The coefficient is stored but never read, since this stub has no drag rotation or fling;
     * MPAndroidChart uses it to slow the spin after a drag.
     */
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    /**
     * No centre text is drawn in this stub whatever this flag holds, unlike MPAndroidChart, which
     * draws the centre text inside the hole when this is enabled.
     */
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    /**
     * A drag never rotates the pie in this stub whatever this flag holds, unlike MPAndroidChart,
     * which turns the chart with the finger when rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTypeface(Typeface typeface) { entryLabelTypeface = typeface; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = dp(size); }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    public void setData(PieData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        highlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : data.getDataSet().getEntries()) sum += Math.abs(e.getValue());
        return sum;
    }

    private RectF circle() {
        float left = getPaddingLeft() + offsets[0], top = getPaddingTop() + offsets[1];
        float w = getWidth() - getPaddingRight() - offsets[2] - left, h = getHeight() - getPaddingBottom() - offsets[3] - top;
        float r = Math.max(0, Math.min(w, h) / 2f - dp(data == null ? 0 : data.getDataSet().getSelectionShift()));
        float cx = left + w / 2f, cy = top + h / 2f;
        return new RectF(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntries().isEmpty()) return;
        PieDataSet set = data.getDataSet();
        float sum = total();
        if (sum <= 0) return;
        RectF box = circle();
        float r = box.width() / 2f, angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = 360f * Math.abs(set.getEntries().get(i).getValue()) / sum;
            RectF slice = new RectF(box);
            if (highlight != null && (int) highlight.getX() == i) {
                float s = dp(set.getSelectionShift());
                slice.inset(-s, -s);
            }
            paint.setColor(set.getColor(i));
            canvas.drawArc(slice, angle, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), r * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), r * holeRadius / 100f, paint);
        }
        text.setTextAlign(Paint.Align.CENTER);
        float labelR = drawHole ? r * (1 + holeRadius / 100f) / 2f : r * 0.6f;
        angle = rotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = 360f * Math.abs(e.getValue()) / sum;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = box.centerX() + (float) (labelR * Math.cos(mid)), y = box.centerY() + (float) (labelR * Math.sin(mid));
            if (data.getValueTextSize() > 0) {
                text.setColor(data.getValueTextColor());
                text.setTextSize(dp(data.getValueTextSize()));
                text.setTypeface(data.getValueTypeface());
                canvas.drawText(data.format(usePercentValues ? 100f * Math.abs(e.getValue()) / sum : e.getValue()), x, y, text);
                y += text.getTextSize();
            }
            if (e.getLabel() != null) {
                text.setColor(entryLabelColor);
                text.setTextSize(entryLabelTextSize);
                text.setTypeface(entryLabelTypeface);
                canvas.drawText(e.getLabel(), x, y, text);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !highlightPerTap) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        RectF box = circle();
        float dx = event.getX() - box.centerX(), dy = event.getY() - box.centerY();
        double dist = Math.hypot(dx, dy), r = box.width() / 2f;
        int index = -1;
        if (dist <= r && (!drawHole || dist >= r * holeRadius / 100f)) {
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle, sum = total(), start = 0;
            angle = ((angle % 360f) + 360f) % 360f;
            for (int i = 0; i < data.getDataSet().getEntries().size() && index < 0; i++) {
                start += 360f * Math.abs(data.getDataSet().getEntries().get(i).getValue()) / sum;
                if (angle <= start) index = i;
            }
        }
        if (index < 0 || (highlight != null && (int) highlight.getX() == index)) {
            highlightValues(null);
            if (listener != null) listener.onNothingSelected();
        } else {
            Highlight h = new Highlight(index);
            highlightValues(new Highlight[]{h});
            if (listener != null) listener.onValueSelected(data.getDataSet().getEntries().get(index), h);
        }
        performClick();
        return true;
    }
}
