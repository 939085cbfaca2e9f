/*
 * Binds six layout views of a ProxyActivity to its fields by id through the ButterKnife finder.
 * inject must run after the layout is set, since each lookup is required, and reset nulls the same
 * six fields. No click listeners are attached.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class ProxyActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.ProxyActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // view only holds each lookup in turn and is not read afterwards.
        View view;
        target.titleLabel = finder.castView((view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'")), R.id.title_label, "field 'titleLabel'");
        target.titleToolbar = finder.castView((view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'")), R.id.title_toolbar, "field 'titleToolbar'");
        target.titleLayout = finder.castView((view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'")), R.id.titleLayout, "field 'titleLayout'");
        target.proxySeachTitle = finder.castView((view = finder.findRequiredView(source, R.id.proxy_seach_title, "field 'proxySeachTitle'")), R.id.proxy_seach_title, "field 'proxySeachTitle'");
        target.proxyFragment = finder.castView((view = finder.findRequiredView(source, R.id.proxy_fragment, "field 'proxyFragment'")), R.id.proxy_fragment, "field 'proxyFragment'");
        target.proxyTitleLayout = finder.castView((view = finder.findRequiredView(source, R.id.proxy_title_layout, "field 'proxyTitleLayout'")), R.id.proxy_title_layout, "field 'proxyTitleLayout'");
    }

    /**
     * Clears the six references that inject set.
     */
    @Override public void reset(T target) {
        target.titleLabel = null;
        target.titleToolbar = null;
        target.titleLayout = null;
        target.proxySeachTitle = null;
        target.proxyFragment = null;
        target.proxyTitleLayout = null;
    }
}
