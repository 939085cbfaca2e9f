/*
 * Holds an AccountBindingActivity and answers the social login authorization callbacks, but
 * onComplete, onError and onCancel all return without acting. None of the platform, action, data
 * or error arguments is read.
 */
package com.mirovio.xdt.activitys;

import com.umeng.socialize.UMAuthListener;

import java.util.Map;

class AccountBindingAuthListener implements UMAuthListener {
    final AccountBindingActivity activity;

    AccountBindingAuthListener(AccountBindingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform, int action) {
    }
}
