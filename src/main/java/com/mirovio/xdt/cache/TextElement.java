/*
 * Canvas element that shows a note's title as wrapped text inside its bounds, shrinking the font
 * when it does not fit and offsetting it vertically by the note's alignment setting. Construction
 * and text edits rebuild a cached layout, which drawContent paints at the transformed bounds;
 * drawOverlay builds a fresh layout against the model rect. A non-down touch inside the bounds
 * opens the view's settings dialog, and moving more than 10 pixels between events hands selection
 * back to the view. startAnimation pulses a highlight box whose alpha an update listener drives.
 */
package com.mirovio.xdt.cache;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.mirovio.xdt.book.Note;
import com.mirovio.xdt.template.item.SelectionItem;
import com.mirovio.xdt.utils.GestureUtil;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.views.dialog.TextEditDialog.TextConfirmListener;
import com.mirovio.xdt.views.widget.TemplateEditView;

public class TextElement extends SelectionItem implements TextConfirmListener {
	
	protected Paint strokePaint;
	protected Path path;
	protected TextPaint textPaint;
	/**
	 * Field roles as used here: title is the text, color the text color, level the base font size,
	 * content the horizontal alignment and createdAt the vertical alignment.
	 */
	protected Note data;
	// The view that contains this element object
	private TemplateEditView view2;
	
	private String text;
	private int textColor;
	private float autoTextSize;
	private StaticLayout layout;
	private float[] offsets;
	/**
	 * Non-null from the first startAnimation on; drawContent then draws the highlight box.
	 */
	ValueAnimator animator;
	Paint fillPaint;
	
	private final String alignBottom = "bottom";
	private final String alignCenter = "center";
	private final String alignLeft = "left";
	private final String alignRight = "right";
	private final String alignTop = "top";
	private final String layoutLrTb = "lr_tb";
	private final String layoutTbLr = "tb_lr";
	
	public TextElement(TemplateEditView delegate, float x, float y, Note model, int pageNo) {
		
		super(delegate, x, y, model, pageNo);
		
		view2 = delegate;
		
		// data and text must be set before initPaints, which reads both while building the first
		// layout.
		this.data = model;
		
		this.text = data.title;
		
		initPaints();
	}
	
	private void initPaints() {
		
		path = new Path();
		
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.parseColor("#90e10d48"));
		strokePaint.setStrokeWidth(2f);
		
		DashPathEffect pathEffect = new DashPathEffect(new float[] { 4, 4, 4, 4 }, 1);
		
