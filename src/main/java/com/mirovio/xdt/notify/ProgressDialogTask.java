/*
 * Runnable that MessageDisplay.showProgress posts to the UI thread. It creates a LoadingDialog,
 * sets its message, progress visibility, cancelable flag and cancel listener, shows it, and stores
 * it in owner.dialog for DismissTask to close.
 */
package com.mirovio.xdt.notify;

import android.content.DialogInterface;

class ProgressDialogTask implements Runnable {
    final MessageDisplay owner;
    final String message;
    final boolean indeterminate;
    final boolean cancelable;
    final DialogInterface.OnCancelListener cancelListener;

    ProgressDialogTask(MessageDisplay owner, String message, boolean indeterminate , boolean cancelable, DialogInterface.OnCancelListener listener){
        this.owner = owner;
        this.message = message;
        this.indeterminate = indeterminate;
        this.cancelable = cancelable;
        this.cancelListener = listener;
    }

    @Override
    public void run() {
        if (owner.activity != null && !owner.activity.isFinishing()) {
            // Every setter runs before show, because LoadingDialog applies its stored message and
            // visibility in onCreate, which show triggers. The indeterminate argument sets whether
            // the progress bar is visible, so false hides the bar.
            owner.dialog = new LoadingDialog(owner.activity);
            owner.dialog.setMessage(message);
            ((LoadingDialog)owner.dialog).setProgressVisible(indeterminate);
            owner.dialog.setCancelable(cancelable);
            owner.dialog.setOnCancelListener(cancelListener);
            owner.dialog.show();
            owner.dialog.setCanceledOnTouchOutside(false);
        }
    }
}
