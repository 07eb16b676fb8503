package com.norlario.delivery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlario.delivery.R;

/**
 * 加载提示层: a spinner with a message in the middle of the layout. While shown it takes the
 * taps, so nothing under it can be pressed. Hidden until showPromptLoading.
 */
public class PromptLayout extends FrameLayout {

    /**
     * Black with alpha 0x99 (153 of 255, about 60%): a translucent dark box.
     */
    private static final int BOX_COLOR = 0x99000000;

    private TextView tv_prompt;

    public PromptLayout(Context context) {
        this(context, null);
    }

    public PromptLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16dp in pixels, truncated: 32px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(BOX_COLOR);
        box.addView(new ProgressBar(context));
        tv_prompt = new TextView(context);
        tv_prompt.setTextColor(getResources().getColor(R.color.white));
        box.addView(tv_prompt);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A clickable layer consumes the taps itself, so none reach the views under it while it is
        // shown.
        setClickable(true);
        setVisibility(GONE);
    }

    /**
     * Moves the prompt onto the window's decor view, so it covers the whole window above
     * everything the activity's layout holds. Activities call it once after binding.
     */
    public void create(View decorView) {
        // Calling again with the same decor view does nothing. A decor view that is not a
        // ViewGroup is ignored, and the layout stays where it is.
        if (decorView instanceof ViewGroup && getParent() != decorView) {
            // A view can have only one parent, so it is taken out of the activity's layout first;
            // addView throws otherwise.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            ((ViewGroup) decorView).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 显示加载提示
     */
    public void showPromptLoading(String prompt) {
        // The text is set before showing, so the previous message never appears.
        tv_prompt.setText(prompt);
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏加载提示
     */
    public void hidePromptLoading() {
        setVisibility(GONE);
    }
}
