package com.mirovio.xdt.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Material style circular progress. Until setProgress gets a value from 0 to 1 it spins (an arc
 * that turns and grows); with a value it shows that share of the ring, e.g. 0.25 a quarter.
 */
public class MaterialProgressBar extends View {

    private static final int COLOR = 0xFF2196F3;
    private static final long TURN_MILLIS = 1333;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Negative while indeterminate.
     */
    private float progress = -1f;

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(COLOR);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    public void setProgress(float progress) {
        this.progress = Math.min(progress, 1f);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);

        if (progress >= 0) {
            canvas.drawArc(oval, -90, 360 * progress, false, paint);
        } else {
            // One turn per TURN_MILLIS; the arc grows from 20 to 280 degrees and back.
            float phase = (SystemClock.uptimeMillis() % TURN_MILLIS) / (float) TURN_MILLIS;
            float sweep = 20 + 260 * (phase < 0.5f ? phase * 2 : (1 - phase) * 2);
            canvas.drawArc(oval, 360 * phase - 90, sweep, false, paint);
            if (getVisibility() == VISIBLE) {
                postInvalidateDelayed(16);
            }
        }
    }
}
