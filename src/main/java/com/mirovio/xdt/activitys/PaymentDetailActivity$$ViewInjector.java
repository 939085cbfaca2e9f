/*
 * Binds the eight view fields of PaymentDetailActivity by id and nulls them in reset. Each lookup
 * fails with the quoted field description if the view is missing or is not of the field's type.
 * The title label is cast to ScorllTextView, so the title_label view in activity_payment_detail
 * must be that widget.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class PaymentDetailActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.PaymentDetailActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.titleLabel = (ScorllTextView) finder.castView((View) finder.findRequiredView(
				source, R.id.title_label, "field 'titleLabel'"), R.id.title_label, "field 'titleLabel'");
		target.titleToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(
				source, R.id.title_toolbar, "field 'titleToolbar'"), R.id.title_toolbar, "field 'titleToolbar'");
		target.titleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
		target.netAmount = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.netAmount, "field 'netAmount'"), R.id.netAmount, "field 'netAmount'");
		target.tradingType = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tradingType, "field 'tradingType'"), R.id.tradingType, "field 'tradingType'");
		target.tradingTime = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tradingTime, "field 'tradingTime'"), R.id.tradingTime, "field 'tradingTime'");
		target.tradingCode = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tradingCode, "field 'tradingCode'"), R.id.tradingCode, "field 'tradingCode'");
		target.tradingRemark = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tradingRemark, "field 'tradingRemark'"), R.id.tradingRemark, "field 'tradingRemark'");
	}

	/**
	 * Sets to null the same eight fields that inject assigns, so the activity keeps no reference
	 * to those views.
	 */
	@Override
	public void reset(T target) {
		target.titleLabel = null;
		target.titleToolbar = null;
		target.titleLayout = null;
		target.netAmount = null;
		target.tradingType = null;
		target.tradingTime = null;
		target.tradingCode = null;
		target.tradingRemark = null;
	}
}
