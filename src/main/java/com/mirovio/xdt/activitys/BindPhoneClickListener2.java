/*
 * Debounced click handler, constructed with the activity's view injector and the activity, that
 * passes the clicked view to BindPhoneActivity.onClicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneClickListener2 extends DebouncingOnClickListener {
    final BindPhoneActivity$$ViewInjector injector;
    final BindPhoneActivity activity;

    BindPhoneClickListener2(BindPhoneActivity$$ViewInjector injector, BindPhoneActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * Runs only for clicks the ButterKnife debouncing base class lets through, so rapid repeat
     * taps do not reach onClicked twice.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClicked(view);
    }
}
