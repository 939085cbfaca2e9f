/*
 * Builds its single scroll child in code: a vertical container with the header frame on top and
 * the content view below it. onTouchEvent follows a pull that starts while scrolled to the top and
 * grows the header frame by half the drag distance. On release, restoreHeader animates the frame
 * back to headerHeight. Pulling only works after setHeaderViewSize has been given a positive
 * height.
 */
package com.mirovio.xdt.views.ipulltozoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Scroll view with a header on top of its content. The header holds a zoom view (background)
 * under the header view. Pulling down while at the top makes the header taller, so the zoom
 * view grows with it; on release the header springs back to the size given to
 * setHeaderViewSize.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    private static final long RESTORE_MILLIS = 200;

    private final LinearLayout rootContainer;
    private final FrameLayout headerContainer;
    private View zoomView;
    private View headerView;
    private View contentView;

    /**
     * The resting height from setHeaderViewSize. It is 0 until that call, and 0 turns all pull
     * handling off.
     */
    private int headerHeight;
    private boolean pulling;
    /**
     * Taken at the first move seen while at the top, not at ACTION_DOWN, so the header grows only
     * with the movement made after the list reached the top.
     */
    private float pullStartY;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        // A ScrollView holds only one child, so the header and the content both live in
        // rootContainer. The header is added first so it sits above the content.
        rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rootContainer, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The header's resting size in px.
     */
    public void setHeaderViewSize(int width, int height) {
        headerHeight = height;
        headerContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            headerContainer.removeView(headerView);
        }
        headerView = view;
        headerContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Placed under the header view and sized with the header.
     */
    public void setZoomView(View view) {
        if (zoomView != null) {
            headerContainer.removeView(zoomView);
        }
        zoomView = view;
        // Index 0 puts the zoom view behind the header view in the FrameLayout, so the header view
        // draws on top of it.
        headerContainer.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View view) {
        if (contentView != null) {
            rootContainer.removeView(contentView);
        }
        contentView = view;
        rootContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerHeight > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (!pulling) {
                            pulling = true;
                            pullStartY = ev.getY();
                        }
                        // Example: with headerHeight 300 and the finger 120 px below pullStartY,
                        // the header becomes 300 + 60 = 360.
                        float distance = ev.getY() - pullStartY;
                        if (distance > 0) {
                            // Half the finger's way, so the header follows with resistance.
                            setHeaderHeight(headerHeight + (int) (distance / 2));
                            // Consuming the move keeps the ScrollView from scrolling while the
                            // header stretches.
                            return true;
                        }
                        // Dragging back up past the start point snaps the header to its resting
                        // height and lets the ScrollView handle the move.
                        setHeaderHeight(headerHeight);
                    } else {
                        // Once scrolled away from the top, the pull ends. A later return to the
                        // top starts a new pull from a new pullStartY.
                        pulling = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pulling) {
                        pulling = false;
                        // Only a header taller than its resting height needs to spring back. The
                        // release is then consumed, so the ScrollView does not also act on it.
                        if (headerContainer.getLayoutParams().height > headerHeight) {
                            restoreHeader();
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        // Skips the layout pass when the height has not changed, which happens often during moves
        // at the top.
        if (params.height != height) {
            params.height = height;
            headerContainer.setLayoutParams(params);
        }
    }

    private void restoreHeader() {
        // Animates from the current stretched height down to headerHeight over RESTORE_MILLIS,
        // slowing toward the end. Each frame goes through setHeaderHeight.
        ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getLayoutParams().height, headerHeight);
        animator.setDuration(RESTORE_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
