/*
 * Clears the app cache from a MainActivity dialog button while a loading dialog is shown.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

import com.mirovio.xdt.utils.CacheUtils;
import com.mirovio.xdt.views.dialog.LoadingDialog;

class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ClearCacheClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoadingDialog loadingDialog=new LoadingDialog(activity.context,"");
        loadingDialog.setMessage("正在清除");
        loadingDialog.show();
        // The loading dialog is dismissed as soon as clearCache returns, so it covers only this
        // one call.
        CacheUtils.clearCache(activity.context);
        loadingDialog.dismiss();
    }
}
