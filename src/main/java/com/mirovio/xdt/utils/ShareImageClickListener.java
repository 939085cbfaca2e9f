/*
 * On click, starts a ShareImageTask bound to the owning ShareUtils, which downloads the image at
 * url and shares it to WeChat Moments.
 */
package com.mirovio.xdt.utils;

import android.view.View;

class ShareImageClickListener implements View.OnClickListener {

    public ShareImageClickListener(ShareUtils owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        owner.new ShareImageTask().execute(url);
    }

    private final ShareUtils owner;
    private final String url;
}
