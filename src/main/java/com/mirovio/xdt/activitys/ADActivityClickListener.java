/*
 * Forwards a click on an ADActivity view to the activity's onClick handler. The debouncing base
 * class ignores clicks that follow too closely on one another.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ADActivityClickListener extends DebouncingOnClickListener {
    final ADActivity$$ViewInjector viewInjector;
    final ADActivity activity;

    ADActivityClickListener(ADActivity$$ViewInjector viewInjector, ADActivity activity) {
        this.viewInjector = viewInjector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
