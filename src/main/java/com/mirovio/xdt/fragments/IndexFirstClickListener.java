/*
 * Forwards a click to IndexFragment.clicked with the tapped view; the ButterKnife
 * DebouncingOnClickListener base ignores repeat taps until it re-enables clicks.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFirstClickListener extends DebouncingOnClickListener {
    final IndexFragment$$ViewInjector injector;
    final IndexFragment target;

    IndexFirstClickListener(IndexFragment$$ViewInjector injector, IndexFragment indexFragment) {
        this.injector = injector;
        target = indexFragment;
    }

    @Override
    public void doClick(View view) {
        target.clicked(view);

    }
}
