/*
 * Debounced click listener that routes taps on the feedback send control to the activity's
 * onClickSend, with the ButterKnife base class filtering rapid repeat taps.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceBackSendClickListener extends DebouncingOnClickListener {
    private final FaceBackActivity$$ViewInjector injector;
    private final FaceBackActivity activity;

    FaceBackSendClickListener(FaceBackActivity$$ViewInjector injector, FaceBackActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickSend(view);
    }
}
