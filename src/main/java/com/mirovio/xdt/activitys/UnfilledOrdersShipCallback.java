/*
 * Handles the reply to the ship request. Code 1000 shows a success toast, sets RESULT_OK and
 * finishes the screen, so a caller that started it for a result receives that code.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class UnfilledOrdersShipCallback implements Callback.CommonCallback<String> {
    final UnfilledOrdersActivity activity;

    UnfilledOrdersShipCallback(UnfilledOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean bean = TemplateParser.fromJson(result, BaseBean.class);
        if (bean.getCode() == 1000) {
            ShareUtils.showToast(activity, "发货成功");
            // setResult must come before finish, because the result is delivered to the caller
            // only when the activity finishes.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Any other code shows the server's message and leaves the screen open, with the sure
            // button that UnfilledOrdersHandler disabled usable again.
            ShareUtils.showToast(activity, bean.getMsg());
            activity.btnSure.setClickable(true);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // A network error also restores the sure button, so the user can press it again to resend.
        ShareUtils.showToast(activity, "发货失败，请重试");
        activity.btnSure.setClickable(true);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
