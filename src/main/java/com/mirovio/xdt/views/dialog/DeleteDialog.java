/*
 * Shows a full-screen confirm dialog with a single delete text view that triggers
 * DeleteConfirmListener. Closing the dialog any other way, such as with back, sends nothing. Each
 * call to showDeleteDialog builds a new Dialog.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mirovio.xdt.R;

public class DeleteDialog extends Dialog {
    /**
     * Package-private so DeleteConfirmListener can post the confirmation through it.
     */
    Handler handler;
    private Context context;

    public DeleteDialog(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
    }

    public void showDeleteDialog() {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_delete_dialog, null);
        dialog.setContentView(view);
        TextView delete = (TextView) view.findViewById(R.id.tv_delete_dialog);
        delete.setOnClickListener(new DeleteConfirmListener(this, dialog));
        dialog.show();
    }
}
