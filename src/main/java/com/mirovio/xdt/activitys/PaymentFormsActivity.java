/*
 * Lists the income and expense records for the user id stored under uid in PrefsUtils. onCreate
 * binds the views, sets up the title and the recycler, requests a page through loadPayments and
 * attaches a PaymentDetailAdapter over the payments list. A PaymentFormsRefreshListener and a
 * PaymentFormsItemClickListener, each given this activity, are attached for refresh gestures and
 * item taps. page and payments are package-visible fields, so those classes and
 * PaymentListCallback in this package can read and change them.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.PaymentDetailAdapter;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.modle.PayDetailBean;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.ScorllTextView;

import java.util.ArrayList;
import java.util.List;

public class PaymentFormsActivity extends BaseActivity {
	@InjectView(R.id.titleLayout)
	LinearLayout titleLayout;
	@InjectView(R.id.title_toolbar)
	Toolbar titleToolbar;
	@InjectView(R.id.title_label)
	ScorllTextView titleLabel;
	@InjectView(R.id.paymentDetailsRecycler)
	RecyclerView paymentDetailsRecycler;
	@InjectView(R.id.paymentDetailsRefresh)
	MaterialRefreshLayout paymentDetailsRefresh;
	@InjectView(R.id.noDataLL)
	LinearLayout noDataLL;
	
	Context context;
	PaymentDetailAdapter paymentAdapter;
	List<PayDetailBean.PayDetailData> payments = new ArrayList<PayDetailBean.PayDetailData>();
	/**
	 * The last page loaded. loadPayments takes its page as a parameter that shadows this field;
	 * PaymentListCallback advances it when a load-more page has come.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_forms);
		ButterKnife.inject(this);
		ShareUtils.addActivity(this);
		// context must be set before initTitle and loadPayments, which both pass it on; otherwise
		// the LinearLayoutManager and the preference lookup would receive null.
		context = this;
		initTitle();
		// Passes the field page, still 1 at this point, with load mode 1.
		loadPayments(page, 1);
		paymentAdapter = new PaymentDetailAdapter(payments);
		paymentDetailsRecycler.setAdapter(paymentAdapter);
		
		paymentDetailsRefresh.setMaterialRefreshListener(new PaymentFormsRefreshListener(this));
		paymentAdapter.init(context, new PaymentFormsItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(context);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(context);
	}

	private void initTitle() {
		setPadding(titleLayout);
		titleLabel.setText("收支明细");
		titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
		titleToolbar
				.setNavigationOnClickListener(new PaymentFormsBackClickListener(
						PaymentFormsActivity.this));
		// A RecyclerView without a layout manager lays out no items.
		paymentDetailsRecycler.setLayoutManager(new LinearLayoutManager(context));
	}
	
	public void loadPayments(final int page, final int loadMode) {
		// A missing uid preference yields the empty string, which is then sent as the user id.
		String userId = (String) PrefsUtils.getValue(context, "uid", "");
		// loadMode is not read here; it is handed to PaymentListCallback together with the
		// activity.
		IncomeApi.getProfitLossDetail(context, userId, page, new PaymentListCallback(this, loadMode));
	}

}
