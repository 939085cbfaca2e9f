/*
 * While a load is in progress, shifts the content by minus the loading view's measured height;
 * otherwise it does nothing.
 */
package com.mirovio.xdt.views.widget;

class LoadMoreRunnable implements Runnable {
    final LoadMoreRecyclerView loadMoreView;

    LoadMoreRunnable(LoadMoreRecyclerView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    @Override
    public void run() {
        if (loadMoreView.isLoading) {
            loadMoreView.scrollContentBy(0, -loadMoreView.loadingView.getMeasuredHeight());
        }
    }
}
