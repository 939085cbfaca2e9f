/*
 * A RecyclerView whose scroll-state changes pause or resume the Universal Image Loader instance
 * passed to setOnPauseListenerParams. Reaching idle resumes the loader. Dragging and settling (a
 * fling) pause it or resume it according to the two flags. The view keeps one listener object, and
 * each call overwrites its fields.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * RecyclerView that can pause the image loader while the list is dragged or flung, and resume it
 * when the list comes to rest, so rows scrolled past quickly start no downloads.
 */
public class LazyRecyclerView extends RecyclerView {

    private final PauseOnScrollListener pauseListener = new PauseOnScrollListener();

    public LazyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPauseListenerParams(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        pauseListener.imageLoader = imageLoader;
        pauseListener.pauseOnScroll = pauseOnScroll;
        pauseListener.pauseOnFling = pauseOnFling;
        // Removing first means repeated calls leave this one listener registered only once rather
        // than stacking copies.
        removeOnScrollListener(pauseListener);
        addOnScrollListener(pauseListener);
    }

    static class PauseOnScrollListener extends RecyclerView.OnScrollListener {
        ImageLoader imageLoader;
        boolean pauseOnScroll;
        boolean pauseOnFling;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // imageLoader is set before the listener is registered, so a state change
                    // reaches it only after setOnPauseListenerParams has run.
                    imageLoader.resume();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    if (pauseOnScroll) {
                        imageLoader.pause();
                    } else {
                        // This explicit resume undoes an earlier pause. For example, a list
                        // settling with pauseOnFling true, then dragged again with pauseOnScroll
                        // false, starts loading again.
                        imageLoader.resume();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (pauseOnFling) {
                        imageLoader.pause();
                    } else {
                        imageLoader.resume();
                    }
                    break;
            }
        }
    }
}
