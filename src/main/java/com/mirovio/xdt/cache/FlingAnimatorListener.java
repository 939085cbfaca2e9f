/*
 * Turns each animation tick into a scroll step for a BitmapElement by integrating the animated
 * velocity over the wall-clock time since the previous tick.
 */
package com.mirovio.xdt.cache;

import android.animation.ValueAnimator;

class FlingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final BitmapElement owner;
    long lastTime;

    FlingAnimatorListener(BitmapElement owner) {
        this.owner = owner;
        lastTime = System.currentTimeMillis();
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float vy = (Float) animation.getAnimatedValue("velocityY");
        long time = System.currentTimeMillis();
        // Pixels per second times elapsed milliseconds divided by 1000: 2000 px/s over 16 ms gives
        // 32 px.
        float dy = vy * (time - lastTime) / 1000;
        lastTime = time;
        owner.scrollBy(dy);
    }
}
