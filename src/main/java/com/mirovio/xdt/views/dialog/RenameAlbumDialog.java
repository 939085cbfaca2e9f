/*
 * Asks for a new name in a title-less full-screen dialog and shows the given hint in the empty
 * field. Each call to showRenameDialog builds a new Dialog and wires RenameCancelListener and
 * RenameConfirmListener to it. Confirm posts the trimmed name to the Handler passed to the
 * constructor.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.mirovio.xdt.R;

public class RenameAlbumDialog extends Dialog {
    /**
     * Package-private so RenameConfirmListener can use context for its toast and handler to post
     * the name.
     */
    Context context;
    Handler handler;
    private String hint;

    public RenameAlbumDialog(Context context, String hint, Handler handler) {
        super(context);
        this.context = context;
        this.hint = hint;
        this.handler = handler;
    }

    public void showRenameDialog() {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        // Must come before setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rename_dialog, null);
        final EditText editText = (EditText) view.findViewById(R.id.edAlbumName);
        Button btnOK = (Button) view.findViewById(R.id.btnReNameOK);
        Button btnNO = (Button) view.findViewById(R.id.btnReNameCancle);
        editText.setHint(hint);
        btnNO.setOnClickListener(new RenameCancelListener(this, dialog));
        btnOK.setOnClickListener(new RenameConfirmListener(this, editText, dialog));
        dialog.setContentView(view);
        dialog.show();
    }
}
