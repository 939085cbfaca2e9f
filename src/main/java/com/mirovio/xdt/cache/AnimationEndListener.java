package com.mirovio.xdt.cache;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends TextElement's highlight: once the fades are over the animator is dropped, so drawContent
 * stops drawing the fill and the dashed outline, and the element is redrawn.
 */
class AnimationEndListener extends AnimatorListenerAdapter {
    final TextElement element;

    AnimationEndListener(TextElement element) {
        this.element = element;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        element.animator = null;
        element.invalidateBounds();
    }
}
