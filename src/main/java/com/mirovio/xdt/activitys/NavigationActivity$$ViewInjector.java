/*
 * Binds NavigationActivity's pager and dot container by id, and attaches click listeners to the
 * WeChat login button and the skip text. reset clears only the two view fields and leaves the
 * listeners on their views.
 */
package com.mirovio.xdt.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

@SuppressWarnings("unchecked")
public class NavigationActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.NavigationActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = (ViewPager)finder.castView((View)
                finder.findRequiredView(source, R.id.contentPager, "field 'viewPager'"), R.id.contentPager, "field 'viewPager'");
        target.dotLayout = (LinearLayout)finder.castView((View)
                finder.findRequiredView(source, R.id.dot_contain, "field 'dotLayout'"), R.id.dot_contain, "field 'dotLayout'");

        // One local view is reused for both buttons. Each listener gets this injector and the
        // target, and the description names the clicked method that handles both ids.
        View view;
        view = (View)finder.findRequiredView(source, R.id.btn_wechat_login, "method 'clicked'");
        ((View)view).setOnClickListener(new WechatLoginClickListener(this,target));

        view = (View)finder.findRequiredView(source, R.id.tv_jump_over, "method 'clicked'");
        ((View)view).setOnClickListener(new JumpOverClickListener(this,target));
    }

    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.dotLayout = null;
    }
}
