// Stands in for florent37 ViewTooltip: a rounded coloured text bubble shown beside a view in a PopupWindow, hidden after a delay when asked.
package com.github.florent37.viewtooltip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ViewTooltip {
    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    private final View anchor;
    private Position position = Position.BOTTOM;
    private String text = "";
    private int color = Color.parseColor("#1F7C82"), corner = 30;
    private boolean autoHide, shadow = true;
    private long duration;

    private ViewTooltip(View anchor) {
        this.anchor = anchor;
    }

    /**
     * The fragment argument is ignored in this stub, which shows the bubble in a PopupWindow
     * anchored to the view, unlike florent37 ViewTooltip, which uses the fragment's activity
     * window to place its tooltip.
     */
    public static ViewTooltip on(Fragment fragment, View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) { this.autoHide = autoHide; this.duration = duration; return this; }
    public ViewTooltip corner(int corner) { this.corner = corner; return this; }
    public ViewTooltip position(Position position) { this.position = position; return this; }
    public ViewTooltip text(String text) { this.text = text; return this; }
    public ViewTooltip color(int color) { this.color = color; return this; }
    public ViewTooltip withShadow(boolean shadow) { this.shadow = shadow; return this; }

    /**
     * The bubble is a plain rounded rectangle with no arrow pointing at the anchor, unlike the
     * florent37 tooltip, which draws an arrow toward the view.
     */
    public void show() {
        TextView bubble = new TextView(anchor.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, anchor.getResources().getDisplayMetrics());
        bubble.setPadding(pad * 2, pad, pad * 2, pad);
        bubble.setTextColor(Color.WHITE);
        bubble.setText(text);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(corner);
        bubble.setBackground(bg);
        if (shadow) bubble.setElevation(pad / 2f);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = bubble.getMeasuredWidth(), h = bubble.getMeasuredHeight();
        PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        bubble.setOnClickListener(v -> popup.dismiss());
        int x, y;
        switch (position) {
            case TOP: x = (anchor.getWidth() - w) / 2; y = -anchor.getHeight() - h; break;
            case LEFT: x = -w; y = -(anchor.getHeight() + h) / 2; break;
            case RIGHT: x = anchor.getWidth(); y = -(anchor.getHeight() + h) / 2; break;
            default: x = (anchor.getWidth() - w) / 2; y = 0;
        }
        popup.showAsDropDown(anchor, x, y);
        if (autoHide) anchor.postDelayed(() -> { if (popup.isShowing()) popup.dismiss(); }, duration);
    }
}
