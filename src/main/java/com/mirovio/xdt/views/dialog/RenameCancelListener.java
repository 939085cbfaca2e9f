/*
 * Handles the cancel button of RenameAlbumDialog: it closes the dialog without posting anything to
 * the handler.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.view.View;

class RenameCancelListener implements View.OnClickListener {
    final RenameAlbumDialog owner;
    final Dialog dialog;

    RenameCancelListener(RenameAlbumDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
