package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to onClicked. The debouncing base drops rapid repeat clicks.
 * Butter Knife binds it to PreviewActivity or to TemplateEditActivity's preview button; the
 * editor's onClicked is shared with the other editor listeners, so it must tell views apart.
 */
class PreviewClickListener extends DebouncingOnClickListener {
    final PreviewActivity$$ViewInjector injector;
    final PreviewActivity activity;
    final TemplateEditActivity$$ViewInjector editInjector;
    final TemplateEditActivity editActivity;

    PreviewClickListener(PreviewActivity$$ViewInjector injector, PreviewActivity activity) {
        this.injector = injector;
        this.activity = activity;
        this.editInjector = null;
        this.editActivity = null;
    }

    PreviewClickListener(TemplateEditActivity$$ViewInjector injector, TemplateEditActivity activity) {
        this.injector = null;
        this.activity = null;
        this.editInjector = injector;
        this.editActivity = activity;
    }

    @Override
    public void doClick(View view) {
        if (editActivity != null) {
            editActivity.onClicked(view);
        } else {
            activity.onClicked(view);
        }
    }
}
