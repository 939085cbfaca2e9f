/*
 * Container that holds PictureTagView labels placed over a picture and lets the user select, drag
 * and tap them. Its own touch listener hit-tests each press against the tag list, making the hit
 * tag current and showing only its cancel and magnify buttons. Moves drag the current tag by
 * rewriting its margins, and a release within a few pixels of the press switches it to edit mode.
 * currentTag is shared state set by addTag and findTagAt and cleared by a press on empty space.
 */
package com.mirovio.xdt.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PictureTagLayout extends RelativeLayout implements View.OnTouchListener {
	PictureTagView currentTag;
	int downX = 0;
	int downY = 0;
	int tagOriginX = 0;
	int tagOriginY = 0;
	/**
	 * Largest movement in px still treated as a tap: the release must be under 5 px from the press
	 * both horizontally and vertically.
	 */
	private static final int CLICK_SLOP = 5;

	List<PictureTagView> tags = new ArrayList<PictureTagView>();
	private Context context;
	private View lastEditedView;

	public PictureTagLayout(Context context) {
		super(context, null);
		init(context);
	}

	public PictureTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOnTouchListener(this);
		this.context = context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getX();
				downY = (int) event.getY();
				// The previous selection is kept so its buttons can be hidden when a different tag
				// is hit.
				PictureTagView previous = currentTag;
				boolean find = findTagAt(downX, downY);
				if (find) {
					if (previous != null && previous != currentTag) {
						previous.magnifyButton.setVisibility(View.INVISIBLE);
						previous.cancelButton.setVisibility(View.INVISIBLE);
					}
					currentTag.cancelButton.setVisibility(View.VISIBLE);
					currentTag.magnifyButton.setVisibility(View.VISIBLE);
					// The tag's position at the press is the origin that dragTag offsets by finger
					// movement.
					tagOriginX = currentTag.getLeft();
					tagOriginY = currentTag.getTop();
				} else if (currentTag != null) {
					currentTag.magnifyButton.setVisibility(View.INVISIBLE);
					currentTag.cancelButton.setVisibility(View.INVISIBLE);
					currentTag = null;
				}
				break;
			case MotionEvent.ACTION_UP:
				int upX = (int) event.getX();
				int upY = (int) event.getY();
				if (currentTag != null) {
					if (Math.abs(upX - downX) < CLICK_SLOP && Math.abs(upY - downY) < CLICK_SLOP) {
						currentTag.setStatus(PictureTagView.Mode.Edit);
						lastEditedView = currentTag;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				dragTag((int) event.getX(), (int) event.getY());
				break;
		}
		// Always consumes the event so the moves and the release of the gesture keep arriving
		// here.
		return true;
	}

	/**
	 * Places the tag with its top-left margin at (x, y) and makes it current, so an immediate drag
	 * moves it. The tag is stored as its own view tag.
	 */
	public void addTag(int x, int y, PictureTagView tag) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.topMargin = y;
		params.leftMargin = x;
		tag.setTag(tag);
		currentTag = tag;
		tags.add(tag);

		addView(tag, params);
		tag.setOnCancelClickListener(new PictureTagDeleteListener(this, tag));
	}

	/**
	 * New margin is the finger offset from the press added to the tag's origin, e.g. downX 100,
	 * moveX 130 and tagOriginX 50 give leftMargin 80. Each axis falls back to the tag's current
	 * position on its own when the tag would leave the layout, so it can still slide along the
	 * other axis.
	 */
	private void dragTag(int moveX, int moveY) {
		if (currentTag != null) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = moveX - downX + tagOriginX;
			params.topMargin = moveY - downY + tagOriginY;
			if (params.leftMargin < 0 || params.leftMargin + currentTag.getWidth() > this.getWidth()) {
				params.leftMargin = currentTag.getLeft();
			}
			if (params.topMargin < 0 || params.topMargin + currentTag.getHeight() > this.getHeight()) {
				params.topMargin = currentTag.getTop();
			}
			currentTag.setLayoutParams(params);
		}
	}

	/**
	 * Returns the first tag in insertion order whose bounds contain the point. bringToFront
	 * changes drawing order but not the list, so overlapping tags resolve by list order.
	 */
	private boolean findTagAt(int x, int y) {
		for (int i = 0; i < tags.size(); i++) {
			View tag = tags.get(i);
			int tagX = (int) tag.getX();
			int tagY = (int) tag.getY();
			int tagRight = tag.getRight();
			int tagBottom = tag.getBottom();
			Rect rect = new Rect(tagX, tagY, tagRight, tagBottom);
			if (rect.contains(x, y)) {
				currentTag = (PictureTagView) tag;
				currentTag.bringToFront();
				return true;
			}
		}
		return false;
	}
}
