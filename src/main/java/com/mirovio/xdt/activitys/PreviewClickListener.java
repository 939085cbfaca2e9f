package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to onClicked. The debouncing base drops rapid repeat clicks.
 */
class PreviewClickListener extends DebouncingOnClickListener {
    final PreviewActivity$$ViewInjector injector;
    final PreviewActivity activity;

    PreviewClickListener(PreviewActivity$$ViewInjector injector, PreviewActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
