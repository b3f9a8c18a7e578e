/*
 * Turns a finger lifted over one of a TextView's compound drawables into an onDrawableClick call
 * with that drawable's index. For each drawable that is present, onTouch builds a strip along the
 * matching edge, as deep as the padding plus the drawable, grows it by fuzz and tests the lift
 * point. The first hit wins and consumes the event.
 */
package com.misarel.collabtic.view.customview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener for a TextView/EditText that reports taps on its compound drawables:
 * position 0 left, 1 top, 2 right, 3 bottom; fuzz widens each drawable's hit area by that many pixels.
 */
public abstract class CompoundDrawableClickListener implements View.OnTouchListener {

    private final int fuzz;

    public CompoundDrawableClickListener(int fuzz) {
        this.fuzz = fuzz;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP counts, so a press, move or cancel never fires a click and is left to the
        // view. Views that are not TextViews are ignored.
        if (!(view instanceof TextView) || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        TextView textView = (TextView) view;
        Drawable[] drawables = textView.getCompoundDrawables();
        int x = (int) event.getX();
        int y = (int) event.getY();
        int width = view.getWidth();
        int height = view.getHeight();
        // getCompoundDrawables returns left, top, right, bottom in that order, and the switch
        // indices follow it. Where strips overlap the earlier edge wins: a tap in the top-left
        // corner that lies in both the left and top strips reports 0.
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable == null) {
                continue;
            }
            Rect bounds = drawable.getBounds();
            Rect hit;
            switch (i) {
                case 0:
                    hit = new Rect(0, 0, view.getPaddingLeft() + bounds.width(), height);
                    break;
                case 1:
                    hit = new Rect(0, 0, width, view.getPaddingTop() + bounds.height());
                    break;
                case 2:
                    // Example: width 300, right padding 20 and a drawable 24 wide give a strip
                    // from x 256 to 300.
                    hit = new Rect(width - view.getPaddingRight() - bounds.width(), 0, width, height);
                    break;
                default:
                    hit = new Rect(0, height - view.getPaddingBottom() - bounds.height(), width, height);
                    break;
            }
            // Negative insets enlarge the rectangle by fuzz on every side, so fuzz 10 turns that
            // strip into x 246 to 310.
            hit.inset(-fuzz, -fuzz);
            if (hit.contains(x, y)) {
                onDrawableClick(view, i);
                return true;
            }
        }
        return false;
    }

    protected abstract void onDrawableClick(View view, int position);
}
