/*
 * Sends a click to IndexFragment.clicked with the tapped view; repeat taps are ignored by the
 * ButterKnife DebouncingOnClickListener base until clicks are re-enabled.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexThirdClickListener extends DebouncingOnClickListener {
    final IndexFragment$$ViewInjector injector;
    final IndexFragment target;

    IndexThirdClickListener(IndexFragment$$ViewInjector injector, IndexFragment indexFragment) {
        this.injector = injector;
        target = indexFragment;
    }

    @Override
    public void doClick(View view) {
        target.clicked(view);
    }
}
