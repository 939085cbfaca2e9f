/*
 * Lays out a chapter as a vertical stack of RowElement children, one per page, and lets the user
 * grow or shrink it by whole rows. addNewLabel appends a LengthAdjustBlock as the last child. It
 * must run before addBlock, removeLastBlock or updateHeightAt, because all of them use
 * extraElement. addBlock inserts a new row for a template page chosen from indices just above that
 * last child, and removeLastBlock removes the row just above it. Each change moves the last child,
 * resizes this container, and reports the height change to the view and its page. Drawing,
 * touches, transforms and translations are passed on to the children.
 */
package com.mirovio.xdt.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.mirovio.xdt.book.Chapter;
import com.mirovio.xdt.book.Page;
import com.mirovio.xdt.template.item.ItemBase;
import com.mirovio.xdt.template.item.SelectionItem;
import com.mirovio.xdt.views.widget.TemplateEditView;

import java.util.ArrayList;
import java.util.List;

public class BlockContainer extends SelectionItem {
	public List<ItemBase> children = new ArrayList<ItemBase>();
	/**
	 * Positions of the children whose pages serve as templates for added rows, taken from the
	 * chapter's sizes; it must not be empty when addBlock runs.
	 */
	private int[] indices;
	protected Paint borderPaint;
	protected Rect bitmapBounds;
	protected Bitmap fillBitmap;
	public LengthAdjustBlock extraElement;
	protected float currentHeight;
	private boolean collapsed;

	public BlockContainer(TemplateEditView view, float x, float y,
			Chapter block, int count) {
		super(view, x, y, block, count);
		model = block;
		indices = new int[0];
		initLayout();
		layoutChildren();
	}

	private void initLayout() {

	}

	private void layoutChildren() {
		currentHeight = 0;
		Chapter model = (Chapter) this.model;
		if (model.getPages() != null) {
			for (Page c : model.getPages()) {
				// Each row starts where the previous page ended, measured from the container top.
				addChild(new RowElement(view, rect.left, currentHeight
						+ rect.top, c, index));
				currentHeight += c.getHeight();
			}
		}
		indices = model.sizes;
	}

	public void setPosition(float x, float y) {
		float h = 0;
		for (ItemBase it : children) {
			it.setPosition(x, y + h);
			// A LengthAdjustBlock adds no height while this container is collapsed; every other
			// child adds its full height.
			if (it instanceof LengthAdjustBlock) {
				LengthAdjustBlock bb = (LengthAdjustBlock) it;
				if (!isCollapsed()) {
					h += it.rect.height();
				}
			} else {
				h += it.rect.height();
			}
		}
		if (rect != null) {
			rect.set(x, y, x + rect.width(), y + h);
		}
	}

	/**
	 * 动态增加一个新的段落
	 */
	public void addBlock() {
		Page e = nextElementTemplate();
		if (e != null) {
			e.setFlags(1);
			RowElement rea = (RowElement) children.get(children.size() - 1);
			// The new row takes the slot of the current last child, which is then pushed down by
			// the row height.
			RowElement row = new RowElement(view, 0, rea.rect.top, e, index);
			insertChild(children.size() - 1, row);
			currentHeight += e.getHeight();
			rea.translate(0, row.rect.height());
			resize(0, row.model.height);
			extraElement.setPosition(0, extraElement.rect.top);
			int height = (int) row.model.height;
			view.setAfterBlockWh(this, height);
			view.getPage().resize(0, row.model.height);
		}
		// This runs after the if, so the block count grows on every call.
		extraElement.initStyle();
	}

