/*
 * Shows an image that can be dragged, pinch-zoomed and rotated through its image matrix. In three
 * edit modes it also paints onto an offscreen layer that is drawn over the image. onTouchEvent
 * either updates the matrix or records a stroke path and a focus centre, then asks for a redraw.
 * onDraw then puts the gray bitmap, the blurred bitmap, the strokes and a focus circle onto
 * layerBitmap and draws that layer. onMeasure sizes the layer and onLayout allocates it, so the
 * gray and blur bitmaps must be set before their mode is drawn.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mirovio.xdt.R;

/**
 * 背景可拖动缩放的ImageView
 */
public class BrowseView extends ImageView {


    public BrowseView(Context context) {
        super(context);
        init();
    }

    public BrowseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 拖图时的模式
     */
    private enum DragMode {
        NONE,
        DRAG,
        ZOOM
    }

    private enum EditMode {
        NONE,
        CONTRAST,
        VAGUE,
        FOCUS
    }

    private int viewWidth;
    private int viewHeight;

    private float startRotation = 0f;
    /**
     * This is the change in angle, in degrees, between the fingers now and when the second finger
     * touched; zooming rotates about midPoint by this amount.
     */
    private float rotation = 0f;
    private PointF startPoint = new PointF();
    private int saveLayerId;

    private Matrix matrix = new Matrix();
    /**
     * Holds the image matrix from the start of the gesture. Each move rebuilds matrix from it, so
     * translations and scales within one gesture do not compound.
     */
    private Matrix savedMatrix = new Matrix();

    private DragMode dragMode = DragMode.NONE;
    private EditMode editMode = EditMode.NONE;

    private PointF midPoint;// 中间点
    private float oldDistance;// 双指头距离

    private float lastX;
    private float lastY;


    private Paint paint;
    private int paintSize = 10; // 笔迹粗细
    private static final float MIN_MOVE_DISTANCE = 4f;// 拖动的最小距离


    private Bitmap focusBitmap;
    private Bitmap layerBitmap;
    private Canvas layerCanvas;
    private Bitmap grayBitmap;
    private Bitmap blurBitmap;

    public Path path; // 涂鸦路径

    private float centerX;
    private float centerY;
    private int radius;

    /**
     * Set after the first focus draw. Only that first draw clears the XOR transfer mode from paint
     * afterwards.
     */
    private boolean focusDrawn = false;
    /**
     * Stops the gray bitmap being redrawn over the erased strokes on every contrast draw. The
     * focus and vague branches reset it, so returning to contrast mode paints a fresh gray layer.
     */
    private boolean grayDrawn = false;


