/*
 * Offers to open the system network settings in a full-screen dialog. The inner dialog lives in a
 * static field shared by every instance. showNetDialog dismisses any such dialog still showing
 * before building a new one, so this class keeps at most one on screen. Confirm calls
 * ErrorHandler.openNetSettings, and both buttons dismiss the dialog.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.ErrorHandler;

public class NetSettingDialog extends Dialog implements View.OnClickListener {

    /**
     * Static, so all instances read and replace the same reference.
     */
    private static Dialog netDialog;
    private LayoutInflater inflater;
    private Context context;

    public NetSettingDialog(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void showNetDialog() {
        View view = inflater.inflate(R.layout.dialog_net, null, false);
        // Closes a dialog left over from an earlier call, whichever instance showed it.
        if (netDialog != null && netDialog.isShowing()) {
            netDialog.dismiss();
        }
        netDialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        netDialog.setContentView(view);
        Button btn_settingNet_OK = (Button) view.findViewById(R.id.btn_settingNet_OK);
        Button btn_settingNet_NO = (Button) view.findViewById(R.id.btn_settingNet_NO);
        btn_settingNet_NO.setOnClickListener(this);
        btn_settingNet_OK.setOnClickListener(this);
        if (netDialog.isShowing()) {
            netDialog.dismiss();
        }
        netDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_settingNet_OK:
                ErrorHandler.openNetSettings(context);
                netDialog.dismiss();
                break;
            case R.id.btn_settingNet_NO:
                netDialog.dismiss();
                break;
        }

    }
}
