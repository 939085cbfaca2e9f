/*
 * Text element drawn as a button: it paints the inherited text content, then a dashed rectangle
 * outline in the note's color inset inside the bounds, and on selection it calls an attached
 * listener if one is set.
 */
package com.mirovio.xdt.cache;

import android.graphics.Canvas;
import android.graphics.Color;

import com.mirovio.xdt.book.Note;
import com.mirovio.xdt.template.panel.ActionListener;
import com.mirovio.xdt.views.widget.TemplateEditView;

public class ButtonElement extends TextElement {
	
	boolean enabled = true;

	ActionListener listener;
	
	public ButtonElement(TemplateEditView delegate, float x, float y, Note model,
						 int page) {
		
		super(delegate, x, y, model, page);
		
		strokePaint.setColor(Color.parseColor(data.color));
	}
	
	@Override
	public void drawContent(Canvas c) {
		
		super.drawContent(c);
		
		// Inset of 5 pixels on every side keeps the outline inside the bounds; e.g. bounds from 0
		// to 100 give an outline from 5 to 95.
		float o = 5;
		
		path.reset();
		path.moveTo(bounds.left + o, bounds.top + o);
		path.lineTo(bounds.right - o, bounds.top + o);
		
		path.lineTo(bounds.right - o, bounds.bottom - o);
		path.lineTo(bounds.left + o, bounds.bottom - o);
		path.close();
		c.drawPath(path, strokePaint);
	}

	public void setListener(ActionListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected void onSelected() {
		
		// This replaces TextElement's text dialog, so with no listener a tap does nothing.
		if(listener!=null){
			listener.onAction();
		}
	}

	public void setEnabled(boolean b) {
		this.enabled = b;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
