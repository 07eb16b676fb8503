/*
 * Stand-in for the support library's android.support.v4.widget.DrawerLayout (support-v4 r7 lacks it),
 * written from this project's callers (DeliveryActivity and layout activity_delivery): a FrameLayout whose
 * child with layout_gravity start/left is the drawer; it is hidden while closed and shown over the
 * content while open, and a tap beside it closes it. No sliding, no scrim.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (isDrawer(child)) {
            // 抽屉默认关闭；可点击，以免点在抽屉上的触摸落到下面的内容上
            child.setVisibility(GONE);
            child.setClickable(true);
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // No drawer on that side is ignored here; the support library throws
        // IllegalArgumentException.
        if (drawer != null) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    public boolean isDrawerOpen(View drawer) {
        // Any view is accepted here; the library throws for a view that is not a drawer.
        return drawer.getVisibility() == VISIBLE;
    }

    /** 抽屉打开时，点在抽屉外面关闭它，下面的内容收不到这次触摸 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = findDrawer(Gravity.LEFT);
        return drawer != null && drawer.getVisibility() == VISIBLE && ev.getX() > drawer.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            closeDrawer(Gravity.LEFT);
        }
        return true;
    }

    /** Left-to-right only: start and left both carry Gravity.LEFT in their horizontal bits. */
    private static int side(int gravity) {
        return gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private static boolean isDrawer(View child) {
        int side = side(((LayoutParams) child.getLayoutParams()).gravity);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(((LayoutParams) child.getLayoutParams()).gravity) == side(gravity)) {
                return child;
            }
        }
        return null;
    }
}
