/*
 * Handles the string reply of an xUtils request for the account's income data. The JSON is parsed
 * into a UserInComeBean; code 1000 stores its data on the activity and redraws the asset views,
 * and any other code shows the server's message as a toast.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.UserInComeBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class AccountManageInfoCallback implements Callback.CommonCallback<String> {
    final AccountManageActivity activity;

    AccountManageInfoCallback(AccountManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        UserInComeBean bean = TemplateParser.fromJson(result, UserInComeBean.class);
        // Only code 1000 takes the data path. incomeData is written before updateAssetViews runs,
        // so the two lines must keep this order for the refresh to see the new value.
        if(bean.getCode() == 1000){
            activity.incomeData = bean.getData();
            activity.updateAssetViews();
        }else{
            // The cast requires context to be an Activity, otherwise ClassCastException.
            ShareUtils.showToast((Activity) activity.context, bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable ex, boolean b) {
        // Network errors go to ErrorHandler with the same Activity cast on context.
        ErrorHandler.handleError((Activity) activity.context,ex);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
