/*
 * Binds the account screen's views and click targets onto an AccountManageActivity, and releases
 * the stored view references on reset. inject looks up each required view in source through the
 * finder and casts it into the matching field on the target. It then attaches one listener object
 * to each of the three clickable views. Each listener is built with both this injector and the
 * target, and the description strings name onClicked as their handler. reset nulls the same five
 * fields but leaves the listeners attached to their views.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class AccountManageActivity$$ViewInjector<T extends AccountManageActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes a description string that names the field in its failure message,
        // so a layout without any of these ids makes inject fail instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
        target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.tvGeneralAssets, "field 'tvGeneralAssets'");
        target.tvGeneralAssets = finder.castView(view, R.id.tvGeneralAssets, "field 'tvGeneralAssets'");
        view = finder.findRequiredView(source, R.id.accumulateText, "field 'accumulateText'");
        target.accumulateText = finder.castView(view, R.id.accumulateText, "field 'accumulateText'");
        // The three clickable views are looked up only to attach listeners and are not stored on
        // the target, so reset has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.btnAccountWithdraw, "method 'onClicked'");
        view.setOnClickListener(
                new com.mirovio.xdt.activitys.AccountManageClickListener1(this, target));
        view = finder.findRequiredView(source, R.id.rlPaymentDetails, "method 'onClicked'");
        view.setOnClickListener(
                new com.mirovio.xdt.activitys.AccountManageClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.rlAccumulate, "method 'onClicked'");
        view.setOnClickListener(
                new com.mirovio.xdt.activitys.AccountManageClickListener3(this, target));
    }

    @Override
    public void reset(T target) {
        target.titleLabel = null;
        target.titleToolbar = null;
        target.titleLayout = null;
        target.tvGeneralAssets = null;
        target.accumulateText = null;
    }
}
