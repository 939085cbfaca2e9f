/*
 * Binds an AllCommActivity's toolbar, title container, pager and tab strip from source, and nulls
 * the four fields on reset. Each lookup is required and cast to the field's type, so the layout
 * must contain all four ids. No listeners are attached here.
 */
package com.mirovio.xdt.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class AllCommActivity$$ViewInjector<T extends AllCommActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.allcommToolbar, "field 'allcommToolbar'");
        target.allcommToolbar = finder.castView(view, R.id.allcommToolbar, "field 'allcommToolbar'");
        view = finder.findRequiredView(source, R.id.allcommTitle, "field 'allcommTitle'");
        target.allcommTitle = finder.castView(view, R.id.allcommTitle, "field 'allcommTitle'");
        // Only the pager and tab views are bound here; AllCommActivity links them to each other
        // later, in initViews.
        view = finder.findRequiredView(source, R.id.allCommPager, "field 'allCommPager'");
        target.allCommPager = finder.castView(view, R.id.allCommPager, "field 'allCommPager'");
        view = finder.findRequiredView(source, R.id.allCommTab, "field 'allCommTab'");
        target.allCommTab = finder.castView(view, R.id.allCommTab, "field 'allCommTab'");
    }

    @Override
    public void reset(T target) {
        // reset mirrors inject field for field, clearing the same four references.
        target.allcommToolbar = null;
        target.allcommTitle = null;
        target.allCommPager = null;
        target.allCommTab = null;
    }
}
