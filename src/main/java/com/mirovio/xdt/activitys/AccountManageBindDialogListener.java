/*
 * Dialog button listener that opens the binding screen through AccountBindingActivity.start. It
 * passes the managing activity's context and the fixed value 100020, whatever button index
 * arrives.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class AccountManageBindDialogListener implements DialogInterface.OnClickListener {
    final AccountManageActivity activity;

    AccountManageBindDialogListener(AccountManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AccountBindingActivity.start(activity.context, 100020);
    }
}
