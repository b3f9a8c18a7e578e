/*
 * Draws one grey dot per ViewPager page and an accent dot that slides between them as the pager
 * scrolls. setViewPager moves the listener to the new pager and remeasures, because the dot count
 * comes from its adapter. The scroll callbacks store page and offset and redraw, and onDraw places
 * the moving dot at their sum.
 */
package com.misarel.collabtic.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A row of dots under a ViewPager, one per page, with the current page filled. */
public class FeatureCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;
    /**
     * Fraction of the way towards the next page, so the current dot can sit between two dots
     * mid-swipe.
     */
    private float pageOffset;
    private boolean centered;

    public FeatureCirclePageIndicator(Context context) {
        this(context, null);
    }

    public FeatureCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        currentPaint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        pagePaint.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    private int getCount() {
        // No pager or no adapter counts as zero pages, so nothing is drawn.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Diameters plus two-radius gaps. For example, 3 dots of radius 4 px give 24 + 16 + 1 = 41
        // px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius * 2 + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float spacing = radius * 4;
        float left = getPaddingLeft() + radius;
        if (centered) {
            // Shifts the first centre by half the unused width. A 100 px content width with 3 dots
            // of radius 4 adds (100 - 32 - 8) / 2 = 30 px.
            left += ((getWidth() - getPaddingLeft() - getPaddingRight()) - (count - 1) * spacing - 2 * radius) / 2f;
        }
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, radius, pagePaint);
        }
        // Drawn last, so it covers a grey dot; page 1 at offset 0.5 centres it halfway between
        // dots 1 and 2.
        canvas.drawCircle(left + (currentPage + pageOffset) * spacing, cy, radius, currentPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
