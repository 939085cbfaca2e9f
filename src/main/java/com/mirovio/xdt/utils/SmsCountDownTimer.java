/*
 * Counts down the wait before a verification code can be requested again. Each tick disables the
 * button and shows the remaining seconds, and onFinish makes it clickable again with its original
 * prompt.
 */
package com.mirovio.xdt.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SmsCountDownTimer extends CountDownTimer {

    private TextView codeButton;

    /***
     *
     * @param millisInFuture 总的时间
     * @param countDownInterval    间隔时间
     * @param codeButton     按钮对象
     */
    public SmsCountDownTimer(long millisInFuture, long countDownInterval, TextView codeButton) {
        // codeButton is updated on every tick and at finish.
        super(millisInFuture, countDownInterval);
        this.codeButton = codeButton;
    }

    public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        codeButton.setClickable(true);
        codeButton.setText("发送验证码到手机");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeButton.setClickable(false);
        // Integer division floors the seconds: 59,900 ms left shows 59.
        codeButton.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }
}
