/*
 * Panel cell that shows a bitmap scaled into an inner rectangle centered in an outer rectangle 20
 * wider and 40 taller. Layout, size queries and hit testing use the outer rectangle, drawing uses
 * the inner one, and activate forwards to the listener given to setListener.
 */
package com.mirovio.xdt.template.panel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapElement extends PanelElement {

	protected Paint	paint;

	protected RectF	outerRect;

	protected RectF	innerRect;

	private float	extraWidth	= 20;

	private float	extraHeight	= 40;

	protected Bitmap bitmap;

	protected Rect	srcRect;

	private ActionListener	listener;

	public BitmapElement(Bitmap bit, int innerW, int innerH) {
		bitmap = bit;
		// The bitmap must be non-null here; srcRect covers all of it, so drawContent scales the
		// full image into innerRect.
		srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		innerRect = new RectF(0, 0, innerW, innerH);
		outerRect = new RectF(0, 0, innerW + extraWidth, innerH + extraHeight);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.WHITE);
	}

	@Override
	public void moveTo(float x, float y) {
		outerRect.set(x, y, x + outerRect.width(), y + outerRect.height());
		float dx = (outerRect.width() - innerRect.width()) / 2f;
		float dy = (outerRect.height() - innerRect.height()) / 2f;
		// Centers the inner box. For example, inner 100x60 gives outer 120x100, and moveTo(10, 20)
		// places inner at (20, 40, 120, 100).
		innerRect.set(x + dx, y + dy, x + dx + innerRect.width(), y + dy + innerRect.height());
	}

	@Override
	public float getWidth() {
		return outerRect.width();
	}

	@Override
	public float getHeight() {
		return outerRect.height();
	}

	@Override
	public float getInnerWidth() {
		return innerRect.width();
	}

	@Override
	public float getInnerHeight() {
		return innerRect.height();
	}

	@Override
	public float getLeft() {
		return outerRect.left;
	}

	@Override
	public float getTop() {
		return outerRect.top;
	}

	@Override
	public void prepare() {
	}

	@Override
	public float getInnerLeft() {
		return innerRect.left;
	}

	@Override
	public float getInnerTop() {
		return innerRect.top;
	}

	@Override
	public void drawContent(Canvas canvas) {
		canvas.drawBitmap(bitmap, srcRect, innerRect, paint);
	}

	@Override
	public void setListener(ActionListener listener) {
		this.listener = listener;

	}

	@Override
	public void activate() {
		if (listener != null) {
			listener.onAction();
		}

	}

	@Override
	public boolean hitTest(float x, float y) {
		// A hit counts anywhere in the padded outer box, not only on the image.
		return outerRect.contains(x, y);
	}

	@Override
	public void dispose() {
		// Recycles the bitmap and nulls every rectangle and the paint, so the element cannot be
		// drawn, moved or hit-tested afterwards.
		bitmap.recycle();
		bitmap = null;
		srcRect = null;
		innerRect = null;
		outerRect = null;
		paint = null;
	}

}
