/*
 * Debounced click listener that passes each accepted tap straight to the activity's onClick
 * method; the ButterKnife base class filters rapid repeat taps before doClick runs.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ADClickListener extends DebouncingOnClickListener {
    private final ADActivity$$ViewInjector injector;
    private final ADActivity activity;

    ADClickListener(ADActivity$$ViewInjector injector, ADActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
