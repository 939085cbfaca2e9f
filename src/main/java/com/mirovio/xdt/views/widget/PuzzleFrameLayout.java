/*
 * Frame layout that, while its intercept flag is set, takes touch events from its children and
 * reports drag moves and the end of the gesture to an OnFrameTouchListener. With the flag cleared
 * it neither intercepts nor claims events, so children get touches as usual.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PuzzleFrameLayout extends FrameLayout {

	public interface OnFrameTouchListener {

		public void onTouchEnd();

		public void onTouchMove(MotionEvent event);
	}

	private boolean intercepting = false;

	private OnFrameTouchListener listener;

	public PuzzleFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PuzzleFrameLayout(Context context, AttributeSet attrs,
							 int defaultStyle) {
		super(context, attrs, defaultStyle);
	}

	public PuzzleFrameLayout(Context context) {
		super(context);

	}

	public void setIntercept(boolean isIntercept) {
		intercepting = isIntercept;
	}

	public void setOnFrameTouchListener(OnFrameTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Read on each event, so setting the flag mid-gesture starts taking the remaining events
		// from the child.
		return intercepting;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (listener != null) {
					listener.onTouchMove(event);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (listener != null) {
					listener.onTouchEnd();
				}
				break;
		}
		// Returning false on ACTION_DOWN stops later events of that gesture from reaching this
		// view, so the listener hears only from gestures where the flag was set.
		return intercepting;
	}

}
