/*
 * Debounced click listener built alongside the fragment's view injector; every click it lets
 * through is handed to AlipayFragment.onClick with the view that was clicked.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlipayViewClickListener extends DebouncingOnClickListener {
    final AlipayFragment alipayFragment;
    final AlipayFragment$$ViewInjector injector;

    AlipayViewClickListener(AlipayFragment$$ViewInjector injector, AlipayFragment alipayFragment) {
        this.injector = injector;
        this.alipayFragment = alipayFragment;
    }

    @Override
    public void doClick(View view) {
        alipayFragment.onClick(view);
    }
}
