/*
 * Passes a click from a BindPhoneActivity view to that activity's onClicked method. The debouncing
 * base class keeps rapid repeat clicks from reaching it.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneClickListener extends DebouncingOnClickListener {
    final BindPhoneActivity$$ViewInjector viewInjector;
    final BindPhoneActivity activity;

    BindPhoneClickListener(BindPhoneActivity$$ViewInjector viewInjector, BindPhoneActivity activity) {
        this.viewInjector = viewInjector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicked(view);
    }
}
