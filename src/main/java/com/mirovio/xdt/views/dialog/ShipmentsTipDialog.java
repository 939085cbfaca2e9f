/*
 * Asks for confirmation in a full-screen dialog and reports only a yes. The sure button sends the
 * empty message 512 to the Handler and then closes the dialog, while cancel only closes it. Each
 * call to showShipmentsTip builds a fresh inner dialog.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.mirovio.xdt.R;

public class ShipmentsTipDialog extends Dialog implements View.OnClickListener {
    /**
     * Replaced on every show, and onClick dismisses whichever one was built last.
     */
    private Dialog dialog;
    private Context context;
    private Handler handler;
    private LayoutInflater inflater;

    public ShipmentsTipDialog(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    public void showShipmentsTip() {
        View view = inflater.inflate(R.layout.dialog_shipments_tip, null, false);
        dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        dialog.setContentView(view);
        Button btn_shipments_cancel = (Button) view.findViewById(R.id.shipments_cancel);
        Button btn_shipments_sure = (Button) view.findViewById(R.id.shipments_sure);
        btn_shipments_cancel.setOnClickListener(this);
        btn_shipments_sure.setOnClickListener(this);
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shipments_cancel:
                dialog.dismiss();
                break;
            case R.id.shipments_sure:
                // Sent before the dismiss, so the handler receives it even though the dialog
                // closes right away.
                handler.sendEmptyMessage(512);
                dialog.dismiss();
                break;
        }
    }
}
