// Stand-in for ExpandableRelativeLayout of ExpandableLayout (com.github.aakira.expandablelayout), which is not served here: a RelativeLayout whose height folds away and back.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * Starts expanded. {@link #toggle()} animates the height down to 0 (collapsed) or back up to the
 * height the content needs (expanded); a toggle while an animation runs is ignored.
 */
public class ExpandableRelativeLayout extends RelativeLayout {
    private static final long DURATION_MS = 300;

    private boolean expanded = true;
    private boolean animating;
    /** The layout height it had before it was collapsed, given back when it expands. */
    private int openLayoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    /**
     * This stub only passes attrs on to RelativeLayout, while the library's class also reads its
     * own attributes from them, such as the animation duration and whether it starts expanded.
     */
    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (animating) {
            return;
        }
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (animating) {
            return;
        }
        expanded = true;
        animateHeight(getHeight(), contentHeight(), openLayoutHeight);
    }

    public void collapse() {
        if (animating) {
            return;
        }
        expanded = false;
        if (getLayoutParams() != null) {
            openLayoutHeight = getLayoutParams().height;
        }
        animateHeight(getHeight(), 0, 0);
    }

    /** The height the children need at the current width. */
    private int contentHeight() {
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = getLayoutParams();
        int saved = params == null ? 0 : params.height;
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (params != null) {
            params.height = saved;
        }
        return getMeasuredHeight();
    }

    private void animateHeight(int from, int to, final int finalHeight) {
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null || !isLaidOut()) {
            if (params != null) {
                params.height = finalHeight;
                setLayoutParams(params);
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            params.height = (Integer) a.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                params.height = finalHeight;
                requestLayout();
            }
        });
        animating = true;
        animator.start();
    }
}
