/*
 * Handles the reply to saving an edited pricing entry. A result code of 1000 shows a success
 * toast, marks the result OK and closes the screen. Other codes and errors produce no action here.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class PricingEditCallback implements Callback.CommonCallback<String> {
    private final PricingActivity activity;

    PricingEditCallback(PricingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String result) {

        BaseBean baseBean = TemplateParser.fromJson(result, BaseBean.class);
        if (baseBean.getCode() == 1000) {

            ShareUtils.showToast(activity, "修改成功");
            // The result is set before finish() so the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
