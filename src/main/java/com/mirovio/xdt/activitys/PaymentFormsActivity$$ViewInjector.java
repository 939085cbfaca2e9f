/*
 * Binds the six view fields of PaymentFormsActivity by id and clears them in reset. The refresh
 * wrapper is cast to MaterialRefreshLayout and the title label to ScorllTextView. A missing view
 * or a type mismatch makes inject fail with the quoted field description.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class PaymentFormsActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.PaymentFormsActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.titleLabel = (ScorllTextView) finder.castView((View) finder.findRequiredView(
				source, R.id.title_label, "field 'titleLabel'"), R.id.title_label, "field 'titleLabel'");
		target.titleToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(
				source, R.id.title_toolbar, "field 'titleToolbar'"), R.id.title_toolbar, "field 'titleToolbar'");
		target.titleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
		target.paymentDetailsRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(
				source, R.id.paymentDetailsRecycler, "field 'paymentDetailsRecycler'"), R.id.paymentDetailsRecycler, "field 'paymentDetailsRecycler'");
		target.paymentDetailsRefresh = (MaterialRefreshLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.paymentDetailsRefresh, "field 'paymentDetailsRefresh'"), R.id.paymentDetailsRefresh, "field 'paymentDetailsRefresh'");
		// noDataLL is a required lookup like the others, so activity_payment_forms must contain a
		// view with this id.
		target.noDataLL = (LinearLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.noDataLL, "field 'noDataLL'"), R.id.noDataLL, "field 'noDataLL'");
	}

	/**
	 * Nulls exactly the six fields that inject assigns.
	 */
	@Override
	public void reset(T target) {
		target.titleLabel = null;
		target.titleToolbar = null;
		target.titleLayout = null;
		target.paymentDetailsRecycler = null;
		target.paymentDetailsRefresh = null;
		target.noDataLL = null;
	}
}
