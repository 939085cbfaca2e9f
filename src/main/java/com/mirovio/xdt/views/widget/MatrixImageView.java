/*
 * Image view that lets the user pan with one finger, pinch-zoom with two and double-tap to zoom,
 * and can outline itself in red. The inner MatrixTouchListener handles raw touches and edits the
 * image matrix, then passes events on to a GestureDetector. Its GestureListener turns taps into
 * double-tap zoom and click callbacks. Both inner classes share the outer view's savedMatrix,
 * imageWidth and imageHeight, which setImageBitmap fills as the baseline for resets and bounds.
 * The first touch switches the scale type from CENTER_CROP to MATRIX so later setImageMatrix calls
 * take effect.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 此类继承自ImageView 添加多点触控后对图片进行放大缩小拖动操作
 * 使用本类的setIsDrawBorder可显示图片边框
 */
@SuppressWarnings("ALL")
public class MatrixImageView extends ImageView
{
    /**
     * Snapshot of the image matrix taken in setImageBitmap; release restores it when zoomed below
     * its scale, and double-tap zooms relative to it.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * Bitmap size in pixels, set only in setImageBitmap; fitToBounds and the drag bounds check see
     * zero until a bitmap is set this way.
     */
    private float imageWidth;
    private float imageHeight;
    /**
     * Optional; every call site checks it for null, so taps and out-of-bounds drags are simply
     * dropped when none is set.
     */
    private OnImageViewClickListener listener;
    private GestureDetector gestureDetector;
    private Paint borderPaint;
    private static final String TAG = "MatrixImageView";
    private boolean drawBorder = false;

    public void setOnImageViewClickListener(OnImageViewClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only recolours the border: onDraw always draws the four edges, using a transparent paint
     * when this is false. postInvalidate allows calling this off the UI thread.
     */
    public void setIsDrawBorder(boolean drawBorder)
    {
        this.drawBorder = drawBorder;
        postInvalidate();
    }

    public MatrixImageView(Context context)
    {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The same MatrixTouchListener instance is the view's touch listener and the one
     * GestureListener calls, so double-tap zoom writes to the same working matrix as dragging and
     * pinching.
     */
    public MatrixImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        MatrixTouchListener touchListener = new MatrixTouchListener();
        setOnTouchListener(touchListener);
        gestureDetector = new GestureDetector(getContext(), new GestureListener(touchListener));
        setBackgroundColor(Color.WHITE);
        this.setScaleType(ImageView.ScaleType.CENTER_CROP);
        initBorderPaint();
    }

    private void initBorderPaint()
    {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        // The stroke is centred on the edge lines drawn in onDraw, so part of its width lies
        // outside the view.
        borderPaint.setStrokeWidth(10);
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        super.setImageBitmap(bm);
        // Reads the matrix ImageView derived for the new bitmap under the current scale type,
        // which becomes the reset baseline. bm must not be null, since its width and height are
        // read below.
        savedMatrix.set(getImageMatrix());
        float[] values = new float[9];
        savedMatrix.getValues(values);
        imageWidth = bm.getWidth();
        imageHeight = bm.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (drawBorder)
            borderPaint.setColor(Color.RED);
        else
            borderPaint.setColor(Color.TRANSPARENT);
        canvas.drawLine(0, 0, getWidth(), 0, borderPaint);
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), borderPaint);
        canvas.drawLine(getWidth(), getHeight(), 0, getHeight(), borderPaint);
        canvas.drawLine(0, getHeight(), 0, 0, borderPaint);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        private final MatrixTouchListener touchListener;

        public GestureListener(MatrixTouchListener touchListener)
        {
            this.touchListener = touchListener;
        }

        /**
         * Returning true for the down event keeps the detector tracking the gesture, which it
         * needs in order to report taps and double taps.
         */
        @Override
        public boolean onDown(MotionEvent e)
        {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            touchListener.doubleTapZoom();
            return true;
        }

        /**
         * Fires on each tap release, including the first tap of a double tap, and passes this
         * view's id to the click listener.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            if (listener != null)
                listener.onClick(getId());
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e)
        {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e)
        {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e)
        {
            super.onShowPress(e);
        }
    }

    public class MatrixTouchListener implements View.OnTouchListener
    {
        /**
         * Upper bound on the x scale enforced by clampScale; doubleTapScale is the factor
         * doubleTapZoom applies to savedMatrix.
         */
        float maxScale = 6f;
        float doubleTapScale = 2f;

