package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container the finger can drag anywhere inside its parent. The bounds are read at the first
 * pre-draw (FreeDragPreDrawListener), once the parent has its size.
 */
public class FreeDragView extends FrameLayout {

    private int maxX;
    private int maxY;
    private float lastRawX;
    private float lastRawY;

    public FreeDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnPreDrawListener(new FreeDragPreDrawListener(this));
    }

    /**
     * Reads the area the view may move in: its parent less its own size.
     */
    void initLayout() {
        View parent = (View) getParent();
        maxX = Math.max(0, parent.getWidth() - getWidth());
        maxY = Math.max(0, parent.getHeight() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = getX() + event.getRawX() - lastRawX;
                float y = getY() + event.getRawY() - lastRawY;
                setX(Math.max(0, Math.min(x, maxX)));
                setY(Math.max(0, Math.min(y, maxY)));
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
