/*
 * Decides what follows once the user's profile arrives for a withdrawal. The JSON becomes a
 * UserInfoBean, and with code 1000 these checks run in order: official account present, amount at
 * or above the configured limit, open id bound, phone number bound. Only if all pass is
 * DepositManageActivity opened with the profile and the amount. Each failed check stops at its own
 * dialog or toast, and any code other than 1000 does nothing.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mirovio.xdt.R;
import com.mirovio.xdt.config.AdConfigDao;
import com.mirovio.xdt.modle.UserInfoBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class AccountManageWithdrawCallback implements Callback.CommonCallback<String> {
    final AccountManageActivity activity;
    final Intent intent;

    AccountManageWithdrawCallback(AccountManageActivity activity, Intent intent){
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onSuccess(String result) {
        UserInfoBean userInfoBean = TemplateParser.fromJson(result, UserInfoBean.class);
        if (userInfoBean.getCode() == 1000) {
            //没有关注公众号
            if (TextUtils.isEmpty(userInfoBean.getData().getOfficial_account())) {
                // An empty official account string only calls showLoadingDialog, and none of the
                // later checks run.
                activity.showLoadingDialog();
            } else {
                String limit = AdConfigDao.getWithdrawalsLimit();
                // A null limit goes straight to the toast branch. Otherwise the amount must reach
                // the parsed limit: amount 50.0 with limit "50" passes, while 49.9 does not.
                if (limit != null && activity.withdrawableAmount >= Double.parseDouble(limit)) {
                    if (TextUtils.isEmpty(userInfoBean.getData().getOpen_id())){
                        activity.showBindDialog(activity.getResources().getString(R.string.accountMsg, "微信账号"));
                    }else if (TextUtils.isEmpty(userInfoBean.getData().getPhone_num())){
                        activity.showBindDialog(activity.getResources().getString(R.string.accountMsg, "手机号码"));
                    }else{
                        // The intent passed in is reused and retargeted to DepositManageActivity.
                        // The profile and the amount as a string travel inside a Bundle stored
                        // under the userBundle key.
                        intent.setClass(activity.context,DepositManageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userInfo", userInfoBean.getData());
                        bundle.putString("withdrawNum",String.valueOf(activity.withdrawableAmount));
                        intent.putExtra("userBundle", bundle);
                        activity.startActivity(intent);
                    }
                } else {
                    ShareUtils.showToast((Activity) activity.context, activity.getResources().getString(R.string.withdrawTip, limit));
                }
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ErrorHandler.handleError((Activity) activity.context, ex);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
