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
 * A RecyclerView with a loading view under its end. While it loads, the list moves up by the
 * loading view's height (LoadMoreRunnable) so the loading view shows.
 */
public class LoadMoreRecyclerView extends FrameLayout {

    boolean isLoading;
    final View loadingView;
    private final RecyclerView recyclerView;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Moves the list by dx, dy px (negative dy: up).
     */
    void scrollContentBy(int dx, int dy) {
        recyclerView.setTranslationX(recyclerView.getTranslationX() + dx);
        recyclerView.setTranslationY(recyclerView.getTranslationY() + dy);
    }
}
