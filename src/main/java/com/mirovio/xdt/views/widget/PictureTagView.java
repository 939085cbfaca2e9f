/*
 * Label widget that inflates an editable text field with cancel and magnify buttons, meant to sit
 * on a picture inside a parent layout. setStatus(Edit) shows the soft keyboard, and any editor
 * action returns to normal and hides it. Dragging the magnify button scales and rotates the whole
 * tag around its pivot, measured in screen coordinates, and each gesture continues from where the
 * last ended through scaleOffset and angleOffset. The cancel button only forwards to an
 * OnCancelClickListener, and each layout pass reassigns side from which half of the parent holds
 * the tag's centre.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovio.xdt.R;

/**
 * 此类是一个自定义控件 用于在图片上添加可编辑的文字标签
 * 拖动放大按钮可对标签进行缩放和旋转
 */
public class PictureTagView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, TextView.OnEditorActionListener {
	private View labelContainer;
	private EditText labelEditText;
	private float scale = 1;
	/**
	 * Scale (stored minus one) and angle reached at the end of the last magnify gesture, so the
	 * next gesture adds to them instead of starting over.
	 */
	private float scaleOffset = 0;
	private float lastScale = 1;
	private float rotation;
	private float angle;
	private float angleOffset = 0;
	private Side side = Side.Left;
	/**
	 * Scales below this are not applied, so the tag can grow but not shrink below its natural
	 * size.
	 */
	private float minScale = 1;

	private OnCancelClickListener cancelListener;
	public ImageView cancelButton;
	public ImageView magnifyButton;
	private Context context;
	private InputMethodManager inputMethodManager;
	private float downX;
	private float downY;
	/**
	 * Tag pivot in screen coordinates, computed on ACTION_DOWN; scale and rotation are measured
	 * relative to it.
	 */
	private float pivotX;
	private float pivotY;
	private float downRawX;
	private float downRawY;
	private float moveRawX;
	private float moveRawY;

	public enum Mode {Normal, Edit}
	public enum Side {Left, Right}

	public void setOnCancelClickListener(OnCancelClickListener listener) {
		cancelListener = listener;
	}

	public interface OnCancelClickListener {
		public void onCancel();
	}

	public PictureTagView(Context context, Side side) {
		super(context);
		this.context = context;
		this.side = side;
		initViews();
		initInputMethod();
		initListeners();
	}


	protected void initViews() {
		LayoutInflater.from(context).inflate(R.layout.picturetagview, this, true);
		labelEditText = (EditText) findViewById(R.id.etPictureTagLabel);
		labelContainer = findViewById(R.id.loTag);
		cancelButton = (ImageView) findViewById(R.id.tag_cancel);
		magnifyButton = (ImageView) findViewById(R.id.tag_magnify);
		cancelButton.setOnClickListener(this);
		magnifyButton.setOnTouchListener(this);
	}

	private float distance(PointF point1, PointF point2) {
		float x = (float) Math.abs((point1.x - point2.x) * (point1.x - point2.x) + (point1.y - point2.y) * (point1.y - point2.y));
		return (float) Math.sqrt(x);
	}

	/**
	 * Angle swept around the pivot from the press point to the current raw point, in degrees.
	 * Screen y grows downward, so positive values are clockwise, matching setRotation. Example:
	 * pressing directly right of the pivot (0°) and moving directly below it (90°) gives a 90°
	 * turn.
	 */
	private float rotationDelta(float dx, float dy, MotionEvent ev) {
		float a1 = angleTo(dx, dy);
		float a2 = angleTo(ev.getRawX(), ev.getRawY());
		return a2 - a1;
	}

	private float angleTo(float x, float y) {
		double dx = x - pivotX;
		double dy = y - pivotY;

		return (float) Math.toDegrees(Math.atan2(dy, dx));
	}

	protected void initInputMethod() {
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	protected void initListeners() {
		labelEditText.setOnEditorActionListener(this);
	}

	/**
	 * Edit makes the field visible, focuses it and forces the keyboard open; Normal removes focus
	 * and hides the keyboard using the field's window token.
	 */
	public void setStatus(Mode mode) {
		switch (mode) {
			case Normal:
				labelEditText.clearFocus();
				inputMethodManager.hideSoftInputFromWindow(labelEditText.getWindowToken(), 0);
				break;
			case Edit:
				labelEditText.setVisibility(View.VISIBLE);
				labelEditText.requestFocus();
				inputMethodManager.showSoftInput(labelEditText, InputMethodManager.SHOW_FORCED);
				break;
			default:
				break;
		}
	}



	@Override
	public void onClick(View v) {
		// Only the cancel button registers this click listener; removing the tag is left to the
		// OnCancelClickListener.
		switch (v.getId()) {
			case R.id.tag_cancel:
				if (null != cancelListener) {
					cancelListener.onCancel();
				}
				break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				downRawX = event.getRawX();
				downRawY = event.getRawY();
				int[] parentLocation = new int[2];
				((View) getParent()).getLocationOnScreen(parentLocation);
				pivotX = parentLocation[0] + getLeft() + getPivotX();
				pivotY = parentLocation[1] + getTop() + getPivotY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Stored as lastScale minus one because the next gesture starts at a distance
				// ratio of about 1, which is added to it.
				scaleOffset = this.lastScale - 1;
				angleOffset = this.angle;
				break;
			case MotionEvent.ACTION_MOVE:
				moveRawX = event.getRawX();
				moveRawY = event.getRawY();
				PointF pivot = new PointF(pivotX, pivotY);
				// Ratio of the finger's current distance from the pivot to its distance at the
				// press. Example: after a gesture ended at 1.5, scaleOffset is 0.5; moving to 1.2
				// times the press distance gives scale 1.7.
				float diff = distance(pivot, new PointF(moveRawX, moveRawY)) / distance(pivot, new PointF(downRawX, downRawY));
				scale = scaleOffset + diff;
				// A scale below minScale is skipped and lastScale keeps the last applied value,
				// while rotation still updates.
				if (scale >= minScale) {
					this.setScaleX(this.scale);
					this.setScaleY(this.scale);
					this.lastScale = this.scale;
				}
				angle = angleOffset + rotationDelta(downRawX, downRawY, event);
				this.setRotation(angle);
				this.rotation = this.angle;
		}
		return true;
	}

	/**
	 * Any editor action, such as the keyboard's done key, ends editing and is consumed.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		setStatus(Mode.Normal);
		return true;
	}

	/**
	 * Reassigns side on each layout, replacing the value given to the constructor. Example: parent
	 * width 1000 gives centre 500; a tag with l 300 and width 300 has centre 450, so it is Left.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		int parentCenterX = (int) (((View) getParent()).getWidth() * 0.5);
		int thisCenterX = (int) (l + getWidth() * 0.5);
		if (thisCenterX <= parentCenterX) {
			side = Side.Left;
		} else {
			side = Side.Right;
		}
	}

	/**
	 * Overload taking a resource id; it changes the label field's background, not this view's.
	 */
	public void setBackground(int drawableId) {
		labelEditText.setBackgroundResource(drawableId);
	}
}
