/*
 * Shows a full-screen circular progress bar with a message line. showDialog creates the views and
 * keeps the bar and the message view. The caller then sets the maximum, adds to a running total
 * with addProgress, and appends per-item text with updateProgress.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.RateTextCircularProgressBar;

/**
 * setMax, addProgress, updateProgress and close need showDialog first. The user cannot cancel it, so the
 * caller must dismiss it.
 */
public class RateProgressDialog extends Dialog {
    private Context context;
    private RateTextCircularProgressBar progressBar;
    private Dialog dialog;
    /**
     * Running total across addProgress calls; nothing resets it, so calling showDialog again
     * continues from the old value.
     */
    int progress = 0;
    private String message;
    private TextView messageView;

    public RateProgressDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    public void showDialog() {
        dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress_dialog, null);
        progressBar = (RateTextCircularProgressBar) view.findViewById(R.id.mProgressBar);
        TextView msg = (TextView) view.findViewById(R.id.message);
        msg.setText(message);
        messageView = msg;
        dialog.setContentView(view);
        // Back and outside touches cannot close it; only close does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void addProgress(double num) {
        // The compound assignment casts the sum back to int, which drops the fraction each time:
        // starting at 0, calling addProgress(0.5) twice leaves progress at 0.
        progress += num;
        progressBar.setProgress(progress);
    }

    /**
     * Shows the progress of the item being handled now next to the message.
     */
    public void updateProgress(String percent) {
        // Always starts from the original message, so each call replaces the previous percent
        // instead of adding to it: message Saving with 40% shows Saving 40%, and a later 60% shows
        // Saving 60%.
        messageView.setText(message + " " + percent);
    }

    public void close() {
        dialog.dismiss();
    }
}
