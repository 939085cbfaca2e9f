/*
 * Binds the login screen's views onto a LoginActivity. inject looks up the guide pager and the dot
 * container by id and casts them into the activity's fields. It then attaches a click listener to
 * the WeChat-login button and another to the skip text. reset nulls the two fields but leaves the
 * listeners in place.
 */
package com.mirovio.xdt.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.contentPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.contentPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.dot_contain, "field 'dotLayout'");
        target.dotLayout = finder.castView(view, R.id.dot_contain, "field 'dotLayout'");
        view = finder.findRequiredView(source, R.id.btn_wechat_login, "method 'clicked'");
        // Each listener receives both this injector and the target activity.
        view.setOnClickListener(new LoginViewClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_jump_over, "method 'clicked'");
        view.setOnClickListener(new LoginButtonClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.dotLayout = null;
    }
}