	public boolean intersects(ItemBase other) {
		for (ItemBase it : children) {
			if (it.intersects(other)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 动态修改块容器的位置
	 * 
	 * @param height
	 */
	public void updateHeightAt(int height) {
		extraElement.setPosition(0, extraElement.rect.top);
		view.setAfterBlockWh(this, height);
		view.getPage().resize(0, height);
	}

	private Page nextElementTemplate() {
		int[] indices = this.indices;
		// Cycles through the templates by block count: indices {2, 3} and count 3 give idx 1 and
		// the page of child 3. An empty array makes the modulo throw.
		int idx = extraElement.getCount() % indices.length;
		int index = indices[idx];
		RowElement row = (RowElement) children.get(index);
		return (Page) row.model;
	}

	protected void insertChild(int index, ItemBase it) {
		children.add(index, it);
	}

	public void addNewLabel(int count) {
		Page e = new Page();
		e.setWidth(rect.width());
		e.height = 80f;
		e.setFlags(0);
		extraElement = new LengthAdjustBlock(view, 0, 0, e, count);
		RowElement last = (RowElement) children.get(children.size() - 1);
		addChild(extraElement);
		extraElement.setPosition(0, last.rect.bottom);
		resize(0, extraElement.model.height);
		int height = (int) e.height;
		view.setAfterBlockWh(this, height);
		view.getPage().resize(0, extraElement.model.height);
	}

	protected void addChild(ItemBase it) {
		children.add(it);
	}

	protected void insertSorted(ItemBase it) {
		if (children.size() <= 0) {
			addChild(it);
		} else {
			for (int i = 0; i < children.size(); i++) {
				ItemBase in = children.get(i);
				// Inserts before the first child with a larger count, so equal counts keep
				// insertion order; a child larger than all others is appended.
				if (it.model.count < in.model.count) {
					children.add(i, it);
					return;
				}
			}
			addChild(it);
		}

	}

	public void drawContent(Canvas canvas) {
		super.drawContent(canvas);
		for (ItemBase it : children) {
			it.draw(canvas);
		}
	}

	public boolean hitTest(float x, float y) {
		if (children.size() >= 0) {
			for (ItemBase it : children) {
				if (it.hitTest(x, y)) {
					parent = it.parent;
					return true;
				}
			}
		}
		return false;
	}

	public void onTouch(MotionEvent ev) {
		if (children.size() > 0) {
			for (int i = 0; i < children.size(); i += 1) {
				children.get(i).dispatchTouch(ev);
			}
		}
	}

	public void refreshChildren() {
		for (ItemBase item : children) {
			if (item instanceof RowElement) {
				((RowElement) item).startAnimations();
			}
		}
	}

	protected void removeChild(ItemBase child) {
		children.remove(child);
	}

	public PhotoElement findFirstChild() {
		for (ItemBase item : children) {

		}
		return null;
	}

	public void transform(Matrix matrix) {
		super.transform(matrix);
		for (ItemBase it : children) {
			it.transform(matrix);
		}
	}

	/**
	 * 删除 块容器里的最后一行图片页
	 */
	public float removeLastBlock() {
		int index = children.size();
		if (extraElement.getCount() > 0) {
			// With at least one added block, the row removed is the one just above the last child.
			index = children.size() - 2;
		}
		float h = children.get(index).model.getHeight();
		// The last child moves up by the removed height before the row is released and dropped.
		children.get(children.size() - 1).translate(0f, -h);// 按钮条右下角向上移动指定距离
		children.get(index).release();
		children.remove(index);
		extraElement.decrementCount();
		extraElement.setPosition(0, extraElement.rect.top);
		resize(0, -h);
		int height = (int) -h;
		view.setAfterBlockWh(this, height);
		view.getPage().resize(0, height);
		return -h;
	}

	private RowElement findPlaceholder() {
		return null;
	}

	public void translate(float dx, float dy) {
		if (rect == null) {
			// On first use the rectangle is built from the model, whose opacity and scale act as
			// the left and top offsets; later calls only offset it.
			rect = new RectF(model.getOpacity(), model.getScale(),
					model.getWidth() + model.getOpacity(), model.getHeight()
							+ model.getScale());
		} else {
			rect.offset(dx, dy);
		}
		updateBounds(view.getPage().matrix);
		for (ItemBase it : children) {
			it.translate(dx, dy);
		}
	}

	public String toString() {
		return " Block  Index:" + index + ",Rect:" + rect;
	}

	public int[] getIndices() {
		return indices;
	}

	public void drawOverlay(Canvas canvas) {
		if (borderPaint != null)
			canvas.drawRect(rect, borderPaint);
		if (fillBitmap != null) {
			canvas.drawBitmap(fillBitmap, bitmapBounds, rect, paint);
		}
		for (ItemBase it : children) {
			it.drawOverlay(canvas);
		}
	}

	public void setIndices(int[] indices) {
		this.indices = indices;
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}
}
