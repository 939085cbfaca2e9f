/*
 * Abstract base for items placed on a TemplateEditView. Each item keeps its data model, an
 * untransformed box in rect, and that box mapped through a matrix in bounds. draw runs update
 * before drawContent, and touch events reach onTouch through dispatchTouch, so subclasses override
 * those hooks instead of the dispatchers.
 */
package com.mirovio.xdt.template.item;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.mirovio.xdt.book.BaseItem;
import com.mirovio.xdt.views.widget.TemplateEditView;

public abstract class ItemBase {
	/** 父 */
	public ItemBase parent;
	/** 索引 */
	public int index;
	/** 数据源 */
	public BaseItem model;
	/** 转换矩阵 */
	public Matrix matrix;
	/** 变换后的边界 */
	public RectF bounds;
	/** 缩放比例 */
	public float scale;
	/** 绘制工具 */
	protected Paint paint;
	protected float[] origin = new float[2];
	/**
	 * Two-value x/y pair; SelectionItem stores its construction offset ox, oy here.
	 */
	protected float[] offset = new float[2];
	/** 选择状态 */
	protected boolean selected = false;
	/** 视图 */
	public TemplateEditView view;
	/** 变换前的边界 */
	public RectF rect;

	public ItemBase() {
		// Created in the base constructor, so subclass constructors, which run after it, can
		// configure the paint right away.
		paint = new Paint();
	}

	/** 销毁 */
	public abstract void release();

	/** 绘制前更新 */
	public abstract void update();

	/**
	 * 绘制自身
	 * 
	 * @param canvas
	 *            画布
	 */
	public void draw(Canvas canvas) {
		// update always runs first, so any state it refreshes is current when drawContent reads
		// it.
		update();
		drawContent(canvas);
	}

	/**
	 * 绘制附加层
	 */
	public abstract void drawOverlay(Canvas canvas);

	/**
	 * 实际绘制内容
	 */
	public abstract void drawContent(Canvas canvas);

	/**
	 * 检测与另一item是否相交
	 */
	public abstract boolean intersects(ItemBase item);

	/**
	 * 变换matrix
	 */
	public abstract void transform(Matrix matrix);

	/**
	 * 命中检测
	 */
	public abstract boolean hitTest(float x, float y);

	/**
	 * 触摸
	 */
	public void dispatchTouch(MotionEvent event) {
		onTouch(event);
	}

	/**
	 * 实际触摸
	 */
	public abstract void onTouch(MotionEvent event);

	/**
	 * 设置选中状态
	 */
	public abstract void setSelected(boolean selected);

	/**
	 * 查询是否被选中
	 */
	public boolean isSelected() {
		return selected;
	}

	public abstract void setPosition(float x, float y);

	public abstract void translate(float x, float y);

	public abstract void resize(float dx, float dy);

}
