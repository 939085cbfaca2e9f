/*
 * Shows one income or expense record, passed in the launching intent under the key PayDetailData.
 * onCreate binds the views and sets up the title bar. When the extra is present, onCreate hands it
 * to showPaymentDetail, which writes the amount, time, remark and payment number and maps the type
 * and status codes to a label.
 */
package com.mirovio.xdt.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.PayDetailBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class PaymentDetailActivity extends BaseActivity {
	@InjectView(R.id.titleLayout)
	LinearLayout titleLayout;
	@InjectView(R.id.title_toolbar)
	Toolbar titleToolbar;
	@InjectView(R.id.title_label)
	ScorllTextView titleLabel;
	@InjectView(R.id.netAmount)
	TextView netAmount;
	@InjectView(R.id.tradingType)
	TextView tradingType;
	@InjectView(R.id.tradingTime)
	TextView tradingTime;
	@InjectView(R.id.tradingCode)
	TextView tradingCode;
	@InjectView(R.id.tradingRemark)
	TextView tradingRemark;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_detail);
		ButterKnife.inject(this);
		ShareUtils.addActivity(this);
		initTitle();
		// Without the extra, the detail views keep their text from the layout.
		if(getIntent().getSerializableExtra("PayDetailData") != null){
			PayDetailBean.PayDetailData paymentDetail = (PayDetailBean.PayDetailData)getIntent().getSerializableExtra("PayDetailData");
			showPaymentDetail(paymentDetail);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	private void showPaymentDetail(PayDetailBean.PayDetailData paymentDetail){
		netAmount.setText(paymentDetail.getSum());
		String type = paymentDetail.getType();
		String status = paymentDetail.getStatus();
		// type and status must be non-null, since equals is called on both. Type 0 maps status 0
		// to 未发货 and any other status to 已发货. Any other type maps status 1 to 审批中 and anything
		// else to 已到账, so type 2 with status 1 shows 审批中, while type 0 with status 1 shows 已发货.
		if(type.equals("0")){
			if(status.equals("0")){
				tradingType.setText("未发货");
			}else{
				tradingType.setText("已发货");
			}
		}else{
			if(status.equals("1")){
				tradingType.setText("审批中");
			}else{
				tradingType.setText("已到账");
			}
		}
		tradingTime.setText(paymentDetail.getCreate_date());//createTime
		tradingRemark.setText(paymentDetail.getRemark());
		tradingCode.setText(paymentDetail.getPayment_no());
	}
	
	private void initTitle() {
		setPadding(titleLayout);
		titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
		titleToolbar.setNavigationOnClickListener(new PaymentDetailBackClickListener(PaymentDetailActivity.this));
		titleLabel.setText("详情");
	}
}