		strokePaint.setPathEffect(pathEffect);
		
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.parseColor("#ff9fba"));
		
		textPaint = new TextPaint();
		
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		textColor = Color.parseColor(ShareUtils.formatColor(data.color));
		
		textPaint.setColor(textColor);
		
		int textSize = data.level;
		
		textPaint.setTextSize(textSize);
		
		updateLayout();
	}
	
	@SuppressLint("NewApi")
	public void startAnimation() {
		
		animator = new ValueAnimator();
		
		// A 1000 ms duration with 3 reversing repeats gives four passes, 0 to 255, back to 0, up
		// and down again: about 4 s, ending at alpha 0.
		animator.setDuration(1000);
		animator.setRepeatCount(3);
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		
		PropertyValuesHolder colorHandler = PropertyValuesHolder.ofInt("color_a", 0, 255);
		
		animator.setValues(colorHandler);
		
		animator.addUpdateListener(new AlphaUpdateListener(this));
		
		animator.addListener(new AnimationEndListener(this));
		
		animator.start();
		
	}
	
	private void updateLayout() {
		
		if (layout != null) {
			
			layout = null;
		}
		
		layout = createLayout(bounds);
		
		offsets = computeOffsets(layout, bounds);
	}
	
	private StaticLayout createLayout(RectF bounds) {
		
		// 原始字号
		float fontExpand = data.level;
		
		textPaint.setTextSize(fontExpand);
		
		float realWidth = textPaint.measureText(text);
		
		float layoutWidth = bounds.width();
		// 是否单行
		if (realWidth > layoutWidth && bounds.height() < textPaint.getTextSize() * 2f) {
			
			autoTextSize = Math.min(((int) layoutWidth) / text.length(), fontExpand);
			
			textPaint.setTextSize(autoTextSize);
		}
		
		StaticLayout layout = new StaticLayout(text, textPaint, ((int) layoutWidth), getAlignment(), 1.0f, 0.0f,
				true);
		
		// If the wrapped text is taller than the box plus one base-size line, size becomes height
		// divided by line count, e.g. 60 over 3 lines gives 20, and the layout is rebuilt.
		if (layout.getHeight() > (bounds.height() + fontExpand)) {
			
			autoTextSize = bounds.height() / layout.getLineCount();
			
			textPaint.setTextSize(autoTextSize);
			
			layout = new StaticLayout(text, textPaint, (int) layoutWidth, getAlignment(), 1.0f, 0f, true);
		}
		
		return layout;
	}
	
	private Layout.Alignment getAlignment() {
		
		return data.content.equals(alignCenter) ? Layout.Alignment.ALIGN_CENTER
				: data.content.equals(alignRight) ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
	}
	
	private float[] computeOffsets(StaticLayout layout, RectF r) {
		
		float[] result = new float[2];
		
		// With a null or blank setting both offsets stay 0; e.g. for a box 100 high and a layout
		// 40 high, center gives 30, bottom 60, top 0 and any other value the layout's top padding.
		if (!StringUtils.isNullOrBlank(data.createdAt)) {
			
			int layoutHeight = layout.getHeight();
			
			if (alignCenter.equals(data.createdAt)) {
				
				result[1] = (r.height() - layoutHeight) / 2f;
				
			} else if (alignBottom.equals(data.createdAt)) {
				
				result[1] = r.height() - layoutHeight;
				
			} else if (alignTop.equals(data.createdAt)) {
				
				// 顶部对齐不需要偏移
				
			} else {
				
				result[1] = layout.getTopPadding();
			}
		}
		
		return result;
	}
	
	public String getText() {
		
		return text;
	}
	
	public float getAutoTextSize() {
		
		return autoTextSize;
	}
	
	public int getTextColor() {
		
		return textPaint.getColor();
	}
	
	public Typeface getTypeface() {
		
		return textPaint.getTypeface();
	}
	
	@Override
	public void onTextConfirm(String text, float autoSize, int textColor, Typeface tf) {
		
		this.text = text;
		
		// The textColor field is not updated here; getTextColor reads the paint, so it reflects
		// this edit.
		textPaint.setColor(textColor);
		
		textPaint.setTypeface(tf);
		
		updateLayout();
		
		invalidateBounds();
	}
	
	@Override
	public void drawContent(Canvas c) {
		
		// While an animator exists, a filled rounded box and its dashed outline mark the element,
		// with their alpha set by the animation.
		if (animator != null) {
			c.drawRoundRect(bounds, 4, 4, fillPaint);
		}
		
		if (animator != null) {
			
			float o = -1;
			
			path.reset();
			path.moveTo(bounds.left + o, bounds.top + o);
			path.lineTo(bounds.right - o, bounds.top + o);
			
			path.lineTo(bounds.right - o, bounds.bottom - o);
			path.lineTo(bounds.left + o, bounds.bottom - o);
			path.close();
			
			c.drawRoundRect(bounds, 3f, 3f, strokePaint);
		}
		
		if (layout != null) {
			
			c.save();
			
			// Text is drawn from the bounds' top-left plus the vertical offset; super draws last,
			// over the text.
			c.translate(bounds.left + offsets[0], bounds.top + offsets[1]);
			
			layout.draw(c);
			
			c.restore();
		}
		
		super.drawContent(c);
	}
	
	@Override
	public void onTouch(MotionEvent event) {
		
		float currentX = event.getX();
		
		float currentY = event.getY();
		
		// DOWN only records the position. Any other action except MOVE, such as UP, selects on a
		// hit and then falls through to the drag check.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			
			case MotionEvent.ACTION_DOWN:
				
				break;
			
			default:
				
				boolean result = this.hitTest(currentX, currentY);
				
				if (result) {
					
					onSelected();
				}
				
				// fall through
			case MotionEvent.ACTION_MOVE:
			
			{
				// origin is updated after every event, so this measures movement since the
				// previous event, not since the down.
				float distance = GestureUtil.distance(currentX, currentY, origin[0], origin[1]);
				
				if (distance > 10) {
					
					onDragged();
				}
				
				break;
			}
		}
		
		origin[0] = currentX;
		
		origin[1] = currentY;
	}
	
	private void onDragged() {
		
		// Dragging drops this selection and hands it to the view's first element.
		setSelected(false);
		
		view2.selectFirstElement();
	}
	
	protected void onSelected() {
		
		notifySelected();
	}
	
	private void notifySelected() {
		
		view2.showSettingsDialog(this);
		
	}
	
	@Override
	public boolean hitTest(float x, float y) {
		
		return bounds.contains(x, y);
	}
	
	@Override
	public void release() {
		super.release();
		
		// After release the element must not be drawn, since layout building and overlay drawing
		// use textPaint.
		textPaint = null;
	}
	
	@Override
	public void drawOverlay(Canvas c) {
		
		super.drawOverlay(c);
		
		// The cached layout draws with this same paint, so its current size is saved and restored
		// around the fresh layout built against the model rect.
		float textSize = textPaint.getTextSize();
		
		textPaint.setTextSize(data.level);
		
		StaticLayout layout = createLayout(rect);
		
		float[] offsets = computeOffsets(layout, rect);
		
		c.save();
		
		c.translate(rect.left + offsets[0], rect.top + offsets[1]);
		
		layout.draw(c);
		
		c.restore();
		
		textPaint.setTextSize(textSize);
	}
	
	@Override
	public String toString() {
		return "RowSize:" + ",Rect:" + rect + "," + getText();
	}
	
}
