/*
 * Handles the reply of an activity check for MainActivity: the JSON body is parsed into an
 * ActiveBean and, when it qualifies, an ActiveDialog is shown on the activity's context. Errors,
 * cancels and completion are ignored.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.ActiveBean;
import com.mirovio.xdt.utils.TemplateParser;
import com.mirovio.xdt.views.dialog.ActiveDialog;

import org.xutils.common.Callback;

class ActiveCheckCallback implements Callback.CommonCallback<String> {
    final MainActivity activity;

    ActiveCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {

        ActiveBean activeBean= TemplateParser.fromJson(content,ActiveBean.class);
        // Both the code 1000 and non-null data are needed before the dialog opens.
        if (activeBean.getCode()==1000 && activeBean.getData()!=null)
        {
            new ActiveDialog(activity.context,activeBean.getData()).setupDialog();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
