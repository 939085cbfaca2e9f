package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * RateTextCircularProgressBar is a CircularProgressBar with Text indicating
 * the percentage of completion
 */
public class RateTextCircularProgressBar extends FrameLayout implements CircularProgressBar.OnProgressChangeListener{
	
	private CircularProgressBar progressBar;
	private TextView label;

	public RateTextCircularProgressBar(Context context, AttributeSet attrs){
		super(context, attrs);
		initViews();
	}
	
	public RateTextCircularProgressBar(Context context){
		super(context);
		initViews();
	}
	
	/**
	 * The underlying {@link CircularProgressBar} is added to this view.
	 * A TextView is added centered within this.
	 */
	private void initViews(){
		this.progressBar = new CircularProgressBar(getContext());
		this.addView(progressBar);
		// One params object is shared by both children. Both fill the frame, and the label is
		// added second so it sits on top.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
		progressBar.setLayoutParams(layoutParams);
		
		label = new TextView(this.getContext());
		this.addView(label);
		label.setLayoutParams(layoutParams);
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.WHITE);
		// TextView.setTextSize(float) takes sp, so this is 16 sp.
		label.setTextSize(16);
		progressBar.setOnProgressChangeListener(this);
	}
	
	/**
	 * see {@link CircularProgressBar#setMax(int)}
	 */
	public void setMax(int max){
		progressBar.setMax(max);
	}
	
	/**
	 * see {@link CircularProgressBar#setProgress(int)}
	 */
	public void setProgress(int progress){
		progressBar.setProgress(progress);
	}
	
	/**
	 * see {@link CircularProgressBar}
	 */
	public CircularProgressBar getProgressBar(){
		return progressBar;
	}

	/**
	 * sets the text size
	 */
	public void setTextSize(float px){
		// TextView reads this value as sp, whatever the parameter name says.
		label.setTextSize(px);
	}
	
	/**
	 * sets the text color
	 */
	public void setTextColor(int color){
		label.setTextColor(color);
	}

	@Override
	public void onProgressChanged(int progress, int max, float rate) {
		// Truncates, so a rate of 0.999 shows 99%. The rate is expected to be a fraction from 0 to
		// 1.
		int percent = (int) (rate*100);
		String text = String.valueOf(percent)+"%";
		label.setText(text);
	}
}
