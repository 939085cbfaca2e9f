/*
 * Withdrawal form for a WeChat wallet: it shows the user's nickname as account and owner along
 * with the withdrawable amount, sends an SMS code and submits a withdrawal. The arguments must
 * carry a serialized UserData under "userInfo" and the withdrawable amount string under
 * "withdrawNum" before onCreateView runs. The send-code button checks the typed amount against
 * that limit, starts a 60-second countdown on the button and asks UserApi to text the user's
 * phone. The apply button requires both amount and code and sends them with the open id through
 * IncomeApi. getInstance hands out one shared fragment until it is destroyed.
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

import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.modle.UserInfoBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.SmsCountDownTimer;

public class WechatFragment extends Fragment implements View.OnClickListener {

    /**
     * Set to the hosting activity in onCreateView; onClick casts it to Activity for its toasts.
     */
    Context context;
    /**
     * Backs getInstance and is cleared in onDestroy only when it still refers to the fragment
     * being destroyed.
     */
    private static WechatFragment instance;
    private UserInfoBean.UserData userData;
    /**
     * Withdrawable amount taken as text from the arguments; it is shown as-is and parsed with
     * Double.parseDouble for the limit check.
     */
    String withdrawNum;

    @InjectView(R.id.deposit_account_icon)
    ImageView accountIcon;
    @InjectView(R.id.deposit_account_code)
    EditText accountCode;
    @InjectView(R.id.deposit_account_owner)
    EditText accountOwner;
    @InjectView(R.id.deposit_sum)
    EditText depositSum;
    @InjectView(R.id.deposit_usable_sum)
    TextView accountUsableSum;
    @InjectView(R.id.deposit_auth_code)
    EditText authCode;
    @InjectView(R.id.deposit_send_auth_code)
    TextView sendAuthCode;
    @InjectView(R.id.deposit_applay)
    Button btnApplay;

    /**
     * The first call creates the instance and every later call returns that same object until
     * it is destroyed.
     */
    public static WechatFragment getInstance() {
        if (instance == null) {
            instance = new WechatFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the shared reference when it points at this fragment, so destroying a
        // different instance leaves getInstance's object in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wechat, container, false);
        // Must run before any view field is used; it fills them through
        // WechatFragment$$ViewInjector.
        ButterKnife.inject(this, view);

        context = getActivity();

        // Account and owner are display-only: they are disabled and made unfocusable so the user
        // cannot change them.
        accountCode.setEnabled(false);
        accountCode.setFocusable(false);
        accountOwner.setEnabled(false);
        accountOwner.setFocusable(false);

        Bundle bundle = getArguments();
        // getArguments must not return null here, and both keys are needed, because
        // fillAccountInfo and both requests read userData and withdrawNum.
        userData = (UserInfoBean.UserData) bundle.getSerializable("userInfo");
        withdrawNum = bundle.getString("withdrawNum");

        accountIcon.setImageDrawable(getResources().getDrawable(R
                .mipmap.icon_wechat));

        sendAuthCode.setOnClickListener(this);
        btnApplay.setOnClickListener(this);

        // Has to come after the arguments are read, since it reads userData and withdrawNum.
        fillAccountInfo();

        depositSum.addTextChangedListener(new WechatAmountWatcher(this));
        return view;
    }

    private void fillAccountInfo() {
        // The account field shows the nickname followed by a fixed Chinese suffix, and the owner
        // field shows the bare nickname.
        accountCode.setText(userData.getNick_name() + "的微信钱包");
        accountOwner.setText(userData.getNick_name());
        accountUsableSum.setText(withdrawNum);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_send_auth_code:
                String sumStr = depositSum.getText().toString().trim();
                // A lone "." is rejected as well, because Double.parseDouble would throw on it in
                // the comparison below.
                if (TextUtils.isEmpty(sumStr) || ".".equals(sumStr)) {

                    ShareUtils.showToast((Activity) context, "请输入提现金额");
                    return;
                }
                // Compares as doubles: with withdrawNum "50", an input of "60.5" gives 50 < 60.5,
                // so the shortage toast appears and no code is sent, while "50" or "49.9" passes.
                if (Double.parseDouble(withdrawNum) < Double.parseDouble(sumStr)) {
                    ShareUtils.showToast((Activity) context, "金额不足不能提现");
                    return;
                }
                // The total is 60000 ms with 1000 ms ticks shown on sendAuthCode, and the
                // countdown starts before the code request is made.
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
        // Only checks that the amount and the code are non-empty; the comparison with withdrawNum
        // happens on the send-code path.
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
        String acount = this.userData.getOpen_id();
        // Passes "1", the code, the user's open id as the account, an empty string and the amount
        // text unchanged; WechatWithdrawCallback receives the reply.
        IncomeApi.applyWithdraw(getActivity(), "1", authCodeStr, acount, "", sumStr, new WechatWithdrawCallback(this));
    }

    private void requestAuthCode() {
        // The code is sent to the phone number stored in userData, and WechatCodeCallback receives
        // the reply.
        UserApi.sendMessage(context, this.userData.getPhone_num(), new WechatCodeCallback(this));
    }
}
