/*
 * Asks about logging in through a full-screen dialog and reports the answer to a Handler as an
 * empty message. The confirm button sends the what code given to the constructor. The decline
 * button always sends 8208. Both buttons then dismiss the dialog. showLoginTip builds a new inner
 * dialog on every call, and onClick acts on the latest one.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.mirovio.xdt.R;

public class LoginTipDialog extends Dialog implements View.OnClickListener {
    private Dialog dialog;
    private Context context;
    private Handler handler;
    private LayoutInflater inflater;
    /**
     * The code sent when the user confirms; the decline button ignores it and sends 8208.
     */
    private int messageWhat;

    public LoginTipDialog(Context context, Handler handler, int messageWhat) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.messageWhat = messageWhat;
        inflater = LayoutInflater.from(context);
    }

    public void showLoginTip() {
        View view = inflater.inflate(R.layout.layout_login_tip_dialog, null, false);
        dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        // Must come before setContentView, or the window feature request fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        view.findViewById(R.id.btn_login_OK).setOnClickListener(this);
        view.findViewById(R.id.btn_login_NO).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The message is queued before the dismiss, so the handler gets it even though the
            // dialog closes at once.
            case R.id.btn_login_OK:
                handler.sendEmptyMessage(messageWhat);
                dialog.dismiss();
                break;
            case R.id.btn_login_NO:
                handler.sendEmptyMessage(8208);
                dialog.dismiss();
                break;
        }

    }
}