        private static final int MODE_DRAG = 1;
        private static final int MODE_ZOOM = 2;
        private static final int MODE_LOCKED = 3;
        /**
         * 0 until the first ACTION_DOWN, DRAG after one finger goes down, ZOOM once a second
         * arrives. It stays ZOOM until the next ACTION_DOWN, so after a pinch a single remaining
         * finger does not pan.
         */
        private int mode = 0;
        /**
         * Working matrix reused for each edit: a change copies the current image matrix or
         * savedMatrix into it, post-applies one step and hands it to setImageMatrix.
         */
        private Matrix matrix = new Matrix();
        private PointF lastPoint = new PointF();
        /**
         * Finger spacing at the previous zoom step; each pinch step divides by it, then replaces
         * it.
         */
        private float lastDistance;

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            boolean result = true;
            switch (event.getActionMasked())
            {
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_DRAG;
                    lastPoint.set(event.getX(), event.getY());
                    // Switching to MATRIX here makes the setImageMatrix calls below take effect
                    // instead of being overridden by CENTER_CROP.
                    setMatrixScaleType();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (mode != MODE_LOCKED)
                    {
                        mode = MODE_ZOOM;
                        lastDistance = spacing(event);
                    } else
                    {
                        // In locked mode the second finger is ignored entirely and this event is
                        // not passed to the gesture detector.
                        return result;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_ZOOM)
                        pinchZoom(event);
                    else if (mode == MODE_DRAG)
                        onDrag(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    onRelease();
                    break;
                default:
                    break;
            }
            // All other events also reach the gesture detector, and its answer becomes this
            // listener's result.
            result = gestureDetector.onTouchEvent(event);
            return result;
        }

        /**
         * Pans the image by the finger's movement since lastPoint. Moves of 10 px or less are
         * ignored without updating lastPoint, so small steps add up: two 6 px moves along x give
         * dx 12 on the second and a 12 px pan. When the finger is outside 0..imageWidth or
         * 0..imageHeight while the translation in that direction is already at least half the
         * image size, onOutOfBounds receives raw screen coordinates instead.
         */
        public void onDrag(final MotionEvent event) {
            final float x = event.getX();
            final float y = event.getY();
            final float dx = x - lastPoint.x;
            final float dy = y - lastPoint.y;
            final float[] matrixValues = new float[9];
            getImageMatrix().getValues(matrixValues);
            final float transX = matrixValues[Matrix.MTRANS_X];
            final float transY = matrixValues[Matrix.MTRANS_Y];
            if (x < 0 && transX <= -imageWidth / 2 || x > imageWidth && transX >= imageWidth / 2 || y < 0 && transY <= -imageHeight / 2
                    || y > imageHeight && transY >= imageHeight / 2)
            {
                if (listener != null)
                    listener.onOutOfBounds(getId(), (int)event.getRawX(), (int)event.getRawY());
            } else if (Math.sqrt(dx * dx + dy * dy) > 10)
            {
                lastPoint.set(event.getX(), event.getY());
                matrix.set(getImageMatrix());
                matrix.postTranslate(dx, dy);
                setImageMatrix(matrix);
            }
        }

        /**
         * Compares only the x scale with savedMatrix, using exact float equality, so any leftover
         * difference from a pinch counts as changed.
         */
        private boolean isScaleChanged()
        {
            final float[] stateValues = new float[9];
            getImageMatrix().getValues(stateValues);
            final float currentScale = stateValues[Matrix.MSCALE_X];
            savedMatrix.getValues(stateValues);
            final float originalScale = stateValues[Matrix.MSCALE_X];
            return currentScale != originalScale;
        }

        /**
         * Scales by the ratio of finger spacings between steps, about the view centre. Example:
         * lastDistance 200 and newDistance 220 give scale 1.1. Spacings of 10 px or less are
         * skipped and lastDistance is kept. Two pointers are required because spacing reads
         * pointer index 1.
         */
        private void pinchZoom(MotionEvent event)
        {
            if (event.getPointerCount() >= 2)
            {
                final float newDistance = spacing(event);
                if (newDistance > 10f)
                {
                    final float scale = newDistance / lastDistance;
                    lastDistance = newDistance;
                    matrix.set(getImageMatrix());
                    final float[] matrixValues = new float[9];
                    matrix.getValues(matrixValues);
                    clampScale(scale, matrixValues);
                    setImageMatrix(matrix);
                }
            }
        }

