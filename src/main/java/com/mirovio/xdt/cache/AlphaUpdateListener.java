/*
 * Animator callback that copies the animated "color_a" value onto the element's fill and stroke
 * paint alpha, then invalidates the element so it redraws.
 */
package com.mirovio.xdt.cache;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	
	final TextElement element;
	
	AlphaUpdateListener(TextElement element) {
		
		this.element = element;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator va) {
		
		Integer alpha = (Integer) va.getAnimatedValue("color_a");
		
		element.fillPaint.setAlpha(alpha);
		element.strokePaint.setAlpha(alpha);
		element.invalidateBounds();
	}
}
