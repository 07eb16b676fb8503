/*
 * Builds a row of equal-width titles, one per pager page, and draws a line under them that tracks
 * the pager's scroll. setTabItemTitles creates the titles and setViewPager installs a page-change
 * listener; the listener stores the page and scroll fraction and repaints, and dispatchDraw turns
 * those two values into the line's left edge. The selected title gets main_color and the others
 * the default colors captured while building the titles. Titles and pager can be set in either
 * order, because both calls re-highlight from the stored position.
 */
package com.norlario.delivery.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.delivery.R;

import java.util.List;

/**
 * 选项卡指示器: one title per page, a line under the current page that follows the swipe, and a
 * tap on a title turns the pager to that page.
 */
public class ViewPagerLineIndicator extends LinearLayout {

    /**
     * Line thickness in dp; the constructor converts it to pixels.
     */
    private static final int LINE_HEIGHT_DP = 2;

    private final Paint linePaint = new Paint();
    private final int lineHeight;
    private final int selectedColor;
    /**
     * Default text colors of a freshly made title, captured in setTabItemTitles and used by
     * highLight for every unselected title.
     */
    private ColorStateList normalColors;

    private ViewPager viewPager;
    /**
     * Page the line starts at and how far (0..1) it has moved towards the next one.
     */
    private int position;
    private float positionOffset;

    public ViewPagerLineIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerLineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        selectedColor = getResources().getColor(R.color.main_color);
        linePaint.setColor(selectedColor);
        // The cast truncates: density 3.0 gives 6 px, and density 1.5 gives 3 px.
        lineHeight = (int) (LINE_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * 设置标题, 每个标题占相同宽度
     */
    public void setTabItemTitles(List<String> titles) {
        // Drops earlier titles, so a repeat call replaces them instead of appending to them.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // The loop index copied into a final local so the click lambda can capture it.
            final int page = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(titles.get(i));
            // A tap only turns the pager; the highlight and the line follow through the pager's
            // listener. Before setViewPager the tap does nothing.
            tv.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Overwritten on each pass, so the last title's defaults serve for all unselected
            // titles.
            normalColors = tv.getTextColors();
            // Width 0 with weight 1 gives each title an equal share of the row.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highLight(position);
    }

    /**
     * 关联ViewPager, 并翻到pos页
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        this.viewPager = viewPager;
        // setOnPageChangeListener keeps a single listener, so a second call replaces the first
        // one's listener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Swiping halfway from page 1 towards page 2 reports position 1 and offset 0.5.
                ViewPagerLineIndicator.this.position = position;
                ViewPagerLineIndicator.this.positionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Also set here, since a jump without scrolling (setCurrentItem before layout)
                // reports no onPageScrolled.
                ViewPagerLineIndicator.this.position = position;
                ViewPagerLineIndicator.this.positionOffset = 0;
                highLight(position);
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(pos);
        // Reads the page back instead of using pos, so the line starts on the page the pager
        // actually took.
        position = viewPager.getCurrentItem();
        highLight(position);
        invalidate();
    }

    /**
     * Colors the title at index selected; an index outside the children highlights none.
     */
    private void highLight(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            if (i == selected) {
                tv.setTextColor(selectedColor);
            } else {
                tv.setTextColor(normalColors);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the line paints over the bottom of the titles.
        super.dispatchDraw(canvas);
        int count = getChildCount();
        // With no titles there is no width to divide.
        if (count == 0) return;
        float tabWidth = (float) getWidth() / count;
        // With a width of 900 and 3 titles, tabWidth is 300; position 1 with offset 0.5 gives a
        // left edge of 450 and a line from 450 to 750.
        float left = (position + positionOffset) * tabWidth;
        // The line fills the bottom lineHeight pixels of the view.
        canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth, getHeight(), linePaint);
    }
}
