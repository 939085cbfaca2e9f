/*
 * Shows the state of one withdrawal request. onCreate binds the views, sets up the title bar and
 * reads the request's id, type, date and amount from the intent. Each onResume then asks IncomeApi
 * for the current status through a DepositProgressDataCallback and redraws the account, date and
 * amount texts. updateStatusView turns progressData into the status text, the step indicator and
 * the label colours.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.modle.ProgressBean;
import com.mirovio.xdt.utils.ShareUtils;

/**
 * 提现进度
 */

public class DepositProgressActivity extends BaseActivity{

    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar progressToolbar;
    @InjectView(R.id.title_label)
    TextView progressLabel;
    @InjectView(R.id.progress_account)
    TextView proAccount;
    @InjectView(R.id.progress_create_time)
    TextView proCreateTime;
    @InjectView(R.id.progress_sum)
    TextView proSum;
    @InjectView(R.id.progress_status)
    TextView proStatus;

    @InjectView(R.id.progress_img_dispose)
    ImageView imgDispose;
    @InjectView(R.id.progress_img_to_com)
    ImageView imgToComplete;
    @InjectView(R.id.progress_img_success)
    ImageView imgSuccess;

    @InjectView(R.id.progress_tv_dispose)
    TextView tvDispose;
    @InjectView(R.id.progress_tv_success)
    TextView tvSuccess;

    /**
     * Read once in onCreate and reused on every resume. It is null if the intent has no
     * withdraw_id extra.
     */
    private String withdrawId;
    /**
     * 1 selects the WeChat text and 2 the Alipay text; 0 is the default when the extra is absent.
     */
    private int withdrawType;
    private String createDate;
    /**
     * Defaults to 0.0 when there is no sum extra.
     */
    private double sum;

    /**
     * updateStatusView reads this without a null check, so it must be assigned before that method
     * is called.
     */
    ProgressBean.ProgressData progressData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_progress);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);

        initViews();

        Intent intent = getIntent();
        withdrawId = intent.getStringExtra("withdraw_id");
        withdrawType = intent.getIntExtra("withdraw_type", 0);
        createDate = intent.getStringExtra("create_date");
        sum = intent.getDoubleExtra("sum", 0.00);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloading on every resume refreshes the status when the user comes back to the screen.
        // The texts below come from the intent values, not from the status response.
        loadProgress();
        // Any other type, including the default 0, leaves proAccount with its layout text.
        switch (withdrawType) {
            case 1 :
                proAccount.setText("提现到微信账户");
                break;
            case 2 :
                proAccount.setText("提现到支付宝账户");
                break;
        }
        proCreateTime.setText(createDate);
        // String.valueOf prints the raw double, so 12.5 shows "12.5" and 10 shows "10.0", with no
        // currency formatting.
        proSum.setText(String.valueOf(sum));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 初始化界面
    private void initViews() {
        setPadding(titleLayout);
        progressLabel.setText("提现进度");
        progressToolbar.setNavigationIcon(R.mipmap.btn_reback);
        progressToolbar.setNavigationOnClickListener(new DepositProgressCloseListener(this));
    }

    // 获取提现进度
    private void loadProgress() {
        IncomeApi.getWithdrawStatus(this, withdrawId, new DepositProgressDataCallback(this));
    }

    /**
     * Status 0 shows both circles outlined and the line plain. Status 1 fills the first circle and
     * highlights the line and first label. Status 2 also fills the last circle and colours the
     * last label. Any other value changes nothing.
     */
    final void updateStatusView() {
        switch (progressData.getStatus()) {
            case 0 :// 没有开始
                proStatus.setText("提现申请已提交");

                imgDispose.setImageDrawable(getResources().getDrawable(R.mipmap.shape_circle_stroke));
                imgToComplete.setImageDrawable(getResources().getDrawable(R.mipmap.shape_line_normal));
                imgSuccess.setImageDrawable(getResources().getDrawable(R.mipmap.shape_circle_stroke));
                break;
            case 1 :// 正在受理
                proStatus.setText("正在受理");

                imgDispose.setImageDrawable(getResources().getDrawable(R.mipmap.shape_circle_full));
                imgToComplete.setImageDrawable(getResources().getDrawable(R.mipmap.shape_line_press));
                imgSuccess.setImageDrawable(getResources().getDrawable(R.mipmap.shape_circle_stroke));

                tvDispose.setTextColor(getResources().getColor(R.color.title));
                break;
            case 2 :// 提现成功
                proStatus.setText("提现成功");

                imgDispose.setImageDrawable(getResources().getDrawable(R.mipmap.shape_circle_full));
                imgToComplete.setImageDrawable(getResources().getDrawable(R.mipmap.shape_line_press));
                imgSuccess.setImageDrawable(getResources().getDrawable(R.mipmap.shape_circle_full));

                tvDispose.setTextColor(getResources().getColor(R.color.title));
                tvSuccess.setTextColor(getResources().getColor(R.color.title));
                break;
        }
    }
}
