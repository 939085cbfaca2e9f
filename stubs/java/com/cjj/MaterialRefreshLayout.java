// Stand-in for com.cjj.MaterialRefreshLayout (pull-to-refresh / load-more container; not served by any registry).
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling child (the list). Dragging down while the child is at its top, or up while
 * it is at its end, moves the child with the finger; released past the trigger
 * distance it calls the listener's onRefresh / onRefreshLoadMore. While a refresh or load-more is
 * running no other one starts, until finishRefresh() / finishRefreshLoadMore() is called.
 */
public class MaterialRefreshLayout extends FrameLayout {
    /** Drag distance (dp) past which a release triggers refresh or load-more. */
    private static final int TRIGGER_DP = 70;

    private MaterialRefreshListener refreshListener;
    private boolean isRefreshing;
    private boolean isLoadMoreing;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Starts a refresh as if the list had been pulled down. */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    public void finishRefresh() {
        isRefreshing = false;
    }

    public void finishRefreshLoadMore() {
        isLoadMoreing = false;
    }

    private void startRefresh() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (isLoadMoreing) {
            return;
        }
        isLoadMoreing = true;
        if (refreshListener != null) {
            refreshListener.onRefreshLoadMore(this);
        }
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether a drag of dy (positive = down) may start a pull here. */
    private boolean canPull(float dy) {
        if (isRefreshing || isLoadMoreing) {
            return false;
        }
        View content = getContentView();
        if (dy > touchSlop) {
            return content == null || !content.canScrollVertically(-1);
        }
        if (dy < -touchSlop) {
            return content == null || !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull(dy)) {
                    dragging = true;
                }
                if (dragging && content != null) {
                    // The child follows the finger at half speed.
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy >= triggerDistance) {
                        startRefresh();
                    } else if (-dy >= triggerDistance) {
                        startLoadMore();
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
