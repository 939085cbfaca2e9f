/*
 * Runnable posted by MessageDisplay.dismissDialog: it closes owner.dialog only if the dialog is
 * showing and the activity is not finishing, then clears the reference.
 */
package com.mirovio.xdt.notify;

class DismissTask implements Runnable{

    final MessageDisplay owner;

    DismissTask(MessageDisplay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dialog != null && owner.dialog.isShowing() && !owner.activity.isFinishing()) {
            owner.dialog.dismiss();
            owner.dialog = null;
        }
    }
}
