/*
 * TextView that always reports itself as focused.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScorllTextView extends TextView{

	public ScorllTextView(Context context, AttributeSet attrs, 
			int defStyle) { 
		super(context, attrs, defStyle); 

	} 

	public ScorllTextView(Context context, AttributeSet attrs) { 
		super(context, attrs); 

	} 

	public ScorllTextView(Context context) { 
		super(context); 

	} 

	/**
	 * Reporting focus at all times lets focus-dependent TextView behaviour, such as marquee
	 * scrolling with ellipsize set to marquee, run without the view holding focus.
	 */
	@Override 
	public boolean isFocused() { 

		return true; 
	} 
}
