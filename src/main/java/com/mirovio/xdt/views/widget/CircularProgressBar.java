/*
 * A ring view that shows progress against a maximum. setProgress clamps the value to 0..max, tells
 * the optional listener the value, the max and their rate, and invalidates. onDraw then draws a
 * faint full ring with a white arc over it, whose length is progress/max of the circle. setMax
 * calls setProgress again, so changing the max re-clamps the stored value and also notifies the
 * listener. Both paints are set up once in the constructor and reused on every draw.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class CircularProgressBar extends View {

    public interface OnProgressChangeListener {
        /**
         * rate is progress / max, from 0 to 1.
         */
        void onProgressChanged(int progress, int max, float rate);
    }

    private static final int BACKGROUND_COLOR = 0x40FFFFFF;
    private static final int PROGRESS_COLOR = 0xFFFFFFFF;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int max = 100;
    private int progress;
    private OnProgressChangeListener listener;

    public CircularProgressBar(Context context) {
        super(context);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(BACKGROUND_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A max below 1 counts as 1. The progress is kept within the new max.
     */
    public void setMax(int max) {
        // A zero or negative max would make the rate and the sweep in onDraw divide by zero; for
        // example, setMax(0) stores 1.
        this.max = Math.max(1, max);
        // This re-clamps the current value under the new max: progress 80 followed by setMax(50)
        // leaves 50, and the listener hears rate 1.0.
        setProgress(progress);
    }

    /**
     * Clamped to 0..max; the listener hears the new value and its rate.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        if (listener != null) {
            // The cast comes before the division, since int division would give 0 for anything
            // below max; 25 of 100 gives 0.25.
            listener.onProgressChanged(this.progress, max, (float) this.progress / max);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so pulling the oval in by half the stroke width
        // keeps the whole ring inside the view.
        float inset = progressPaint.getStrokeWidth() / 2;
        // The ring fits the largest centred square. In a 200x100 view, size is 100 and left is 50
        // plus the inset.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // An angle of -90 starts at 12 o'clock, because 0 is 3 o'clock. The 360f forces float
        // math, so 25 of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
    }
}
