/*
 * Closes the proxy screen when the close control is clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class ProxyCloseClickListener implements View.OnClickListener {
    private final ProxyActivity activity;

    ProxyCloseClickListener(ProxyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
