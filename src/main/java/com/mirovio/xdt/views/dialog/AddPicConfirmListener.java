/*
 * Handles the confirm button of AddPicDialog: it posts the trimmed name to the owner's Handler as
 * message what 2 and closes the dialog.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mirovio.xdt.utils.ShareUtils;

class AddPicConfirmListener implements View.OnClickListener {
    final AddPicDialog owner;
    final EditText editText;
    final Dialog dialog;

    AddPicConfirmListener(AddPicDialog owner, EditText editText, Dialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String strInput = editText.getText().toString().trim();
        // Input made only of spaces trims to empty, so it gets a toast and the dialog stays open
        // for another try.
        if (TextUtils.isEmpty(strInput)) {
            // The cast means AddPicDialog must be built with an Activity context.
            ShareUtils.showToast((Activity) owner.context, "请输入相册名称");
        } else {
            Message message = new Message();
            message.what = 2;
            message.obj = strInput;
            owner.handler.sendMessage(message);
            dialog.dismiss();
        }
    }
}
