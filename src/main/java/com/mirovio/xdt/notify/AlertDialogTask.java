/*
 * Runnable that MessageDisplay.showAlert posts to the UI thread after asking for any current
 * dialog to close. It holds the dialog parameters captured when it was posted. When it runs, it
 * builds an AlertDialog with only the non-null title, message and buttons. It stores the shown
 * dialog in owner.dialog so that DismissTask can close it later.
 */
package com.mirovio.xdt.notify;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AlertDialogTask implements Runnable {
    final MessageDisplay owner;
    final String title;
    final String message;
    final String positiveText;
    final DialogInterface.OnClickListener positiveListener;
    final String negativeText;
    final DialogInterface.OnClickListener negativeListener;
    /**
     * This must be non-null, because it is unboxed when passed to setCanceledOnTouchOutside. The
     * shorter showAlert overload passes false.
     */
    final Boolean cancelOnTouchOutside;
    AlertDialogTask(MessageDisplay owner,
                    String title,
                    String message,
                    String positiveText,
                    DialogInterface.OnClickListener positiveListener,
                    String negativeText,
                    DialogInterface.OnClickListener negativeListener,
                    Boolean cancelOnTouchOutside){
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Override
    public void run() {
        // The task does nothing when the activity is missing or finishing, so no dialog window is
        // attached to an activity that is going away.
        if (owner.activity != null && !owner.activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            if (title != null) {
                builder.setTitle(title);
            }
            if (message != null) {
                builder.setMessage(message);
            }
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, positiveListener);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }

            // show returns the dialog it displayed, so the touch-outside flag is set on that live
            // instance.
            owner.dialog = builder.show();
            owner.dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }
}
