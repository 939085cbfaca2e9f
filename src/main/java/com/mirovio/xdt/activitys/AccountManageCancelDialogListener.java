/*
 * Dialog button listener for AccountManageActivity whose onClick ignores the dialog and the button
 * index, so the press starts no action of its own.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class AccountManageCancelDialogListener implements DialogInterface.OnClickListener {
    final AccountManageActivity activity;

    AccountManageCancelDialogListener(AccountManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
