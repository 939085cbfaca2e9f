/*
 * Passes the tapped view on to IndexFragment.clicked; its ButterKnife DebouncingOnClickListener
 * base drops further taps until clicks are re-enabled.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexSecondClickListener extends DebouncingOnClickListener {
    final IndexFragment$$ViewInjector injector;
    final IndexFragment target;

    IndexSecondClickListener(IndexFragment$$ViewInjector injector, IndexFragment indexFragment) {
        this.injector = injector;
        target = indexFragment;
    }

    @Override
    public void doClick(View view) {
        target.clicked(view);
    }
}
