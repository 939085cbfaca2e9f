/*
 * Draws a bitmap, a solid colour rectangle, or both, scaled so its width fills the edit view, and
 * lets the user scroll it vertically by dragging or flinging. The transform lives in the inherited
 * matrix: init scales it, and scrollBy and resize append vertical translations while offset2[1]
 * records the total shift. applyMatrix maps the unscaled local rectangle bounds2 into the
 * inherited bounds and hands the matrix to the view. Touches arrive through onTouch. A
 * GestureDetector, built later by GestureInitTask, starts flings through startFling, and
 * FlingAnimatorListener turns each animation tick into a scrollBy call.
 */
package com.mirovio.xdt.cache;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.mirovio.xdt.template.item.SelectionItem;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.views.widget.TemplateEditView;

/**
 * Represents a bitmap image that can be resized and scrolled vertically on the page
 */
public class BitmapElement extends SelectionItem {

    /**
     * Last touch point, used as the drag origin. Both entries are reset to 0 on ACTION_UP, and an
     * x of 0 is treated as unset.
     */
    final private float[] touchDownPos;

    private Rect srcRect;
    /**
     * Element rectangle in its own unscaled coordinates, (0,0) to (width,height); bounds is
     * derived from it through the matrix.
     */
    private RectF bounds2;

    private Bitmap bitmap;
    private String colorValue;
    private boolean visible = true;

    public int width;
    public int height;
    public float scale2;
    ValueAnimator animator;

    /**
     * Accumulated translation in screen pixels; only the y entry is changed, and 0 means the top
     * edge sits at the view top.
     */
    private float[] offset2 = new float[] { 0, 0 };
    GestureDetector gestureDetector;
    private float lastScrollY;

    public BitmapElement() {
        touchDownPos = new float[2];
    }

    /**
     * Construct the bitmap element
     * 
     * @param bitmap
     *            the image to use
     */
    public BitmapElement(TemplateEditView view, int width, int height, Bitmap bitmap,
            String color, int count) {
        super(view, 0, 0, null, count);
        touchDownPos = new float[2];
        this.bitmap = bitmap;
        colorValue = color;
        this.width = width;
        this.height = height;
        // The detector is created when the view's handler runs this task, so gestureDetector stays
        // null until then and onTouch checks for that.
        view.getHandler().post(new GestureInitTask(this));
        init();
    }

    private void init() {
        if (bitmap != null) {
            srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        if (!StringUtils.isNullOrBlank(colorValue)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor(ShareUtils.formatColor(colorValue)));
        }
        bounds2 = new RectF(0, 0, width, height);
        // Fit to the view width: a view 1080 wide and an element 540 wide give a scale of 2, and
        // the same factor is pushed to the view.
        scale2 = view.viewWidth / width;
        view.scale = scale2;
        matrix = new Matrix();
        matrix.postScale(scale2, scale2);
        applyMatrix(matrix);
    }

    @Override
    public void resize(float xDiff, float yDiff) {
        width = (int) (xDiff + width);
        height = (int) (yDiff + height);
        bounds2.set(0, 0, width, height);
        if (yDiff < 0) {
            float diff = 0;
            if (getScaledHeight() > view.viewHeight
                    && offset2[1] + getScaledHeight() < view.viewHeight) {
                diff = view.viewHeight - offset2[1] - getScaledHeight();
            } else if (getScaledHeight() < view.viewHeight && offset2[1] != 0) {
                diff = Math.abs(offset2[1]);
            }
            offset2[1] += diff;
            matrix.postTranslate(0, diff);
        }
        applyMatrix(matrix);
    }

    public float getScaledHeight() {
        return height * scale2;
    }

    public float getScale() {
        return scale2;
    }

    public float getScaledWidth() {
        return width * scale2;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (!StringUtils.isNullOrBlank(colorValue)) {
            canvas.drawRect(bounds, paint);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, srcRect, bounds, paint);
        }
    }

    public void setSelected(boolean selected) {
    }

    /** Scrolls the element by vertical drags */
    @Override
    public void onTouch(MotionEvent event) {
        float evX = event.getX();
        float evY = event.getY();
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownPos[0] = evX;
                touchDownPos[1] = evY;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a fling or a missed ACTION_DOWN the origin is still 0, so the first move
                // becomes the origin instead of producing a jump.
                if (touchDownPos[0] == 0) {
                    touchDownPos[0] = evX;
                    touchDownPos[1] = evY;
                }
                float dy = evY - touchDownPos[1];
                // The origin moves only when a scroll happened, so moves of 2 pixels or less add
                // up until they pass the threshold in scrollBy.
                if (scrollBy(dy)) {
                    touchDownPos[0] = evX;
                    touchDownPos[1] = evY;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchDownPos[0] = 0;
                touchDownPos[1] = 0;
                break;
        }
    }

    public void adjustScroll(float scale) {
        float dy = -(bounds.top + scale);
        scrollBy(dy);
        view.updateScale(Math.abs(1 + scale));
    }

    public boolean scrollBy(float dy) {
        if (Math.abs(dy) > 2 && canScroll(dy)) {
            // Clamped so the top never moves below the view top: offset -50 and dy 100 become dy
            // 50 and offset 0.
            if (dy > 0 && offset2[1] + dy > 0) {
                dy = -offset2[1];
            } else if (offset2[1] + getScaledHeight() + dy < view.viewHeight) {
                dy = view.viewHeight - offset2[1] - getScaledHeight();
            }
            offset2[1] += dy;
            view.setScroll(offset2[1]);
            matrix.postTranslate(0, dy);
            applyMatrix(matrix);
            return true;
        }
        return false;
    }

    private boolean canScroll(float value) {
        // True for an upward move while content still hangs below the view bottom, or whenever the
        // element is already scrolled up.
        return value < 0 && offset2[1] + getScaledHeight() > view.viewHeight
                || offset2[1] < 0;
    }

    @SuppressLint("NewApi")
    private void startFling(float velocityY) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animator = new ValueAnimator();
        animator.setDuration(700);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The animated value falls from the fling velocity, in pixels per second, to 0 over 700
        // ms.
        PropertyValuesHolder vh = PropertyValuesHolder.ofFloat("velocityY", velocityY, 0);
        animator.setValues(vh);
        // Uses a value animator that acts as a sort of
        // timer. For every tick the view is scrolled with an
        // amount relative to the animators progress
        animator.addUpdateListener(new FlingAnimatorListener(this));
        animator.start();
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (!StringUtils.isNullOrBlank(colorValue)) {
            canvas.drawRect(bounds2, paint);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, srcRect, bounds2, paint);
        }
    }

    public void applyMatrix(Matrix matrix) {
        matrix.mapRect(bounds, bounds2);
        view.applyMatrix(this.matrix);
    }

    public void transform(Matrix matrix) {
        this.matrix = matrix;
        super.transform(matrix);
    }

    public void release() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    public boolean hitTest(float x, float y) {
        return this.bounds.contains(x, y);
    }

    @Override
    public void update() {
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean onDown(MotionEvent event) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            return super.onDown(event);
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            lastScrollY = distanceY;
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        // If the user is flicking we want to start a timer
        // that gradually slows down the scroll until it halts
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // lastScrollY holds the last step from onScroll; a fling is ignored unless that step
            // was longer than 8 pixels.
            if (Math.abs(lastScrollY) > 8) {
                startFling(velocityY);
            }

            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };
}
