/*
 * Screen that links a phone number to a user: the user enters a number, asks for an SMS code,
 * enters the code and confirms. onClicked checks the number for both buttons. The code button
 * starts a countdown on itself and calls UserApi.sendMessage. The confirm button goes through
 * bindPhone, which passes number and code to UserApi.validateMessage with a SendCodeCallback.
 * updatePhone, which calls UserApi.editUserInfo, is package-visible and is not called inside this
 * class; the uid kept here comes from the launching Intent.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.SmsCountDownTimer;
import com.mirovio.xdt.utils.StringUtils;

public class BindPhoneActivity extends BaseActivity {

    Context context;
    String uid;
    /**
     * Static, so the value from the latest launch is shared by every instance until the next
     * onCreate overwrites it.
     */
    static int fromTag;

    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_label)
    TextView titleLabel;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.edBindPhoneNum)
    EditText edBindPhoneNum;
    @InjectView(R.id.edBindPhoneCode)
    EditText edBindPhoneCode;
    @InjectView(R.id.tvBindPhoneGetCode)
    TextView tvBindPhoneGetCode;
    @InjectView(R.id.btnBindPhoneCom)
    Button btnBindPhoneCom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Must run before initView, which uses the injected fields.
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);

        context = this;
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        // Falls back to 0 when the launching Intent carries no "fromTag".
        fromTag = intent.getIntExtra("fromTag",0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause bracket each visible period for Umeng analytics and
        // are kept paired in the two lifecycle methods.
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @OnClick({R.id.tvBindPhoneGetCode, R.id.btnBindPhoneCom})
    void onClicked(View view) {
        // Validation comes before the id switch, so an empty or malformed number blocks both the
        // code request and the binding.
        String phone = edBindPhoneNum.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ShareUtils.showToast(this, "请输入手机号码");
        }else if (!StringUtils.isMobileNumber(phone)) {
            ShareUtils.showToast(this, "请输入正确的手机号码");
        } else {
            switch (view.getId()) {
                case R.id.btnBindPhoneCom:
                    bindPhone();
                    break;
                case R.id.tvBindPhoneGetCode:
                    // Passes a 60 * 1000 = 60000 ms total and a 1000 ms step, with the code button
                    // as the view the timer drives; each accepted tap creates and starts a new
                    // timer.
                    SmsCountDownTimer countDownTimer = new SmsCountDownTimer(60 * 1000, 1000, tvBindPhoneGetCode);
                    countDownTimer.start();
                    sendVerifyCode(phone);
                    break;
            }
        }
    }

    private void bindPhone(){
        String phone = edBindPhoneNum.getText().toString().trim();
        String verifyCode = edBindPhoneCode.getText().toString().trim();
        // Only the presence of the code is checked here; the number was already checked in
        // onClicked just before this call.
        if(TextUtils.isEmpty(verifyCode)){
            ShareUtils.showToast(this, "请输入验证码");
        }else{
            // 验证验证码
            UserApi.validateMessage(context, phone,verifyCode, new SendCodeCallback(this,phone));
        }
    }

    /**
     * Package-visible and final, taking uid as a parameter rather than reading the field.
     */
    final void updatePhone(String uid, String phone) {
        UserApi.editUserInfo(context,uid, phone, new BindSuccessCallback(this,uid));
    }

    private void checkPhone(String phone) {
        UserApi.checkPhone(context,phone, new CheckPhoneCallback(this,phone));
    }

    void sendVerifyCode(String phone) {
        UserApi.sendMessage(context, phone, new ErrorOnlyCallback(this));
    }

    private void initView() {
        setPadding(titleLayout);
        titleLabel.setText("绑定手机");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new FinishClickListener(this));

        // Must follow ButterKnife.inject: registering a click listener makes a view clickable, so
        // this is what leaves the confirm button unclickable at start; the code-field watcher
        // added next is given this activity.
        btnBindPhoneCom.setClickable(false);
        edBindPhoneCode.addTextChangedListener(new VerifyCodeWatcher(this));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected fields through the injector's reset.
        ButterKnife.reset(this);
    }


}
