// Stands in for roughike BottomBarTab: one tab (icon over title) of the BottomBar stand-in, with a count badge.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends FrameLayout {
    private final ImageView icon;
    private final TextView title, badge;
    private final int activeColor;
    private boolean active, badgeHidesWhenActive = true;
    private int badgeCount;

    BottomBarTab(Context context, int id, int iconRes, String titleText) {
        super(context);
        setId(id);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        activeColor = a.getColor(0, Color.BLACK);
        a.recycle();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        if (iconRes != 0) icon.setImageResource(iconRes);
        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        column.addView(title);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        setBadgeBackgroundColor(Color.RED);
        badge.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.leftMargin = dp(18);
        lp.topMargin = dp(2);
        addView(badge, lp);
        setActive(false);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    void setActive(boolean active) {
        this.active = active;
        setSelected(active);
        int color = active ? activeColor : 0xFF666666;
        icon.setColorFilter(color);
        title.setTextColor(color);
        title.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        updateBadge();
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        updateBadge();
    }

    public void removeBadge() {
        setBadgeCount(0);
    }

    public void setBadgeBackgroundColor(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(8));
        badge.setBackground(bg);
    }

    public void setBadgeHidesWhenActive(boolean hides) {
        badgeHidesWhenActive = hides;
        updateBadge();
    }

    private void updateBadge() {
        badge.setText(String.valueOf(badgeCount));
        badge.setVisibility(badgeCount > 0 && !(active && badgeHidesWhenActive) ? VISIBLE : GONE);
    }
}
