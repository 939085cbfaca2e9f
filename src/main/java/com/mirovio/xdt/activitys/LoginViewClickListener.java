/*
 * Debounced click listener that sends taps on its bound login view to the activity's shared
 * clicked method, with repeat taps filtered by ButterKnife.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
    private final LoginActivity$$ViewInjector injector;
    private final LoginActivity activity;

    LoginViewClickListener(LoginActivity$$ViewInjector injector, LoginActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clicked(view);
    }
}
