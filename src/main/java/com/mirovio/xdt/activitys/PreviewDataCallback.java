/*
 * Handles the server reply for a preview template. The reply is parsed into the activity's
 * templateDetails. A result code of 1000 keeps the raw JSON in templateJson and signals
 * downloadHandler to continue. Any other code shows the server message, and a parse failure resets
 * the download button.
 */
package com.mirovio.xdt.activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.json.JSONException;
import org.xutils.common.Callback;

class PreviewDataCallback implements Callback.CommonCallback<String> {
    private final PreviewActivity activity;

    PreviewDataCallback(PreviewActivity activity) {

        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onSuccess(String result) {
        try {
            TemplateParser parser = new TemplateParser();
            // templateDetails is assigned before the code check, so a non-1000 reply still leaves
            // its parsed details on the activity.
            activity.templateDetails = parser.parseTemplate(result);

            if (activity.templateDetails.getCode() == 1000) {
                activity.templateJson = result;

                // Message 327 is handled by downloadHandler, which carries on with the stored
                // templateJson.
                activity.downloadHandler.sendEmptyMessage(327);
            } else {
                ShareUtils.showToast(activity, activity.templateDetails.getMsg());
            }
        } catch (JSONException e) {
            // On malformed JSON, the progress bar is set to -1 and the button returns to its idle
            // label and gray colors, so the user can retry.
            e.printStackTrace();
            ShareUtils.showToast((Activity) activity.context, "数据错误");
            activity.btnPreviewNesting
                    .setProgress(-1);

            activity.setButtonState("一键下载", 0, activity.getResources().getColor(R.color.grayE7),
                    activity.getResources().getColor(R.color.gray));
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Network errors are only logged; the button state is not reset here.
        Logger.error(PreviewActivity.class, ex.toString());
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
