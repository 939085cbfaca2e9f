/*
 * A ScrollView that forwards each scroll step to a change listener and turns the stream of steps
 * into start and stop events. The first step after rest sets scrolling and fires onScrollStarted.
 * Each step, and each finger lift while scrolling, reposts stopCheck. That runnable reports a stop
 * only once the finger is up and scrollY has not moved since the check was scheduled. Otherwise it
 * records the new scrollY and looks again STOP_CHECK_MILLIS later. The touch handler, the scroll
 * callback and the runnable share touching, scrolling and lastScrollY, and all of them run on the
 * UI thread.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll step, and the start and the end of a scroll: it has
 * stopped when the finger is up and the position stayed the same for STOP_CHECK_MILLIS.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Same callback as OnScrollChangeListener, whose setter takes it.
     */
    public interface OnScrollChangedListener extends OnScrollChangeListener {
    }

    public interface OnScrollStopListener {
        void onScrollStarted();

        /**
         * position is {scrollX, scrollY} where the scroll came to rest.
         */
        void onScrollStopped(ObservableScrollView scrollView, int[] position);
    }

    public interface OnScrollStoppedListener {
        void onScrollStopped(ObservableScrollView scrollView);
    }

    private static final long STOP_CHECK_MILLIS = 100;

    private OnScrollChangeListener scrollChangeListener;
    private OnScrollStopListener scrollStopListener;
    private boolean scrolling;
    private boolean touching;
    private int lastScrollY;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // Only the vertical position is compared. At scrollY 300 that is still 300 a check
            // later, with the finger up, the scroll counts as stopped.
            if (!touching && lastScrollY == getScrollY()) {
                scrolling = false;
                if (scrollStopListener != null) {
                    scrollStopListener.onScrollStopped(ObservableScrollView.this, new int[]{getScrollX(), getScrollY()});
                }
            } else {
                lastScrollY = getScrollY();
                // The check reschedules itself, so it keeps polling while the finger is down or a
                // fling is still moving.
                postDelayed(this, STOP_CHECK_MILLIS);
            }
        }
    };

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setOnScrollStopListener(OnScrollStopListener listener) {
        this.scrollStopListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        // The scrolling flag makes onScrollStarted fire once per scroll; it is cleared only when
        // stopCheck reports the stop.
        if (!scrolling) {
            scrolling = true;
            if (scrollStopListener != null) {
                scrollStopListener.onScrollStarted();
            }
        }
        scheduleStopCheck();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (scrolling) {
                    // Lifting the finger restarts the wait. A finger held still and then lifted
                    // gets its stop about 100 ms after the lift.
                    scheduleStopCheck();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void scheduleStopCheck() {
        // Cancelling first keeps a single pending check. Each scroll step pushes it back, so
        // during a fling it fires about 100 ms after the last step.
        removeCallbacks(stopCheck);
        lastScrollY = getScrollY();
        postDelayed(stopCheck, STOP_CHECK_MILLIS);
    }
}
