package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A RecyclerView with a loading view under its end. Scrolling to the end asks the listener for
 * more; while it loads, the list moves up by the loading view's height (LoadMoreRunnable) so the
 * loading view shows, until loadMoreComplete.
 */
public class LoadMoreRecyclerView extends FrameLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    boolean isLoading;
    final View loadingView;
    private final RecyclerView recyclerView;
    private OnLoadMoreListener loadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !isLoading && loadMoreListener != null && !view.canScrollVertically(1)) {
                    startLoading();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    private void startLoading() {
        isLoading = true;
        loadingView.setVisibility(View.VISIBLE);
        // The loading view is measured by the next layout pass, so the shift waits for it.
        post(new LoadMoreRunnable(this));
        loadMoreListener.onLoadMore();
    }

    /**
     * Called when the new items are in: hides the loading view and puts the list back.
     */
    public void loadMoreComplete() {
        isLoading = false;
        loadingView.setVisibility(View.GONE);
        recyclerView.setTranslationX(0);
        recyclerView.setTranslationY(0);
    }

    /**
     * Moves the list by dx, dy px (negative dy: up).
     */
    void scrollContentBy(int dx, int dy) {
        recyclerView.setTranslationX(recyclerView.getTranslationX() + dx);
        recyclerView.setTranslationY(recyclerView.getTranslationY() + dy);
    }
}
