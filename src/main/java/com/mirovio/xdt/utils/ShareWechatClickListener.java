/*
 * Keeps the link, title and text captured when the share popup is built. On click, it hands them
 * to the owner's shareToWechat, which relies on the activity stored by showSharePopup.
 */
package com.mirovio.xdt.utils;

import android.view.View;

class ShareWechatClickListener implements View.OnClickListener {

    public ShareWechatClickListener(ShareUtils owner, String url, String subject, String text) {
        this.owner = owner;
        this.url = url;
        this.subject = subject;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        owner.shareToWechat(url, subject, text);
    }

    private final ShareUtils owner;
    private final String url;
    private final String subject;
    private final String text;
}
