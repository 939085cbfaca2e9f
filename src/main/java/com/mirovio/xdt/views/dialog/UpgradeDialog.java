/*
 * Shows an update prompt with AlertDialog. The status decides whether the prompt can be dismissed,
 * and in both modes the update button sends the user to the app's market page through openMarket.
 */
package com.mirovio.xdt.views.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirovio.xdt.utils.Logger;

/**
 * 版本更新提示. The server's app_status says how: "2" is a forced upgrade (no way to close the
 * prompt but to update), any other non-zero status an optional one. Updating opens the app's
 * page in the app market.
 */
public class UpgradeDialog {

    private static final String STATUS_FORCED = "2";

    private Context context;

    public UpgradeDialog(Context context) {
        this.context = context;
    }

    public void show(String status, String alertMsg) {
        // Only the exact string "2" counts as forced. A null or any other status gives the
        // optional prompt.
        boolean forced = STATUS_FORCED.equals(status);
        // When forced, setCancelable(false) stops the back key and outside touches from closing
        // the dialog, and no negative button is offered.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage(alertMsg)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openMarket();
                    }
                });
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog alertDialog = builder.show();
        // The builder's button listener dismisses the dialog after it runs. Replacing the button's
        // own click listener keeps the forced prompt open. This must happen after show(), because
        // getButton returns null before the dialog is created.
        if (forced) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMarket();
                }
            });
        }
    }

    private void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(UpgradeDialog.class, e.toString());
        }
    }
}
