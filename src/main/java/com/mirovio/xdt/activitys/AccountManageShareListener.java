/*
 * Answers the withdraw hint dialog's request to open another app. It first copies a fixed label to
 * the clipboard, tells the user by toast and closes the dialog. It then launches the app named by
 * the ComponentName's package and launcher activity as a new task.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.dialog.WithdrawHintDialog;

class AccountManageShareListener implements WithdrawHintDialog.WithdrawHintCallback {
    final AccountManageActivity activity;
    final WithdrawHintDialog dialog;

    AccountManageShareListener(AccountManageActivity activity, WithdrawHintDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOpenWechat() {
        // getSystemService returns Object, so the cast is needed before setting the clip. The
        // first argument of newPlainText is the clip's label and the second is the copied text.
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("xdt", "新店图"));
        ShareUtils.showToast((Activity) activity.context, "\"新店图\"已复制到剪贴板");
        dialog.dismissDialog();
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // FLAG_ACTIVITY_NEW_TASK makes the launched app start in its own task rather than on top
        // of this activity's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        try {
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            // WeChat is not installed; nothing to open.
        }
    }
}
