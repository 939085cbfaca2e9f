/*
 * Debounced click listener for one main screen control, forwarding the tapped view to the
 * activity's shared click method after ButterKnife filters rapid repeat taps.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityClickListener8 extends DebouncingOnClickListener {
    private final MainActivity$$ViewInjector injector;
    private final MainActivity activity;

    MainActivityClickListener8(MainActivity$$ViewInjector injector, MainActivity mainActivity) {

        this.injector = injector;
        this.activity = mainActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
