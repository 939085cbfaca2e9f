/*
 * Binds the five view fields of a DepositAccountActivity to views looked up by resource id, and
 * nulls them in reset so the activity no longer holds those views. inject needs the activity's
 * layout to be set already, since every lookup is required.
 */
package com.mirovio.xdt.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

@SuppressWarnings("unchecked")
public class DepositAccountActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.DepositAccountActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, and castView reports the same description if the view is not of the expected
        // type.
        target.titleLayout = (LinearLayout)finder.castView((View)
                finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
        target.toolbar = (Toolbar)finder.castView((View)
                finder.findRequiredView(source, R.id.title_toolbar, "field 'toolbar'"), R.id.title_toolbar, "field 'toolbar'");
        target.label = (TextView)finder.castView((View)
                finder.findRequiredView(source, R.id.title_label, "field 'label'"), R.id.title_label, "field 'label'");
        target.tabLayout = (TabLayout)finder.castView((View)
                finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
        target.viewPager = (ViewPager)finder.castView((View)
                finder.findRequiredView(source, R.id.vp, "field 'viewPager'"), R.id.vp, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        // Each field set in inject is cleared here, in the same order.
        target.titleLayout = null;
        target.toolbar = null;
        target.label = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
