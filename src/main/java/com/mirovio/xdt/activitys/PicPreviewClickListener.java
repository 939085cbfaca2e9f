/*
 * Butter Knife click binding for PicPreviewActivity. The debouncing base filters out rapid repeat
 * clicks and passes the rest to doClick, which forwards the view to onClicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicPreviewClickListener extends DebouncingOnClickListener {
    final PicPreviewActivity$$ViewInjector injector;
    final PicPreviewActivity activity;

    PicPreviewClickListener(PicPreviewActivity$$ViewInjector injector, PicPreviewActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
