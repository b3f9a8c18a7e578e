// Stands in for angads25 LabeledSwitch: a rounded on/off switch showing labelOn or labelOff (xml attributes), toggled by a tap, telling its OnToggledListener.
package com.github.angads25.toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class LabeledSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private int colorOn = Color.parseColor("#FF4081"), colorOff = Color.WHITE;
    private String labelOn = "ON", labelOff = "OFF";
    private OnToggledListener listener;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            String value = res != 0 ? context.getString(res) : attrs.getAttributeValue(i);
            if ("textOn".equals(name) || "labelOn".equals(name)) labelOn = value;
            else if ("textOff".equals(name) || "labelOff".equals(name)) labelOff = value;
            else if ("on".equals(name)) on = attrs.getAttributeBooleanValue(i, false);
        }
        // A tap flips the state and redraws at once in this stub, with no sliding animation of the
        // thumb as in angads25's switch.
        setOnClickListener(v -> {
            setOn(!on);
            if (listener != null) listener.onSwitched(this, on);
        });
    }

    public void setOnToggledListener(OnToggledListener listener) { this.listener = listener; }
    public boolean isOn() { return on; }
    public void setOn(boolean on) { this.on = on; invalidate(); }
    public int getColorOn() { return colorOn; }
    public void setColorOn(int color) { colorOn = color; invalidate(); }
    public int getColorOff() { return colorOff; }
    public void setColorOff(int color) { colorOff = color; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize((int) (72 * dp), widthMeasureSpec), resolveSize((int) (30 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f, inset = h / 10f;
        paint.setColor(on ? colorOn : colorOff);
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        paint.setColor(on ? colorOff : colorOn);
        canvas.drawCircle(on ? w - r : r, r, r - inset, paint);
        paint.setColor(Color.alpha(colorOff) == 0 || !on ? colorOn : colorOff);
        paint.setTextSize(h * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(on ? labelOn : labelOff, on ? (w - h) / 2f : (w + h) / 2f, r - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
