/*
 * Collects an Alipay withdrawal: onCreateView reads the user data and the balance from the
 * arguments and shows the balance. The send-code button checks the typed amount against that
 * balance before it starts a 60-second countdown and asks for an SMS code. The apply button checks
 * that account, name, amount and code are filled before it sends them to IncomeApi.applyWithdraw.
 * One shared instance is kept in a static field from getInstance until that instance is destroyed.
 */
package com.mirovio.xdt.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.modle.UserInfoBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.SmsCountDownTimer;

/**
 * Withdrawal form for an Alipay account, the twin of WechatFragment on the same form layout. The
 * account and the real name are typed here. Its arguments must hold "userInfo" (a
 * UserInfoBean.UserData) and "withdrawNum" (the available balance as a numeric string).
 */
public class AlipayFragment extends Fragment {

    Context context;
    /**
     * Static, so it keeps the fragment object between getInstance calls; onDestroy clears it.
     */
    private static AlipayFragment instance;
    private UserInfoBean.UserData userData;
    /**
     * Kept as text, shown as it is in depositUsableSum and parsed again on each send-code click.
     */
    String balance;

    @InjectView(R.id.deposit_account_icon)
    ImageView accountIcon;
    @InjectView(R.id.deposit_account_code)
    EditText accountCode;
    @InjectView(R.id.deposit_account_owner)
    EditText accountOwner;
    @InjectView(R.id.deposit_sum)
    EditText depositSum;
    @InjectView(R.id.deposit_usable_sum)
    TextView depositUsableSum;
    @InjectView(R.id.deposit_auth_code)
    EditText authCode;
    @InjectView(R.id.deposit_send_auth_code)
    TextView sendAuthCode;
    @InjectView(R.id.deposit_applay)
    Button depositApplay;

    /**
     * The first call creates the instance and every later call returns that same object until
     * it is destroyed.
     */
    public static AlipayFragment getInstance() {
        if (instance == null) {
            instance = new AlipayFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wechat, container, false);
        ButterKnife.inject(this, view);

        context = getActivity();

        Bundle bundle = getArguments();
        // getArguments returns null when no Bundle was set, and then this line fails; a missing
        // key only leaves userData or balance null.
        userData = (UserInfoBean.UserData) bundle.getSerializable("userInfo");
        balance = bundle.getString("withdrawNum");

        // The shared layout gets the Alipay icon here.
        accountIcon.setImageDrawable(getResources().getDrawable(R
                .mipmap.icon_alipay));
        depositUsableSum.setText(balance);

        depositSum.addTextChangedListener(new AlipayAmountWatcher(this));
        return view;
    }

    @OnClick({R.id.deposit_send_auth_code, R.id.deposit_applay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_send_auth_code:
                String sumStr = depositSum.getText().toString().trim();
                // A lone dot is turned away because Double.parseDouble cannot read it; a value
                // such as "12." passes and parses as 12.0.
                if (TextUtils.isEmpty(sumStr) || ".".equals(sumStr)) {
                    ShareUtils.showToast((Activity) context, "请输入提现金额");
                    return;
                }
                // Only an amount larger than the balance is refused: with balance "50", "50"
                // passes and "50.01" is refused.
                if (Double.parseDouble(balance) < Double.parseDouble(sumStr)) {
                    ShareUtils.showToast((Activity) context, "金额不足不能提现");
                    return;
                }
                // 60000 ms in 1000 ms ticks counts down for one minute on sendAuthCode; it starts
                // before the request, whatever the reply.
                SmsCountDownTimer timer = new SmsCountDownTimer(60000, 1000, sendAuthCode);
                timer.start();
                requestAuthCode();
                break;

            case R.id.deposit_applay:
                applyWithdraw();
                break;
        }
    }

    /* =======提现申请========= */
    private void applyWithdraw() {
        String account = accountCode.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ShareUtils.showToast(getActivity(), "请输入支付宝账号");
            return;
        }
        String accountName = accountOwner.getText().toString().trim();
        if (TextUtils.isEmpty(accountName)) {
            ShareUtils.showToast(getActivity(), "请输入真实姓名");
            return;
        }
        // Only emptiness is checked here; the amount goes on as the typed string.
        String sumStr = depositSum.getText().toString().trim();
        if (TextUtils.isEmpty(sumStr)) {
            ShareUtils.showToast(getActivity(), "请输入提现金额");
            return;
        }
        String authCodeStr = authCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCodeStr)) {
            ShareUtils.showToast(getActivity(), "请输入验证码");
            return;
        }
        // Withdrawal type "2" is Alipay ("1" is the WeChat wallet).
        IncomeApi.applyWithdraw(getActivity(), "2", authCodeStr, account, accountName, sumStr, new AlipayWithdrawCallback(this));
    }

    private void requestAuthCode() {
        // The code goes to the phone number on the profile; the reply is not shown.
        UserApi.sendMessage(context, this.userData.getPhone_num(), new AlipayEmptyCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only when it still points to this object, so destroying an older
        // fragment leaves a newer instance in place.
        if (instance == this) {
            instance = null;
        }
    }
}
