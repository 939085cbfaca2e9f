/*
 * Shows one photo slot of a template page. The slot holds either the user's photo, panned, pinched
 * and rotated by touch and clipped to an oval, rectangle or rounded-rectangle mask, or an add icon
 * when no photo is set. Loading runs once on a background thread, the first time update finds the
 * slot's top-left corner inside the view area. prepareBitmap allocates the offscreen canvasBitmap,
 * acquires the photo from ImageCache and loads the mask from memory, the database or a download.
 * Every change to the photo, its transform or the mask goes through refresh, which redraws
 * canvasBitmap and invalidates the bounds.
 */
package com.mirovio.xdt.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.DataImageResource;
import com.mirovio.xdt.modle.PhotoItem;
import com.mirovio.xdt.book.Picture;
import com.mirovio.xdt.template.item.SelectionItem;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.DbHelper;
import com.mirovio.xdt.utils.GestureUtil;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.views.widget.TemplateEditView;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class PhotoElement extends SelectionItem implements Serializable {
    /**
     * Offscreen bitmap at the slot's size that holds the masked photo; the draw methods scale it
     * into bounds or rect.
     */
    public Bitmap canvasBitmap;
    /**
     * The view's area at construction, with its origin at 0,0; update starts loading only when the
     * slot's top-left corner lies inside it.
     */
    RectF bounds3;
    private Bitmap addIcon;
    /**
     * Holds the distance in pixels between the two pointers, not an angle; pinch scaling divides
     * the new distance by it.
     */
    private float lastAngle;
    private Paint borderPaint;
    private Paint dashPaint;
    private ImageCache.CachedImage cached;
    /**
     * Shape mask whose alpha decides which photo pixels survive; it may be shared through
     * ImageCache.bitmapCache.
     */
    private Bitmap sourceBitmap;
    private PhotoItem item;
    private Picture style;
    private RectF iconRect;
    private Rect viewRect;
    private Rect iconSrcRect;
    private Bitmap placeholderBitmap;
    private Paint drawPaint;
    private Paint placeholderPaint;
    /**
     * Stretches sourceBitmap onto viewRect, while the inherited matrix carries the photo's own
     * pan, zoom and rotation.
     */
    private Matrix bitmapMatrix = new Matrix();
    /**
     * Set by startLoad so that only one loading thread is started.
     */
    private boolean loading = false;
    protected float[] secondTouch = new float[2];
    /**
     * Set when touch has moved, rotated or scaled the photo; rotate90 then refits the photo before
     * turning it.
     */
    private boolean matrixDirty = false;
    /**
     * True from a one-finger down until any pan, rotate or scale; a release with it still set
     * counts as a tap.
     */
    private boolean tapPending = false;
    // 0: idle, 2: one finger down, 3: two fingers down
    private int touchMode = 0;

    
	public PhotoElement(TemplateEditView templateEditView, float f, float f2, PhotoItem photoItem, Picture style, int index) {
        super(templateEditView, f, f2, style, index);
        this.style = style;
        this.selected = false;
        this.matrix = new Matrix();
        this.style = style;
        this.item = photoItem;
        this.bounds3 = new RectF(0, 0f, templateEditView.viewWidth, templateEditView.viewHeight);
    }

    public void startLoad() {
        if (!this.loading) {
            this.loading = true;
            new Thread(new InitTask(this)).start();
        }
    }


    /**
     * Synchronized because it runs both on the InitTask thread and from drawOverlay when drawing
     * comes first; whichever call runs second finds canvasBitmap set and returns. viewRect must
     * exist before fitMatrix and loadPhoto, since both read it.
     */
    final synchronized void prepareBitmap() {
        if (this.canvasBitmap != null) {
            return;
        }
        this.canvasBitmap = BitmapUtils2.createBitmapSafely((int) this.bounds.width(), (int) this.bounds.height());
        this.viewRect = new Rect(0, 0, this.canvasBitmap.getWidth(), this.canvasBitmap.getHeight());
        initBorderPaint();
        if (this.item == null) {
            loadAddIcon();
        } else {
            // Acquires a cache reference, which release or setImage later gives back.
            this.cached = fetchCached(this.item.getImageUri());
            if (this.cached != null) {
                fitMatrix();
            }
        }
        loadPhoto();
    }

    private ImageCache.CachedImage fetchCached(String str) {
        return ImageCache.acquirePage(str);
    }


    private void loadAddIcon() {
        if (this.addIcon == null) {
            // Decoded only once per element, and the stream is closed even if decoding throws.
            InputStream iconStream = this.view.getResources().openRawResource(R.raw.ic_add_picture);
            try {
                this.addIcon = BitmapFactory.decodeStream(iconStream);
            } finally {
                try {
                    iconStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            // iconSrcRect covers the whole icon; drawContent refills iconRect on every draw.
            this.iconSrcRect = new Rect(0, 0, this.addIcon.getWidth(), this.addIcon.getHeight());
            this.iconRect = new RectF();
            initPlaceholderPaint();
        }
    }

    private void initPlaceholderPaint() {
        this.placeholderPaint = new Paint();
        this.placeholderPaint.setAntiAlias(true);
        this.placeholderPaint.setColor(Color.parseColor("#f0f0f0"));
        // The alpha is set after the colour, so the light grey is drawn at 75 out of 255.
        this.placeholderPaint.setAlpha(75);
    }

    private void initBorderPaint() {
        // A border is made only when the style's thumbnail holds a colour string; its stroke width
        // comes from rank.
        if (!StringUtils.isNullOrBlank(this.style.thumbnail)) {
            this.borderPaint = new Paint();
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setColor(Color.parseColor(ShareUtils.formatColor(this.style.thumbnail)));
            this.borderPaint.setStrokeWidth(this.style.rank);
        }
        this.dashPaint = new Paint();
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setStrokeWidth(5.0f);
        this.dashPaint.setColor(0);
        // Dashes 10 px long with 10 px gaps, starting 5 px into the pattern.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f, 10.0f, 10.0f}, 5.0f));
    }

    private void loadPhoto() {
        String imgUrl = this.style.getImgUrl();
        String buildCacheKey = DbHelper.buildCacheKey(imgUrl, this.view.getResource().getData().getUserId());
        if (StringUtils.isNullOrBlank(imgUrl)) {
            // With no mask URL, a shape mask is generated and keyed by integer size and depth. A
            // 300x200 slot with depth 0.0 uses "300_200_0.0", so slots of the same size and shape
            // share one bitmap.
            String str = ((int) this.bounds.width()) + "_" + ((int) this.bounds.height()) + "_" + this.style.depth;
            if (ImageCache.bitmapCache.containsKey(str)) {
                setSourceBitmap(ImageCache.bitmapCache.get(str));
                return;
            }
            Bitmap createMaskBitmap = createMaskBitmap();
            ImageCache.bitmapCache.put(str, createMaskBitmap);
            setSourceBitmap(createMaskBitmap);
        } else if (ImageCache.bitmapCache.containsKey(buildCacheKey)) {
            setSourceBitmap(ImageCache.bitmapCache.get(buildCacheKey));
        } else {
            // The database copy is tried next. A found bitmap goes into the memory cache, and
            // clear is called on the record whether or not it held an image.
            DataImageResource queryImage = DbHelper.queryImage(imgUrl, this.view.getResource().getData().getUserId());
            if (queryImage != null) {
                Bitmap image = queryImage.getImage();
                if (image != null) {
                    setSourceBitmap(image);
                    ImageCache.bitmapCache.put(buildCacheKey, image);
                    queryImage.clear();
                    return;
                }
                queryImage.clear();
            }
            // Asynchronous download. PhotoMaskLoadListener sets the mask when the bitmap arrives.
            ImageLoader.getInstance().loadImage(imgUrl, new PhotoMaskLoadListener(this));
        }
    }

    @Override
    public String toString() {
        return "RowSize:" + ",Rect:" + this.rect + "," + this.style;
    }


    private Bitmap createMaskBitmap() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // -16777216 is opaque black; only its alpha matters, because renderCanvas applies the mask
        // with DST_IN.
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Bitmap createBitmapSafely = BitmapUtils2.createBitmapSafely((int) this.bounds.width(), (int) this.bounds.height());
        RectF rectF = new RectF(0.0f, 0.0f, createBitmapSafely.getWidth(), createBitmapSafely.getHeight());
        Canvas canvas = new Canvas(createBitmapSafely);
        // A depth of exactly 0.5 means oval, 0 means a plain rectangle, and any other value is the
        // corner radius.
        if (this.style.depth == 0.5d) {
            canvas.drawOval(rectF, paint);
        } else if (this.style.depth == 0.0f) {
            canvas.drawRect(rectF, paint);
        } else {
            canvas.drawRoundRect(new RectF(rectF), this.style.depth, this.style.depth, paint);
        }
        return createBitmapSafely;
    }

    void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        this.bitmapMatrix.reset();
        // Stretches the mask to the canvas on each axis separately, so a 150x100 mask on a 300x200
        // viewRect scales by 2 and 2. viewRect and canvasBitmap must already exist, since refresh
        // renders into canvasBitmap; the download listener can call this after prepareBitmap has
        // finished.
        this.bitmapMatrix.postScale(((float) this.viewRect.width()) / this.sourceBitmap.getWidth(), ((float) this.viewRect.height()) / this.sourceBitmap.getHeight());
        refresh();
    }

    // Scales the photo to fill the view rect and centres it.
    private void fitMatrix() {
        float dx = 0.0f;
        float scale;
        float dy;
        // Compares aspect ratios and scales so the photo covers the whole rect, cropping the
        // overflow evenly. A 300x200 view (1.5) with a 1000x1000 photo (1.0) takes the first
        // branch: scale 0.3, photo height 300, dy = (200 - 300) / 2 = -50.
        if (((float) this.viewRect.width()) / ((float) this.viewRect.height()) > ((float) this.cached.getBitmap().getWidth()) / ((float) this.cached.getBitmap().getHeight())) {
            scale = ((float) this.viewRect.width()) / ((float) this.cached.getBitmap().getWidth());
            dy = (((float) this.viewRect.height()) - (this.cached.getBitmap().getHeight() * scale)) / 2.0f;
        } else {
            scale = ((float) this.viewRect.height()) / ((float) this.cached.getBitmap().getHeight());
            dx = (((float) this.viewRect.width()) - (this.cached.getBitmap().getWidth() * scale)) / 2.0f;
            dy = 0.0f;
        }
        // Discards any pan, zoom or rotation the user applied.
        this.matrix.reset();
        this.matrix.setScale(scale, scale);
        this.matrix.postTranslate(dx, dy);
    }

    private void releaseCached() {
        // Needs cached to be non-null; the callers check this first.
        ImageCache.releasePage(this.cached.url);
    }

    private void setCached(ImageCache.CachedImage cachedImage) {
        this.cached = cachedImage;
        // Null means the path couldn't be decoded, so the add icon is loaded instead of fitting a
        // photo.
        if (this.cached == null) {
            loadAddIcon();
        } else {
            fitMatrix();
        }
        refresh();
    }

    public void setImage(Uri uri, boolean z) {
        // With z true, the old photo's reference is given back before the new one is acquired;
        // with z false it is kept.
        if (this.cached != null && z) {
            releaseCached();
        }
        String realPathFromUri = BitmapUtils2.getRealPathFromUri(this.view.getContext(), uri);
        ImageCache.CachedImage acquirePage = fetchCached(realPathFromUri);
        // A fresh PhotoItem stamped with the current time is made when there was no photo or z is
        // false; otherwise the existing item is pointed at the new path. This check still sees the
        // old cached entry, because setCached runs afterwards.
        if (this.cached == null || !z) {
            this.item = new PhotoItem(realPathFromUri, System.currentTimeMillis());
        } else {
            this.item.setImageUri(realPathFromUri);
        }
        setCached(acquirePage);
    }

    public void updateCached(Bitmap bitmap) {
        // Swaps the bitmap held for the current path; acquirePageWith resets that entry's count to
        // 1.
        setCached(ImageCache.acquirePageWith(this.item.getImageUri(), bitmap));
    }

    public void rotate90() {
        // A photo moved by touch is refitted first, so the 90-degree turn applies to the fitted
        // image, about the centre of viewRect.
        if (this.matrixDirty) {
            this.matrixDirty = false;
            fitMatrix();
        }
        rotateBy(90.0f);
        refresh();
    }

    public ImageCache.CachedImage getCached() {
        return this.cached;
    }

    public String getImageKey() {
        // Throws NullPointerException when no photo is cached.
        return this.cached.url;
    }

	public boolean hasImage() {
		// True once a PhotoItem exists, even if its file couldn't be decoded.
		return item != null;
	}

    // Draws the photo into canvasBitmap and masks it with the shape bitmap.
    private void renderCanvas() {
        this.drawPaint = new Paint();
        this.drawPaint.setStyle(Paint.Style.FILL);
        this.drawPaint.setAntiAlias(true);
        this.drawPaint.setStrokeJoin(Paint.Join.ROUND);
        this.drawPaint.setStrokeCap(Paint.Cap.ROUND);
        Canvas canvas = new Canvas(this.canvasBitmap);
        // The grey background shows wherever the photo doesn't cover the canvas; the mask then
        // cuts the whole result to shape.
        canvas.drawColor(Color.parseColor("#f0f0f0"));
        if (this.cached != null) {
            canvas.drawBitmap(this.cached.getBitmap(), this.matrix, this.drawPaint);
        }
        if (this.sourceBitmap != null) {
            // DST_IN keeps existing pixels only where the mask is opaque, so everything outside
            // the shape becomes transparent. The xfermode is cleared afterwards.
            this.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(this.sourceBitmap, this.bitmapMatrix, this.drawPaint);
            this.drawPaint.setXfermode(null);
        }
    }

    @Override // com.mirovio.xdt.template.item.SelectionItem
    public void update() {
        super.update();
        // A slot whose top-left corner lies outside the initial view area isn't loaded until an
        // update finds it inside. startLoad ignores repeat calls.
        if (bounds3.contains(bounds.left, bounds.top)) {
            startLoad();
        }
    }

    @Override // com.mirovio.xdt.template.item.SelectionItem
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        if (this.cached != null) {
            // canvasBitmap is scaled from its own size into the current bounds.
            canvas.drawBitmap(canvasBitmap, viewRect, bounds, null);
        } else if (this.addIcon != null) {
            if (this.placeholderBitmap == null && this.sourceBitmap != null) {
                canvas.drawBitmap(this.sourceBitmap, new Rect(0, 0, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight()), this.bounds, null);
            }
            // The translucent grey placeholder follows the same depth rule as the mask.
            if (this.style.depth == 0.5d) {
                canvas.drawOval(this.bounds, this.placeholderPaint);
            } else if (this.style.depth == 0.0f) {
                if (this.placeholderPaint == null) {
                    initPlaceholderPaint();
                }
                canvas.drawRect(this.bounds, this.placeholderPaint);
            } else {
                canvas.drawRoundRect(this.bounds, this.style.depth, this.style.depth, this.placeholderPaint);
            }
            this.iconRect.set(this.bounds);
            // Insetting 40% from each side leaves the central fifth of the slot, so 500x500 bounds
            // give a 100x100 icon area.
            this.iconRect.inset(this.iconRect.width() * 0.4f, this.iconRect.height() * 0.4f);
            float width = ((float) this.iconSrcRect.width()) / this.iconRect.width();
            // Then insets vertically by half the difference between the icon's height ratio and
            // width ratio to that area. For a square icon in a square area the two ratios are
            // equal, and nothing changes.
            this.iconRect.inset(0.0f, (((float) this.iconSrcRect.height()) / this.iconRect.height() - width) / 2.0f);
            canvas.drawBitmap(this.addIcon, this.iconSrcRect, this.iconRect, this.placeholderPaint);
            drawDashBorder(canvas, this.bounds);
        }
    }

    private void drawBorder(Canvas canvas, RectF rectF) {
        // No border is drawn without a thumbnail colour, since borderPaint is then never created.
        if (this.borderPaint != null) {
            if (this.style.depth == 0.5d) {
                canvas.drawOval(rectF, this.borderPaint);
            } else if (this.style.depth == 0.0f) {
                canvas.drawRect(rectF, this.borderPaint);
            } else {
                canvas.drawRoundRect(rectF, this.style.depth, this.style.depth, this.borderPaint);
            }
        }
    }

    private void drawDashBorder(Canvas canvas, RectF rectF) {
        if (this.style.depth == 0.5d) {
            canvas.drawOval(rectF, this.dashPaint);
        } else if (this.style.depth == 0.0f) {
            canvas.drawRect(rectF, this.dashPaint);
        } else {
            canvas.drawRoundRect(rectF, this.style.depth, this.style.depth, this.dashPaint);
        }
    }


	@Override
	public void onTouch(MotionEvent event) {
		boolean changed = false;
		float x0 = event.getX(0);
		float y0 = event.getY(0);
		// ACTION_MASK strips the pointer index, so second-finger events match ACTION_POINTER_DOWN
		// and ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			origin[0] = x0;
			origin[1] = y0;
			// Mode 2 means one finger; origin is the last point the pan used.
			touchMode = 2;
			tapPending = true;
			return;
		case MotionEvent.ACTION_POINTER_DOWN:
			touchMode = 3;
			origin[0] = event.getX(0);
			origin[1] = event.getY(0);
			secondTouch[0] = event.getX(1);
			secondTouch[1] = event.getY(1);
			// Records the starting finger distance as the pinch baseline.
			lastAngle = GestureUtil.distance(secondTouch, origin);
			return;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			// A tap that ends inside the slot opens the editor, then falls into the pointer-up
			// case, which also runs handleTap and resets the mode.
			if (this.tapPending && this.hitTest(x0, y0)) {
				this.openEditor();
			} else {
				// an up that is no tap is handled like a move
				break;
			}
			// fall through
		case MotionEvent.ACTION_POINTER_UP:
			// Any pointer leaving ends the gesture with mode 0, so moves are ignored until a new
			// down arrives.
			if (touchMode == 2) {
				handleTap(x0, y0);
			}
			touchMode = 0;
			return;
		default:
			return;
		}
		// Without a photo there is nothing to move.
		if (this.cached == null) {
			return;
		}
		
		if (touchMode == 2) {
			// Steps of 2 px or less don't update origin, so small steps add up: three 1 px steps
			// to the right pan by 3 px at the third step.
			if (GestureUtil.distance(x0, y0, origin[0], origin[1]) > 2.0f) {
				translateBy(x0 - origin[0], y0 - origin[1]);
				this.tapPending = false;
				this.matrixDirty = true;
				origin[0] = x0;
				origin[1] = y0;
			}
		} else if (touchMode == 3) {
			// The turn since the last event is the change in angle, in degrees, of the line from
			// the second finger to the first.
			float rotationDelta = rotationDelta(event.getX(0),
					event.getY(0), event.getX(1), event.getY(1));
			if (Math.abs(rotationDelta) > 0.0f) {
				rotateBy(rotationDelta);
				this.tapPending = false;
				this.matrixDirty = true;
				changed = true;
			}
			// The new finger positions become the baseline for the next rotation delta and for the
			// distance check below.
			origin[0] = event.getX(0);
			origin[1] = event.getY(0);
			secondTouch[0] = event.getX(1);
			secondTouch[1] = event.getY(1);
			float currentDist = GestureUtil.distance(secondTouch,origin);

			if (Math.abs(currentDist - lastAngle) > 2.0f) {
				// Zooms by the ratio of the distances about the centre of viewRect, so fingers
				// moving from 100 to 150 px apart scale by 1.5. Changes of 2 px or less keep the
				// old baseline.
				scaleBy(currentDist / this.lastAngle, 0, 0);
				this.lastAngle = currentDist;
				this.tapPending = false;
				this.matrixDirty = true;
                changed = true;
			}
			// Rotation and scaling don't redraw on their own, so one refresh covers both;
			// translateBy refreshes by itself.
			if (changed) {
				refresh();
			}
		}
	}

    /**
     * Rebuilds canvasBitmap from scratch, then marks the bounds for redraw; canvasBitmap must
     * already exist.
     */
    private void refresh() {
        renderCanvas();
        invalidateBounds();
    }


	private void translateBy(float dx, float dy) {
		this.matrix.postTranslate(dx, dy);
		refresh();
	}

    private void scaleBy(float scale, float f, float f2) {
        matrix.postScale(scale, scale, this.viewRect.width() / 2, this.viewRect.height() / 2);
    }

    
	private void rotateBy(float angle) {
		// Turns by the given degrees about the centre of viewRect, the unscaled canvas.
		matrix.postRotate(angle, this.viewRect.width() / 2, this.viewRect.height() / 2);
	}

	private float rotationDelta(float x1, float y1, float x2, float y2) {
		float currentAngle = angleOf(x1, y1, x2, y2);
		return currentAngle - angleOf(origin[0], origin[1], secondTouch[0], secondTouch[1]);
	}

	private float angleOf(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;
		float dy = y1 - y2;
		// atan2 gives an angle from -180 to 180 degrees, with y growing downward as in view
		// coordinates.
		return (float) Math.toDegrees(Math.atan2(dy, dx));
	}

    private void handleTap(float f, float f2) {
        // A release outside this slot asks the view to find the element under the point instead.
        if (!hitTest(f, f2)) {
            this.view.findElementAt(f, f2);
        }
    }

    private void openEditor() {
        // With a photo, the view receives this slot and the photo's path; without one, it receives
        // only the slot.
        if (this.cached != null) {
            this.view.addSelector(this, this.cached.url);
        } else {
            this.view.setSelector(this);
        }
    }

    private void copyTo(PhotoElement photoElement) {
        // Swaps photos between this slot and the other one. Each side refits and redraws, and
        // reference counts stay as they were.
        ImageCache.CachedImage cached = this.cached;
        setCached(photoElement.getCached());
        photoElement.setCached(cached);
    }

    @Override
    public boolean hitTest(float f, float f2) {
        return this.bounds.contains(f, f2);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        super.drawOverlay(canvas);
        // Drawing can arrive before the load thread has run, so the bitmap is prepared here on the
        // drawing thread.
        if (this.canvasBitmap == null) {
            prepareBitmap();
        }
        if (this.item == null) {
            if (this.sourceBitmap != null) {
                // Without an item, only the mask is drawn, using a source rect sized by the
                // style's width and height.
                canvas.drawBitmap(this.sourceBitmap, new Rect(0, 0, (int) this.style.getWidth(), (int) this.style.getHeight()), this.rect, null);
            }
        } else if (this.canvasBitmap != null) {
            canvas.drawBitmap(this.canvasBitmap, this.viewRect, this.rect, null);
        }
        drawBorder(canvas, this.rect);
    }


    @Override
    public void release() {
        super.release();
        if (this.cached != null) {
            releaseCached();
            this.cached = null;
        }
        if (this.addIcon != null) {
            // The icon and canvas belong to this element alone, so they are recycled.
            this.addIcon.recycle();
            this.addIcon = null;
        }
        if (this.canvasBitmap != null) {
            this.canvasBitmap.recycle();
            this.canvasBitmap = null;
        }
        if (this.sourceBitmap != null) {
            // The mask is only dropped, not recycled, because other slots may share it through
            // ImageCache.bitmapCache.
            this.sourceBitmap = null;
        }
    }

    public PhotoItem getItem() {
        return this.item;
    }
}
