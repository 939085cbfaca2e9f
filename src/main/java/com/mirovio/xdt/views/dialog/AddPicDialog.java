/*
 * Asks for a name in a title-less full-screen dialog. Each call to showAddPicDialog builds a fresh
 * Dialog and hands it, along with the text field, to AddPicCancelListener and
 * AddPicConfirmListener. Only the confirm path reaches the Handler given to the constructor, and
 * it sends the trimmed text there.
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

public class AddPicDialog extends Dialog {
    /**
     * Package-private so AddPicConfirmListener can post through handler and read context for its
     * toast.
     */
    Handler handler;
    Context context;
    private LayoutInflater inflater;

    public AddPicDialog(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    public void showAddPicDialog() {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        // requestWindowFeature must run before setContentView, and the order below keeps that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_add_pic_dialog, null);
        final EditText editText = (EditText) view.findViewById(R.id.edAddPicture);
        Button btnNO = (Button) view.findViewById(R.id.btnAddPicCancle);
        Button btnOK = (Button) view.findViewById(R.id.btnAddPicOK);
        btnNO.setOnClickListener(new AddPicCancelListener(this, dialog));
        btnOK.setOnClickListener(new AddPicConfirmListener(this, editText ,dialog));
        dialog.setContentView(view);
        dialog.show();
    }
}
