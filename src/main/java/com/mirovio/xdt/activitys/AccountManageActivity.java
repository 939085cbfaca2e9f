/*
 * Shows the signed-in user's asset totals and routes the withdraw button and two detail rows to
 * their next steps. onCreate reads the stored uid and starts an income request whose callback
 * object is given this activity. updateAssetViews copies incomeData into the three amount fields
 * and the two text views. A withdraw tap is checked against withdrawableAmount here, then a
 * user-info request carries the intent into a second callback. showBindDialog, access$3100 and
 * showLoadingDialog provide the dialogs for the steps that follow that request.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.modle.UserInComeBean;
import com.mirovio.xdt.notify.MessageDisplay;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.dialog.WithdrawHintDialog;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class AccountManageActivity extends BaseActivity {
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.title_label)
    ScorllTextView titleLabel;
    @InjectView(R.id.tvGeneralAssets)
    TextView tvGeneralAssets;
    @InjectView(R.id.accumulateText)
    TextView accumulateText;
    /**
     * This field is not assigned in this class, yet updateAssetViews dereferences it directly, so
     * it must be set before that method is called.
     */
    UserInComeBean.UserIncomeData incomeData;
    private String userId;
    private double totalIncome;
    private double frozenAmount;
    /**
     * It stays at its default 0 until updateAssetViews runs, so a withdraw tap before the income
     * reply is handled is treated as nothing to withdraw.
     */
    double withdrawableAmount;

    public static final int accountRequestCode=100020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        setSupportActionBar(titleToolbar);

        initTitleBar();

        // An absent uid is read as an empty string, and that empty id is still passed on to the
        // income and user-info requests.
        userId = (String) PrefsUtils.getValue(context, "uid", "");
        loadUserIncome();

    }

    private void loadUserIncome() {
        // The callback holds this activity, so the reply is applied to this instance's fields and
        // views.
        IncomeApi.getTotalIncome(context,userId,new AccountManageInfoCallback(this));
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

    @OnClick({R.id.rlAccumulate,R.id.rlPaymentDetails,R.id.btnAccountWithdraw})
    void onClicked(View view){
        // One Intent is built up front. Only the two row cases set its target class; the withdraw
        // case passes it to requestWithdraw untouched.
        Intent intent =new Intent();
        switch (view.getId()){
            case R.id.btnAccountWithdraw:
                checkWithdraw(intent);
                break;

            case R.id.rlAccumulate:
                intent.setClass(context, RecordActivity.class);
                startActivity(intent);
                break;

            case R.id.rlPaymentDetails:
                intent.setClass(context,PaymentFormsActivity.class);
                startActivity(intent);
                break;

        }
    }


    private void checkWithdraw(Intent intent ) {
        // This is an exact comparison with 0, so any nonzero amount, even a negative one, goes on
        // to the user-info request.
        if(withdrawableAmount==0){
            ShareUtils.showToast(( Activity) context,"您还没有可提现金额");
        }else {
            requestWithdraw(intent);

        }

    }

    public void requestWithdraw(Intent intent) {
        // The intent travels inside the callback, so the step after the user-info reply can reuse
        // it.
        UserApi.getUserInfo(context,userId,new AccountManageWithdrawCallback(this,intent));
    }

    final void showLoadingDialog() {
        WithdrawHintDialog hintDialog=new WithdrawHintDialog(context);
        hintDialog.showWithdrawHint();
        hintDialog.setCallback(new AccountManageShareListener(this,hintDialog));
    }


    //未绑定时提示用户绑定
    void showBindDialog(String content) {
        MessageDisplay display=new  MessageDisplay((Activity) context);
        display.showAlert( "提示",content,"立即绑定",
                new AccountManageBindDialogListener(this),"先不绑定",
                new AccountManageCancelDialogListener(this));

    }

    // 供回调类调用，显示绑定提示
    static void access$3100(AccountManageActivity activity, String content) {
        activity.showBindDialog(content);
    }

    final void updateAssetViews() {
        

           totalIncome=incomeData.getTotal_num();
           frozenAmount=incomeData.getFrozen_num();
           withdrawableAmount=incomeData.getWithdraw_num();

           // Total assets shown are frozen plus withdrawable. For example, frozen 20.5 and
           // withdrawable 79.5 display as "100.0", while the accumulated text shows getTotal_num
           // on its own.
           tvGeneralAssets.setText(String.valueOf(frozenAmount + withdrawableAmount));
           accumulateText.setText(String.valueOf(totalIncome));



    }



    //菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.account_manage_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the account action opens the help screen, but true is returned for every item, so
        // no item falls through to default menu handling.
        if (id == R.id.action_account) {
            Intent intent =new Intent(context,PaymentHelpActivity.class);
            startActivity(intent);

        }
        return true;
    }

    private void initTitleBar() {
        // Adds top padding equal to the status bar height so the title bar sits below the
        // translucent status bar on KitKat and later.
        setPadding(titleLayout);
        titleLabel.setText("账户管理");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new AccountManageFinishListener(this));

    }
}