    private void init() {
        initPaint();
        focusBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.focus_circle)).getBitmap();
        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Skipping unchanged sizes keeps a focus centre moved by touch from being reset on each
        // measure pass.
        if (width == viewWidth && height == viewHeight) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        // Uses integer division. A 1081 by 1200 view gives a centre of (540, 600) and a focus
        // radius of 1200 / 6 = 200.
        centerX = (int) viewWidth / 2;
        centerY = (int) viewHeight / 2;
        radius = (int) viewHeight / 6;

    }

    // 创建离屏幕
    private void createLayer() {
        // Runs on every layout pass, so each pass replaces the layer and drops the marks drawn on
        // it. viewWidth and viewHeight must already be positive, because createBitmap rejects zero
        // sizes.
        layerBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        layerBitmap.eraseColor(Color.TRANSPARENT);//填充透明色
        layerCanvas = new Canvas(layerBitmap);
        saveLayerId = layerCanvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);//在画布上创建一个新图层

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        createLayer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In NONE mode only the image is drawn, and the layer is left as it is.
        if (editMode != EditMode.NONE) {


            if (editMode == EditMode.CONTRAST) {

                if (!grayDrawn) {
                    // The gray copy is drawn through the image matrix so it lines up with the
                    // dragged or zoomed image. Strokes made with the CLEAR mode set on ACTION_DOWN
                    // then erase it, and the image below shows through.
                    layerCanvas.drawBitmap(grayBitmap, matrix, null);
                    grayDrawn = true;
                }
                drawStroke(Color.WHITE);
            } else if (editMode == EditMode.FOCUS) {

                // Repainted on every focus draw, so the blur covers the old circle before the new
                // one is cut.
                layerCanvas.drawBitmap(blurBitmap,matrix,null);
                grayDrawn = false;

                // With an opaque fill, XOR leaves the circle transparent wherever the blur is
                // opaque, so the sharp image shows inside the focus area.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
                paint.setStyle(Paint.Style.FILL);
                layerCanvas.drawCircle(centerX, centerY, radius, paint);

                if (!focusDrawn) {
                    paint.setXfermode(null);
                }
                focusDrawn = true;
            } else if (editMode == EditMode.VAGUE) {
                grayDrawn = false;
                // Draws with whatever transfer mode ACTION_DOWN left on paint. In vague mode that
                // is none, so white strokes are painted over the layer.
                drawStroke(Color.WHITE);
            }
            layerCanvas.restoreToCount(saveLayerId);

            canvas.drawBitmap(layerBitmap, 0, 0, null); // 背景图画布

        }
    }

    /**
     * Strokes the whole path on every draw with the current colour and transfer mode. addPoint
     * only extends the path, so earlier segments are repainted each time too.
     */
    private void drawStroke(int color) {


        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        layerCanvas.drawPath(path, paint);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(paintSize);
    }

    /**
     * 设置画笔
     */
    public void setPaintSize(int paintSize) {
        paint.setStrokeWidth(paintSize);
    }


    /**
     * 焦点
     */
    public void setRadius(int radius) {
        this.radius = radius;
        postInvalidate();
    }

    /**
     * 设置灰色bmp
     */
    public void setGrayBmp(Bitmap bmp) {
        grayBitmap = bmp;
        postInvalidate();
    }

    /**
     * 设置高斯模糊位图
     */
    public void setGaussianBlurBmp(Bitmap bmp) {
        blurBitmap = bmp;
        postInvalidate();
    }


    /**
     * 设置编辑状态
     *
     * @param mode 0 NONE, 1 CONTRAST, 2 VAGUE, 3 FOCUS
     */
    public void setEditsmode(int mode) {
        // Values outside 0 to 3 leave the mode unchanged but still request a redraw.
        switch (mode) {
            case 0:
                editMode = EditMode.NONE;
                break;
            case 1:
                editMode = EditMode.CONTRAST;
                break;
            case 2:
                editMode = EditMode.VAGUE;
                break;
            case 3:
                editMode = EditMode.FOCUS;
                break;

            default:
                break;
        }

        postInvalidate();
    }


    /**
     * 用户两个手指(多点触控)间的距离
     */
    public static float spacing(MotionEvent event) {
        // Reads pointer indices 0 and 1, so the event must carry at least two pointers. For
        // example, fingers at (0,0) and (30,40) are 50 apart.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 取用户两个手指(多点触控)间的中点
     */
    public static PointF midPointOf(MotionEvent event) {
        // Averages the first two pointers: (100,200) and (300,400) give (200,300).
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    /**
     * 用户两个手指的旋转角度
     */
    private float rotationOf(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }


    //点击触发事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                float touchX = event.getX();
                float touchY = event.getY();
                if (editMode == EditMode.NONE) { // 拖动或是缩放模式
                    dragMode = DragMode.DRAG;
                    savedMatrix.set(getImageMatrix());
                    matrix.set(savedMatrix);
                    startPoint.set(touchX, touchY);
                    postInvalidate();
                } else {
                    if (editMode == EditMode.FOCUS) {
                        centerX = touchX;
                        centerY = touchY;
                        paint.setXfermode(null);
                        postInvalidate();
                    } else if (editMode == EditMode.VAGUE) {// 画笔
                        paint.setXfermode(null);
                        // Starts a new contour at the touch point while keeping earlier strokes in
                        // the same path.
                        path.moveTo(touchX, touchY);
                        lastX = touchX;
                        lastY = touchY;
                        postInvalidate();
                    } else if (editMode == EditMode.CONTRAST) {// 橡皮
                        // CLEAR makes the stroke remove layer pixels instead of painting white.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        path.moveTo(touchX, touchY);
                        lastX = touchX;
                        lastY = touchY;
                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the base angle and distance in every mode. The ZOOM state only changes
                // the matrix while editMode is NONE.
                startRotation = rotationOf(event);
                oldDistance = spacing(event);
                // Fingers closer than 10 px leave midPoint, savedMatrix and the mode as they were.
                if (oldDistance > 10f) {// 触发缩放
                    dragMode = DragMode.ZOOM;
                    midPoint = midPointOf(event);
                    savedMatrix.set(getImageMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (editMode == EditMode.NONE) {
                    if (dragMode == DragMode.DRAG) {
                        // The offset from the down point is applied to the saved matrix. Down at
                        // (100,100) and now at (130,90) translates by (30,-10).
                        float fX = event.getX() - startPoint.x;
                        float fY = event.getY() - startPoint.y;
                        matrix.set(savedMatrix);
                        matrix.postTranslate(fX, fY);// 平移
                    } else if (dragMode == DragMode.ZOOM) {// 缩放
                        float newDistance = spacing(event);
                        rotation = rotationOf(event) - startRotation;
                        // Under 10 px the matrix keeps its last value. Otherwise the scale is the
                        // ratio of distances: 200 px growing to 300 px zooms by 1.5 about the
                        // midpoint taken when the second finger touched.
                        if (newDistance > 10f) {
                            float scale = newDistance / oldDistance;
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            matrix.postRotate(rotation, midPoint.x, midPoint.y);
                        }
                    }
                } else {
                    if (editMode == EditMode.CONTRAST) {
                        // Both stroke modes extend the same path. The transfer mode set on
                        // ACTION_DOWN decides whether the stroke erases or paints.
                        addPoint(event.getX(), event.getY());
                    } else if (editMode == EditMode.VAGUE) {
                        addPoint(event.getX(), event.getY());

                    } else if (editMode == EditMode.FOCUS) {
                        centerX = event.getX();
                        centerY = event.getY();
                    }
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (editMode == EditMode.FOCUS) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any one finger stops both dragging and zooming until the next
                // ACTION_DOWN starts a new drag.
                dragMode = DragMode.NONE;
                break;
        }
        // Applied after every event. In edit modes the matrix has not changed.
        setImageMatrix(matrix);
        return true;
    }

    /**
     * 添加点
     */
    private void addPoint(float x, float y) {
        // A move under 4 px on both axes is ignored and lastX/lastY stay put, so small jitters add
        // up until one axis reaches the threshold.
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        if (dx >= MIN_MOVE_DISTANCE || dy >= MIN_MOVE_DISTANCE) {
            float cX = (x + lastX) / 2;
            float cY = (y + lastY) / 2;
            // Uses the previous point as the control point and the midpoint as the end. Going from
            // (0,0) to (10,2) adds a curve ending at (5,1).
            path.quadTo(lastX, lastY, cX, cY);
            lastX = x;
            lastY = y;
        }
    }



    /**
     * 获取绘制缓存位图
     */
    public Bitmap getCachedBitmap() {
        return getDrawingCache();
    }
}
