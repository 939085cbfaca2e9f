/*
 * Binds MineFragment's pull-to-zoom view through ButterKnife: inject finds the view with id
 * mine_pullView, fails if it is absent, casts it and stores it, and reset clears the field again.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;
import com.mirovio.xdt.views.ipulltozoom.PullToZoomScrollViewEx;

public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mine_pullView, "field 'minePullView'");
        target.minePullView = finder.castView(view, R.id.mine_pullView, "field 'minePullView'");
    }

    @Override
    public void reset(T target) {
        target.minePullView = null;
    }
}
