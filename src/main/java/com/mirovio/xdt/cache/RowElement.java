/*
 * Row container built from a Page: its pictures, tags and notes become photo, fixed-image and text
 * child elements, in that order. Positioning, translation, matrix transforms, touch events,
 * drawing and overlay drawing apply to the row and are then forwarded to each child in list order.
 * The overlay pass paints the row's background fill and bitmap. The row can also render the other
 * children over a child's area into a cropped bitmap, which is cached under an image key.
 */
package com.mirovio.xdt.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.mirovio.xdt.book.Note;
import com.mirovio.xdt.book.Page;
import com.mirovio.xdt.book.Picture;
import com.mirovio.xdt.book.Tag;
import com.mirovio.xdt.template.item.ItemBase;
import com.mirovio.xdt.template.item.SelectionItem;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.views.widget.TemplateEditView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RowElement extends SelectionItem implements Serializable {
	
	protected Bitmap bitmap;
	protected Paint fillPaint;
	protected Rect srcRect;
	/**
	 * Set from the page's flags in the constructor; defaults to 1.
	 */
	private int rowSize = 1;
	
	/**
	 * Order matters: children draw in list order, so later ones paint on top, and hitTest reports
	 * the first match.
	 */
	protected List<ItemBase> children = new ArrayList<ItemBase>();
	
	public static HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	
	public RowElement(final TemplateEditView delegate, final float x, final float y, Page page, int pageNo) {
		
		super(delegate, x, y, page, pageNo);
		
		// model must be set before initStyle and buildChildren, because both cast it to Page.
		this.model = page;
		
		initStyle();
		
		buildChildren();
		
		setRowSize(page.getFlags());
	}
	
	private void initStyle() {
		
		applyStyle(null, ((Page) model).bgColor);
	}
	
	/**
	 * The fill paint is created only for a non-blank color, so with a blank bgColor it stays null
	 * and drawOverlay skips the fill.
	 */
	private void applyStyle(Bitmap bitmap, String fillHexColor) {
		
		this.bitmap = bitmap;
		
		if (bitmap != null) {
			
			srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}
		
		if (!StringUtils.isNullOrBlank(fillHexColor)) {
			
			this.fillPaint = new Paint();
			this.fillPaint.setAntiAlias(true);
			
			this.fillPaint.setColor(Color.parseColor(ShareUtils.formatColor(fillHexColor)));
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		
		// Each child receives the same x and y offset as the row, not coordinates relative to the
		// row.
		this.rect = new RectF(model.getLeft() + x, model.getTop() + y, model.getWidth() + model.getLeft() + x,
				model.getHeight() + model.getTop() + y);
		
		for (ItemBase child : children) {
			
			child.setPosition(x, y);
		}
		
	}
	
	@Override
	public void translate(float dX, float dY) {
		
		// On the first call the rect is built from the model alone and this first delta is not
		// applied; later calls shift it by the delta.
		if (this.rect == null) {
			
			this.rect = new RectF(model.getLeft(), model.getTop(), model.getWidth() + model.getLeft(),
					model.getHeight() + model.getTop());
		} else {
			
			this.rect.offset(dX, dY);
		}
		
		updateBounds(view.getPage().matrix);
		
		for (ItemBase child : children) {
			
			child.translate(dX, dY);
		}
		
	}
	
	private void buildChildren() {
		
		Page page = (Page) model;
		
		// Pictures, then tags, then notes: this fixes the child list order and with it drawing and
		// hit-test priority.
		if (page.getPictures() != null && page.getPictures().size() > 0) {
			
			for (Picture p : page.getPictures()) {
				PhotoElement child = new PhotoElement(view, 0, rect.top, null, p, this.index);
				children.add(child);
			}
			
		}
		
		if (page.getTags() != null && page.getTags().size() > 0) {
			for (Tag t : page.getTags()) {
				FixedImageElement child = new FixedImageElement(view, rect.left, rect.top, t, this.index);
				children.add(child);
			}
		}
		
		if (page.getNotes() != null && page.getNotes().size() > 0) {
			for (Note n : page.getNotes()) {
				TextElement child = new TextElement(view, 0, rect.top, n, this.index);
				children.add(child);
			}
		}
		
	}
	
	@Override
	public boolean intersects(ItemBase element) {
		
		Bitmap bmp;
		
		// Any element in children returns true and only non-children return false. The key joins
		// the image URI and model label, and an existing key skips rendering.
		if (children.contains(element)) {
			
			PhotoElement photo = (PhotoElement) element;
			// 判断该图片是否已存在缓存中
			String tag = photo.getItem().getImageUri() + "_" + photo.model.getLabel();
			
			if (ImageCache.bitmapCache.containsKey(tag)) {
				
				return true;
			}
			bmp = renderChildBitmap(element);
			
			ImageCache.bitmapCache.put(tag, bmp);
			
			return true;
			
		}
		
		return false;
	}
	
	public Bitmap renderChildBitmap(ItemBase element) {
		
		Canvas canvas;
		
		List<RectF> list = new ArrayList<RectF>();
		
		// The canvas is as wide as the row and as tall as bounds.bottom, so children draw at their
		// own coordinates.
		Bitmap bitmap = Bitmap.createBitmap((int) bounds.width(), (int) bounds.bottom, Bitmap.Config.ARGB_4444);
		
		canvas = new Canvas(bitmap);
		
		for (ItemBase child : children) {
			
			// Every child except the target is drawn.
			if (!child.equals(element)) {
				
				child.draw(canvas);
			}
		}
		int heigth = 0;
		
		int width = (int) 0;
		
		// Crop height and width are clipped at the row's edges; e.g. element top 80, height 50 and
		// bounds.bottom 100 give height 20, and element left 250, width 100 in a row 300 wide give
		// width 50.
		heigth = (int) ((element.bounds.top + element.bounds.height() > bounds.bottom) ? (bounds.bottom - element.bounds.top)
				: element.bounds.height());
		
		width = ((int) (element.bounds.left + element.bounds.width())) > (int) bounds.width() ? (int) (bounds.width() - element.bounds.left)
				: (int) element.bounds.width();
		return Bitmap.createBitmap(bitmap, (int) element.bounds.left, (int) element.bounds.top, width, heigth, null, false);
	}
	
	/**
	 * Keeps children in ascending model.count order by inserting before the first child with a
	 * larger count. If no child has a larger count, the child is appended at the end.
	 */
	protected void insertChild(ItemBase child) {
		
		if (children.size() <= 0) {
			
			children.add(child);
		} else {
			
			for (int i = 0; i < children.size(); i++) {
				
				// Strict less-than places the child after existing children with an equal count;
				// inserting count 2 into 1,2,3 puts it after the existing 2 and before 3.
				if (child.model.count < children.get(i).model.count) {
					
					children.add(i, child);
					return;
				}
			}
			children.add(child);
		}
	}
	
	protected void addChild(int location, ItemBase child) {
		
		children.add(location, child);
	}
	
	protected void removeChild(ItemBase child) {
		
		children.remove(child);
	}
	
	protected void appendChild(ItemBase child) {
		
		children.add(child);
	}
	
	@Override
	public void drawContent(Canvas c) {
		
		super.drawContent(c);
		
		for (ItemBase child : children) {
			
			child.draw(c);
		}
	}
	
	@Override
	public void transform(Matrix m) {
		
		super.transform(m);
		
		for (ItemBase child : children) {
			
			((SelectionItem) child).updateBounds(m);
		}
		
	}
	
	@Override
	public void onTouch(MotionEvent event) {
		
		super.onTouch(event);
		
		// The try wraps the whole loop, so an exception from one child is logged and the remaining
		// children do not get this event.
		try {
			
			for (ItemBase child : children) {
				
				((SelectionItem) child).onTouch(event);
			}
		} catch (Exception e) {
			
			Logger.error(RowElement.class, e.toString());
		}
		
	}
	
	@Override
	public boolean hitTest(float x, float y) {
		
		// Only children are tested, not the row's own area; the first child hit is stored in
		// parent and ends the search.
		if (children.size() >= 0) {
			for (ItemBase child : children) {
				if (child.hitTest(x, y)) {
					parent = child;
					return true;
				}
			}
		}
		
		return false;
	}
	
	public void startAnimations() {
		
		for (ItemBase child : children) {
			
			if (child instanceof TextElement) {
				
				((TextElement) child).startAnimation();
			}
		}
	}
	
	@Override
	public void drawOverlay(Canvas c) {
		
		// Fill first, then the bitmap over it, then each child's overlay on top.
		if (fillPaint != null) {
			
			c.drawRect(rect, fillPaint);
		}
		
		if (bitmap != null) {
			
			c.drawBitmap(bitmap, srcRect, rect, paint);
		}
		
		for (ItemBase child : children) {
			
			child.drawOverlay(c);
		}
		
	}
	
	@Override
	public void release() {
		super.release();
		children.clear();
		bitmap = null;
		srcRect = null;
	}
	
	public int getRowSize() {
		return rowSize;
	}
	
	public void setRowSize(int rowSize) {
		this.rowSize = rowSize;
	}
	
	@Override
	public String toString() {
		// The RowSize label shows the number of children, not the rowSize field.
		return "RowSize:" + children.size() + ",Rect:" + rect;
	}
}
