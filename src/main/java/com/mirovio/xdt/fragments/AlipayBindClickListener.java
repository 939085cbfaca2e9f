/*
 * Debounced click listener, created with the fragment's view injector, that passes each click it
 * accepts to AlipayFragment.onClick along with the clicked view.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlipayBindClickListener extends DebouncingOnClickListener {
    final AlipayFragment alipayFragment;
    final AlipayFragment$$ViewInjector injector;

    AlipayBindClickListener(AlipayFragment$$ViewInjector injector, AlipayFragment alipayFragment) {
        this.injector = injector;
        this.alipayFragment = alipayFragment;
    }

    @Override
    public void doClick(View view) {
        alipayFragment.onClick(view);
    }
}