        /**
         * Post-scales matrix about the view centre, capping the resulting x scale at maxScale.
         * Example: current scale 5.5 and step 1.1 would give 6.05, so the step becomes 6 / 5.5 ≈
         * 1.0909 and the result is exactly 6. There is no lower bound here; onRelease handles
         * shrinking below the baseline. Integer division puts the centre on a whole pixel.
         */
        private float clampScale(final float scale, float[] matrixValues) {
            final float currentScale = matrixValues[Matrix.MSCALE_X];
            if (currentScale * scale > maxScale) {
                final float adjustedScale = maxScale / currentScale;
                matrix.postScale(adjustedScale, adjustedScale, getWidth() / 2, getHeight() / 2);
                return adjustedScale;
            }
            matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            return scale;
        }

        // 缩小到原始比例以下时恢复原始矩阵，否则让图片贴合边界
        private void onRelease()
        {
            if (isScaledDown())
            {
                matrix.set(savedMatrix);
                setImageMatrix(matrix);
            } else
            {
                fitToBounds();
            }
        }

        /**
         * Shifts the image so no gap shows at the left/top or right/bottom edges, using offsets
         * read before any shift. Example: view width 1000, a 500 px bitmap at scale 3 (1500 px
         * wide) and translation -600 put the right edge at 900, so it moves right by 100 to meet
         * 1000. With translation 50 it moves left by 50 instead. Width uses MSCALE_X, height
         * MSCALE_Y.
         */
        public void fitToBounds() {
            final float[] matrixValues = new float[9];
            getImageMatrix().getValues(matrixValues);
            final float currentScale = matrixValues[Matrix.MSCALE_X];
            final float currentScaleY = matrixValues[Matrix.MSCALE_Y];
            final float currentY = matrixValues[Matrix.MTRANS_Y];
            final float currentX = matrixValues[Matrix.MTRANS_X];
            matrix.set(getImageMatrix());
            if (currentX > 0)
            {
                matrix.postTranslate(-currentX, 0);
            }
            if (currentY > 0)
            {
                matrix.postTranslate(0, -currentY);
            }
            if (currentX + imageWidth * currentScale <= getWidth())
            {
                matrix.postTranslate(getWidth() - (currentX + imageWidth * currentScale), 0);
            }
            if (currentY + imageHeight * currentScaleY <= getHeight())
            {
                matrix.postTranslate(0, getHeight() - (currentY + imageHeight * currentScaleY));
            }
            setImageMatrix(matrix);
        }

        /**
         * True only when the x scale is strictly below savedMatrix's; an equal scale goes to
         * fitToBounds.
         */
        private boolean isScaledDown()
        {
            final float[] matrixValues = new float[9];
            getImageMatrix().getValues(matrixValues);
            final float currentScale = matrixValues[Matrix.MSCALE_X];
            savedMatrix.getValues(matrixValues);
            final float originalScale = matrixValues[Matrix.MSCALE_X];
            return currentScale < originalScale;
        }

        private void setMatrixScaleType()
        {
            setScaleType(ScaleType.MATRIX);
        }

        // 计算两个触摸点间的距离
        private float spacing(MotionEvent event)
        {
            // Uses pointer indices 0 and 1 only; any third finger is ignored.
            final float x = event.getX(1) - event.getX(0);
            final float y = event.getY(1) - event.getY(0);
            return (float)Math.sqrt(x * x + y * y);
        }

        /**
         * Rebuilds from savedMatrix each time, dropping pan and pinch state. If the x scale
         * differs from the baseline at all, the result is the baseline itself (factor 1);
         * otherwise it is the baseline doubled about the view centre, so repeated double taps
         * toggle between the two.
         */
        public void doubleTapZoom() {
            final boolean isZoomedOut = isScaleChanged();
            final float targetScale = isZoomedOut ? 1f : doubleTapScale;
            matrix.set(savedMatrix);
            matrix.postScale(targetScale, targetScale, getWidth() / 2, getHeight() / 2);
            setImageMatrix(matrix);
        }
    }

    /**
     * onClick gets the view's id on a single tap; onOutOfBounds gets the id and the finger's raw
     * screen position when a drag meets the bounds test in onDrag.
     */
    public interface OnImageViewClickListener
    {
        public void onClick(int id);

        public void onOutOfBounds(int id, int rawX, int rawY);
    }

}
