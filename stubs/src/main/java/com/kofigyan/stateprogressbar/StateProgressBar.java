// Stands in for kofigyan StateProgressBar: numbered state circles joined by a line, the states up to the current one filled, with a description under each.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StateProgressBar extends View {
    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);
        private final int value;

        StateNumber(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    private static final int FOREGROUND = Color.parseColor("#4bb649"), BACKGROUND = Color.parseColor("#dbdbdb");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] descriptions = new String[0];
    private int current = 1;
    private float stateSize = dp(25f), numberTextSize = dp(15f), lineThickness = dp(4f), descriptionSize = dp(15f), descriptionTopSpace;

    public StateProgressBar(Context context) {
        super(context);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private void update() {
        requestLayout();
        invalidate();
    }

    public void setStateSize(float size) { stateSize = dp(size); update(); }
    public void setStateNumberTextSize(float size) { numberTextSize = sp(size); update(); }
    public void setStateLineThickness(float thickness) { lineThickness = dp(thickness); update(); }
    public void setDescriptionTopSpaceIncrementer(float space) { descriptionTopSpace = dp(space); update(); }
    public void setStateDescriptionSize(float size) { descriptionSize = sp(size); update(); }
    public void setStateDescriptionData(String[] data) { descriptions = data == null ? new String[0] : data.clone(); update(); }
    public void setCurrentStateNumber(StateNumber number) { current = number.getValue(); update(); }

    private int count() {
        return Math.max(Math.max(descriptions.length, current), 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float h = stateSize + getPaddingTop() + getPaddingBottom() + (descriptions.length > 0 ? descriptionTopSpace + descriptionSize * 1.5f : 0);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) Math.ceil(h), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n, r = stateSize / 2f, cy = getPaddingTop() + r;
        for (int i = 0; i < n - 1; i++) {
            paint.setColor(i + 1 < current ? FOREGROUND : BACKGROUND);
            paint.setStrokeWidth(lineThickness);
            float x = getPaddingLeft() + cell * (i + 0.5f);
            canvas.drawLine(x + r, cy, x + cell - r, cy, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            paint.setColor(i < current ? FOREGROUND : BACKGROUND);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(i < current ? Color.WHITE : Color.BLACK);
            paint.setTextSize(numberTextSize);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
            if (i < descriptions.length && descriptions[i] != null) {
                paint.setColor(i < current ? FOREGROUND : Color.GRAY);
                paint.setTextSize(descriptionSize);
                canvas.drawText(descriptions[i], cx, cy + r + descriptionTopSpace + descriptionSize, paint);
            }
        }
    }
}
