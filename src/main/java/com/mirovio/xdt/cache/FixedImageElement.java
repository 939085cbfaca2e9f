/*
 * Shows a tag item as a solid colour fill when its tag is blank, and otherwise as an image loaded
 * from the tag. The image comes from a database cache keyed by tag and resource id when one is
 * stored. Otherwise ImageLoader fetches it asynchronously, and ImageLoadListener hands over the
 * bitmap and saves it back to that cache. Until a bitmap arrives, only the inherited content is
 * drawn.
 */
package com.mirovio.xdt.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.book.Tag;
import com.mirovio.xdt.template.item.SelectionItem;
import com.mirovio.xdt.modle.DataImageResource;
import com.mirovio.xdt.utils.DbHelper;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.views.widget.TemplateEditView;

import java.util.ArrayList;
import java.util.List;

public class FixedImageElement extends SelectionItem {
	private static final String TAG = "TemplateFixedElement";
	private Bitmap bitmap;
	private Rect bitmapRect;
	private Paint fillPaint;
	private List<RectF> rects = new ArrayList<RectF>();
	private Tag data;

	static void onImageLoaded(FixedImageElement element, Bitmap bm) {
		element.setBitmap(bm);
	}

	public FixedImageElement(TemplateEditView view, float x, float y,
			Tag tag, int count) {
		super(view, x, y, tag, count);
		this.view = view;
		data = tag;
		loadImage();
	}

	private void loadImage() {
		if (StringUtils.isNullOrBlank(data.tag)) {
			fillPaint = new Paint();
			fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			fillPaint.setAntiAlias(true);
			fillPaint.setColor(Color.parseColor(ShareUtils
					.formatColor(data.color)));
		} else {
			// check cache
			DataImageResource dir = DbHelper.findImageResource(data.tag,
					view.getResource().getData().getId());
			if (dir != null) {
				// A cached bitmap is used at once and no load is started; dir.clear() runs on both
				// paths after the lookup.
				Bitmap bm = dir.getImage();
				if (bm != null) {
					setBitmap(bm);
					dir.clear();
					return;
				}
				dir.clear();
			}
			ImageLoader.getInstance().loadImage(data.tag, new ImageLoadListener(this));
		}
	}

	private void setBitmap(Bitmap bm) {
		bitmap = bm;
		// bm must not be null, because its size is read here; the source rectangle covers the
		// whole bitmap.
		bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public void release() {
		super.release();
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		fillPaint = null;
		bitmapRect = null;
	}

	public void drawContent(Canvas canvas) {
		super.drawContent(canvas);
		// Recycled bitmaps are skipped, and when both are set the fill is drawn over the image.
		if (bitmap != null && !bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, bitmapRect, bounds, null);
		}
		if (fillPaint != null) {
			canvas.drawRect(bounds, fillPaint);
		}
	}

	public void drawOverlay(Canvas canvas) {
		super.drawOverlay(canvas);
		if (bitmap != null) {
			// The overlay uses rect, unlike drawContent, which draws into the mapped bounds.
			canvas.drawBitmap(bitmap, bitmapRect, rect, null);
		} else if (fillPaint != null) {
			canvas.drawRect(rect, fillPaint);
		}
	}

	private RectF findRectAt(float x, float y) {
		RectF rv = null;
		for (int i = 0; i < rects.size(); i++) {
			RectF c = rects.get(i);
			// Comparisons are strict, so points on an edge do not match; the first containing
			// rectangle is returned, or null.
			if (c.left < x && c.top < y && c.right > x && c.bottom > y) {
				rv = c;
				break;
			}
		}
		return rv;
	}
}
