/*
 * Runs PhotoElement.prepareBitmap on the background thread that startLoad creates.
 */
package com.mirovio.xdt.cache;

class InitTask implements Runnable {
    final PhotoElement owner;

    InitTask(PhotoElement photoElement) {
        this.owner = photoElement;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.prepareBitmap();
    }
}
