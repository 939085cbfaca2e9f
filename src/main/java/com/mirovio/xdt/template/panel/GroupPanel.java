/*
 * Horizontal strip of panel elements on a white rounded background, with a triangular pointer
 * above or below it and thin dividers between cells. addChild grows the bounds, and moveTo lays
 * the children out left to right and rebuilds the pointer, so setArrowUp takes effect only at the
 * next moveTo. A press takes two steps: hitTest records the touch point, then activate offers that
 * point to the children.
 */
package com.mirovio.xdt.template.panel;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class GroupPanel extends PanelElement {

	private float lastX, lastY;

	private List<PanelElement> children = new ArrayList<PanelElement>();
	private RectF bounds;
	private Paint fillPaint;
	private Paint strokePaint;
	boolean arrowUp;
	private Path arrow;

	public GroupPanel() {
		this.bounds = new RectF();
		this.fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setColor(Color.WHITE);
		arrow = new Path();

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.parseColor("#99555555"));

	}

	public void addChild(PanelElement ele) {
		children.add(ele);
		// Width grows by each child's width, while height becomes the latest child's height. For
		// example, children of 60x100 and then 80x90 give 140x90.
		bounds.set(bounds.left, bounds.top, bounds.left + bounds.width() + ele.getWidth(), bounds.top + ele.getHeight());

	}

	@Override
	public float getWidth() {
		return bounds.width();
	}

	@Override
	public float getHeight() {
		return bounds.height();
	}

	@Override
	public float getInnerWidth() {
		return 0;
	}

	@Override
	public float getInnerHeight() {
		return 0;
	}

	@Override
	public float getLeft() {
		return 0;
	}

	@Override
	public float getTop() {
		return 0;
	}

	@Override
	public float getInnerLeft() {
		return 0;
	}

	@Override
	public float getInnerTop() {
		return 0;
	}

	public void setArrowUp(boolean up) {
		arrowUp = up;
	}

	@Override
	public void moveTo(float x, float y) {
		bounds.offsetTo(x, y);

		int count = children.size();
		// Each child gets an equal share of the total width, so 140 over two children places them
		// at x and x + 70. With no children the loop never runs.
		float w = getWidth() / count;
		for (int i = 0; i < count; i++) {
			children.get(i).moveTo(x + i * w, y);
		}

		arrow.reset();
		if (arrowUp) {
			final float ax = bounds.centerX(), ay = bounds.top + 1;
			// The apex sits 19 pixels above the top edge and the 40-wide base 1 pixel inside it,
			// so the triangle overlaps the background without a gap.
			arrow.moveTo(ax, ay - 20);
			arrow.lineTo(ax + 20, ay);
			arrow.lineTo(ax - 20, ay);
		} else {
			final float ax = bounds.centerX(), ay = bounds.bottom - 1;
			arrow.moveTo(ax, ay + 20);
			arrow.lineTo(ax + 20, ay);
			arrow.lineTo(ax - 20, ay);
		}
		arrow.close();
	}

	@Override
	public void prepare() {
	}

	@SuppressLint("WrongCall")
	@Override
	public void drawContent(Canvas canvas) {
		canvas.drawRoundRect(bounds, 5, 5, fillPaint);

		for (PanelElement e : children) {
			e.draw(canvas);
		}

		canvas.drawPath(arrow, fillPaint);

		// Dividers start at the second child and run down its left edge over its inner height.
		for (int i = 1, s = children.size(); i < s; i++) {
			canvas.drawLine(children.get(i).getLeft(), children.get(i).getInnerTop(), children.get(i).getLeft(),
					children.get(i).getInnerTop() + children.get(i).getInnerHeight(), strokePaint);
		}
	}

	@Override
	public void setListener(ActionListener listener) {
	}

	@Override
	public void activate() {
		for (PanelElement e : children) {
			// Offers the recorded point to each child in turn and stops at the first one whose own
			// hitTest accepts it.
			if (e.press(lastX, lastY)) {
				break;
			}
		}
	}

	@Override
	public boolean hitTest(float x, float y) {
		lastX = x;
		lastY = y;
		return bounds.contains(x, y);
	}

	@Override
	public void dispose() {
		for (PanelElement e : children) {
			e.dispose();
		}
		children.clear();
		// The list is null afterwards, so the panel cannot take, lay out or draw children again.
		children = null;
	}

}
