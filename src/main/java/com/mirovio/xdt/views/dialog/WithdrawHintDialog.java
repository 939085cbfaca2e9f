/*
 * Shows a full-screen hint dialog whose one tappable text calls back through WithdrawHintCallback;
 * tapping it does not close the dialog. The caller sets the callback, calls showWithdrawHint, and
 * closes the dialog with dismissDialog, which needs showWithdrawHint to have run first.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mirovio.xdt.R;

public class WithdrawHintDialog extends Dialog {
    private Dialog dialog;
    public interface WithdrawHintCallback {
        void onOpenWechat();
    }

    /**
     * Read by WithdrawHintClickListener at tap time, so it can be set before or after showing.
     */
    WithdrawHintCallback callback;

    public void setCallback(WithdrawHintCallback callback) {
        this.callback = callback;
    }

    private Context context;

    public WithdrawHintDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void showWithdrawHint() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_hint, null, false);
        TextView openWechat = (TextView) view.findViewById(R.id.openWechat);
        openWechat.setOnClickListener(new WithdrawHintClickListener(this));
        // A new inner dialog on each call, and dismissDialog closes only the latest one.
        dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        dialog.setContentView(view);
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
