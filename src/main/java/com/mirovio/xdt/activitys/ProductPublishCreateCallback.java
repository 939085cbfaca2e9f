/*
 * Handles the reply to creating a product after its images are uploaded. Every outcome resets
 * uploadIndex to 0 and closes the upload dialog. A result code of 1000 sets fromCreate, shows a
 * toast and sends message 131104 so the handler reveals the share panel. Other codes show the
 * server message.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class ProductPublishCreateCallback implements Callback.CommonCallback<String> {
    private final ProductPublishActivity activity;

    ProductPublishCreateCallback(ProductPublishActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String result) {

        BaseBean baseBean = TemplateParser.fromJson(result, BaseBean.class);
        if (baseBean.getCode() == 1000) {

            // uploadIndex must return to 0 so a later upload round starts from the first bitmap.
            activity.uploadIndex = 0;

            activity.uploadDialog.close();
            // fromCreate makes the scroll listeners hide and reshow the share panel even when
            // status is not 0.
            activity.fromCreate = true;
            ShareUtils.showToast(activity, "创建成功");
            activity.handler.sendEmptyMessage(131104);
        } else {

            activity.uploadIndex = 0;
            activity.uploadDialog.close();
            ShareUtils.showToast(activity, baseBean.getMsg());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

        // A failed request gets the same reset, so the dialog does not stay open and a retry
        // begins at index 0.
        activity.uploadIndex = 0;
        activity.uploadDialog.close();
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {


    }
}
