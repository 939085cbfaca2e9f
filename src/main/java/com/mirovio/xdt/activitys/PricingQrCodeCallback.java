/*
 * Handles the reply to a QR code request before opening the upload screen. A result code of 1000
 * stores the QR URL under "qrCodeUrl" in preferences. It then starts the image step with status 1
 * and the buyTip text. Other codes and errors produce no action here.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.QRCodeBean;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class PricingQrCodeCallback implements Callback.CommonCallback<String> {
    private final PricingActivity activity;
    private final Intent intent;

    PricingQrCodeCallback(PricingActivity activity, Intent intent) {

        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onSuccess(String result) {

        QRCodeBean qrcodeBean = TemplateParser.fromJson(result, QRCodeBean.class);
        if (qrcodeBean.getCode() == 1000) {

            String comm_id = qrcodeBean.getData().getComm_id();
            String qrcode_url = qrcodeBean.getData().getQrcode_url();

            // The URL is persisted before the image step starts, so later screens can read it from
            // preferences.
            PrefsUtils.putValue(activity.context, "qrCodeUrl", qrcode_url);
            String qrText = activity.context.getResources().getString(R.string.buyTip);
            // status 1 is forwarded to PricingQrCodeImageLoadListener, which puts it on the intent
            // as "status".
            PricingActivity.startUploadImage(activity, intent, qrcode_url, comm_id, 1, qrText);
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
