/*
 * Draws a template item either as a bitmap fetched asynchronously by ImageLoader or, when the tag
 * is blank, as a rectangle filled with the data's color. The constructor runs load once, and
 * BitmapLoadListener later hands the decoded image in through setBitmap.
 */
package com.mirovio.xdt.template.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.book.Tag;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.views.widget.TemplateEditView;

public class BitmapItem extends SelectionItem {

	private Tag data;
	private Bitmap bitmap;
	private Paint fillPaint;
	/**
	 * Never given a rectangle in this class, so it stays null and drawBitmap draws the whole
	 * bitmap.
	 */
	private Rect srcRect;

	public BitmapItem(TemplateEditView view, float ox, float oy, Tag data, int index) {
		super(view, ox, oy, data, index);
		this.data = data;
		load();
	}

	private void load() {
		if (StringUtils.isNullOrBlank(data.getTag())) {
			fillPaint = new Paint();
			fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			fillPaint.setAntiAlias(true);
			fillPaint.setColor(Color.parseColor(ShareUtils.formatColor(data.getColor())));
		} else {
			// Loading is asynchronous, so bitmap stays null until the listener delivers an image.
			// Because fillPaint is not created on this branch, drawContent draws nothing until
			// then.
			ImageLoader.getInstance().loadImage(
					data.getTag(),
					new BitmapLoadListener(this));
		}
	}

	void setBitmap(Bitmap b) {
		this.bitmap = b;
	}

	@Override
	public void release() {
		super.release();
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		fillPaint = null;
		srcRect = null;
	}

	@Override
	public void drawContent(Canvas c) {
		// A recycled bitmap is treated like a missing one, so after release the item falls back to
		// the fill paint if it has one.
		if (bitmap == null || bitmap.isRecycled()) {
			if (fillPaint != null) {
				c.drawRect(bounds, fillPaint);
			}
		} else {
			// bounds is rect mapped through the page matrix, so the image is stretched over the
			// transformed area.
			c.drawBitmap(bitmap, srcRect, bounds, paint);
		}
	}

	@Override
	public void drawOverlay(Canvas c) {
		super.drawOverlay(c);
		if (bitmap == null) {
			if (fillPaint != null) {
				// The overlay uses rect, the untransformed box, instead of bounds.
				c.drawRect(rect, fillPaint);
			}
		} else {
			c.drawBitmap(bitmap, srcRect, rect, paint);
		}
	}

}
