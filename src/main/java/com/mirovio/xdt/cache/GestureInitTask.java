/*
 * Creates the owner's GestureDetector with its GestureListener when run; the owner posts this task
 * to the view's handler.
 */
package com.mirovio.xdt.cache;

import android.view.GestureDetector;

class GestureInitTask implements Runnable {
    final BitmapElement owner;

    GestureInitTask(BitmapElement owner) {
        this.owner = owner;
    }

    public void run() {
        owner.gestureDetector = new GestureDetector(owner.view.getContext(),
                owner.new GestureListener());
    }
}
