/*
 * Handles the confirm tap of DeleteDialog: it posts message what 1 with obj Boolean true to the
 * owner's handler, then closes the dialog.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.os.Message;
import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final DeleteDialog owner;
    final Dialog dialog;

    DeleteConfirmListener(DeleteDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        message.obj = true;
        message.what = 1;
        owner.handler.sendMessage(message);
        dialog.dismiss();
    }
}
