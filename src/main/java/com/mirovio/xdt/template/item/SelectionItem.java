/*
 * Base item whose rectangle comes from a model, shifted by an offset and mapped through the page
 * matrix into bounds. The constructor, translate and resize each change rect and then remap it
 * with view.getPage().matrix, while setPosition only rebuilds rect and leaves bounds stale.
 * setSelected switches the stroke paint's color. release drops model, rect and bounds, so later
 * bound updates and invalidations do nothing.
 */
package com.mirovio.xdt.template.item;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.mirovio.xdt.book.BaseItem;
import com.mirovio.xdt.views.widget.TemplateEditView;

/** 可被选择的模板基类 */
public class SelectionItem extends ItemBase {
	/** 只读模式 */
	public final boolean readOnly = false;

	public SelectionItem() {
	}

	public SelectionItem(TemplateEditView view, float ox, float oy, BaseItem model, int index) {
		this.view = view;
		paint.setAntiAlias(true);
		paint.setColor(Color.alpha(16776961));
		paint.setStyle(Paint.Style.STROKE);
		// 设置原始位置
		offset[0] = ox;
		offset[1] = oy;
		this.index = index;
		bounds = new RectF();

		if (model != null) {
			this.model = model;
			// The model's getOpacity and getScale values serve as left and top. For example, 10
			// and 20 with width 100, height 50 and offset (5, 5) give rect (15, 25, 115, 75).
			this.rect = new RectF(this.model.getOpacity(), this.model.getScale(),
					this.model.getWidth() + this.model.getOpacity(), this.model.getHeight() + this.model.getScale());
			this.rect.offset(ox, oy);
			updateBounds(view.getPage().matrix);
		}

	}

	@Override
	public void release() {
		model = null;
		rect = null;
		bounds = null;
	}

	@Override
	public void update() {

	}

	@Override
	public void drawContent(Canvas c) {

	}

	@Override
	public void drawOverlay(Canvas c) {

	}

	@Override
	public boolean hitTest(float x, float y) {
		return false;
	}

	@Override
	public void transform(Matrix matrix) {
		// 更新边界
		updateBounds(matrix);
	}

	public void onTouch(MotionEvent event) {
	}

	public void invalidateBounds() {
		// Pads the dirty region by 5 pixels on each side; the int casts truncate toward zero.
		if (bounds != null)
			view.postInvalidate((int) bounds.left - 5, (int) bounds.top - 5, (int) bounds.right + 5,
					(int) bounds.bottom + 5);
	}

	public boolean intersects(ItemBase item) {
		return false;
	}

	/**
	 * 设置当前状态
	 * 
	 * @param selected
	 *            是否选中
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (this.selected) {// 呈选中状态
			paint.setColor(Color.parseColor("#000000"));
		} else {// 非选中状态
			paint.setColor(Color.alpha(16776961));
		}
	}

	/**
	 * 将当前选中项坐标归零到（x0,y0）基点坐标
	 * 
	 * @param x0
	 *            基点坐标 x
	 * @param y0
	 *            基点坐标 y
	 */
	public void setPosition(float x0, float y0) {
		// 设置位置
		this.rect = new RectF(model.getOpacity() + x0, model.getScale() + y0, model.getWidth() + model.getOpacity() + x0, model.getHeight()
				+ model.getScale() + y0);
	}

	/**
	 * 将当前选中项坐标平移（x0,y0）
	 * 
	 * @param x0
	 *            x 方向偏移
	 * @param y0
	 *            y 方向偏移
	 */
	public void translate(float x0, float y0) {
		// 设置位置
		if (rect == null)
			this.rect = new RectF(model.getOpacity(), model.getScale(), model.getWidth() + model.getOpacity(), model.getHeight() + model.getScale());
		// If rect was rebuilt just above, it comes straight from the model without the
		// construction offset, so the shift applies to the model's own position.
		this.rect.offset(x0, y0);
		updateBounds(view.getPage().matrix);
	}

	/**
	 * 将当前选中项宽高增加（dx,dy）
	 * 
	 * @param dx
	 *            宽度增量
	 * @param dy
	 *            高度增量
	 */
	public void resize(float dx, float dy) {
		// Only right and bottom move, so the top-left corner stays fixed and negative increments
		// shrink the box. rect must already exist.
		rect.set(rect.left, rect.top, rect.right + dx, rect.bottom + dy);
		// 更新边界
		updateBounds(view.getPage().matrix);

	}

	public void updateBounds(Matrix matrix) {
		// mapRect writes into bounds the axis-aligned box of the transformed rect; if any of the
		// three is null, bounds keeps its old value.
		if (matrix != null && bounds != null && rect != null)
			matrix.mapRect(bounds, rect);
	}
}
