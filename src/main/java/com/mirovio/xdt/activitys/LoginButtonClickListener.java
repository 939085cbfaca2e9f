/*
 * Debounced click listener that sends taps on the login button to the activity's shared clicked
 * method, with repeat taps filtered by the ButterKnife base class.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
    private final LoginActivity$$ViewInjector injector;
    private final LoginActivity activity;

    LoginButtonClickListener(LoginActivity$$ViewInjector injector, LoginActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clicked(view);
    }
}
