/*
 * Handles the cancel button of the dialog that AddPicDialog builds: it closes that dialog and
 * sends nothing to the handler.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.view.View;

class AddPicCancelListener implements View.OnClickListener {
    final AddPicDialog owner;
    final Dialog dialog;

    AddPicCancelListener(AddPicDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
