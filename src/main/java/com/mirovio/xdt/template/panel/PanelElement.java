package com.mirovio.xdt.template.panel;

import android.graphics.Canvas;

/**
 * Panel element that is positioned by moveTo. draw always runs prepare before drawContent.
 */
public abstract class PanelElement {

	/**
	 * 准备要绘制的元素及关联数据
	 */
	public abstract void prepare();

	/**
	 * 绘制内容
	 */
	public abstract void drawContent(final Canvas canvas);

	/**
	 * 设置启动回调
	 */
	public abstract void setListener(ActionListener listener);

	/**
	 * 启动对应的回调动作
	 */
	public abstract void activate();

	/**
	 * 命中检测
	 * 
	 * @param x
	 *            命中检测x
	 * @param y
	 *            命中检测y
	 * @return true|false
	 */
	public abstract boolean hitTest(float x, float y);

	/**
	 * 获取元素宽度
	 * 
	 * @return 宽度
	 */
	public abstract float getWidth();

	/**
	 * 获取元素高度
	 * 
	 * @return 高度
	 */
	public abstract float getHeight();

	/**
	 * 获取内容宽度
	 * 
	 * @return 内容宽度
	 */
	public abstract float getInnerWidth();

	/**
	 * 获取内容高度
	 * 
	 * @return 内容高度
	 */
	public abstract float getInnerHeight();

	/**
	 * 左边界坐标
	 * 
	 * @return x
	 */
	public abstract float getLeft();

	/**
	 * 上边界坐标
	 * 
	 * @return y
	 */
	public abstract float getTop();

	/**
	 * 内容左边界坐标
	 * 
	 * @return x
	 */
	public abstract float getInnerLeft();

	/**
	 * 内容上边界坐标
	 * 
	 * @return y
	 */
	public abstract float getInnerTop();

	/**
	 * 元素移动到指定位置
	 */
	public abstract void moveTo(float x, float y);

	/**
	 * 绘制调度
	 */
	public void draw(final Canvas canvas) {
		prepare();
		drawContent(canvas);
	}

	/**
	 * 按压调度，命中时启动回调动作
	 */
	public boolean press(float x, float y) {
		// Activates only on a hit and reports the result, so a container can stop at the first
		// child that accepts the press.
		if (!hitTest(x, y)) {
			return false;
		} else {
			activate();
			return true;
		}
	}

	/**
	 * 释放
	 */
	public abstract void dispose();

}
