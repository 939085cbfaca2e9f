package com.mirovio.xdt.notify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Displays alert messages, progress dialogs and Toasts on the UI thread of the given activity.
 */
public class MessageDisplay {
    /**
     * Holds the last toast shown. Each ToastTask run replaces it, so only the newest toast is
     * referenced.
     */
    Toast toast;
    /**
     * This is the one dialog the class tracks. Alert and progress tasks overwrite it, and
     * DismissTask clears it after dismissing.
     */
    AlertDialog dialog;

    /**
     * Every task reads this directly. Dialog tasks skip showing when it is null or finishing;
     * ToastTask does not check it.
     */
    Activity activity;

    public MessageDisplay(Activity activity){
        this.activity = activity;
    }

    /**
     * Shows an alert dialog with 0, 1, or 2 buttons.
     *
     * @param message The text of the message to print in the alert.
     * @param positiveButtonText The text of the first button. If null, it won't show.
     * @param positiveListener OnClickListener to handle first button presses. Can be null.
     * @param negativeButtonText The text of the 2nd button. If null, it won't show.
     * @param negativeListener OnClickListener to handle 2nd button presses. Can be null.
     */
    public void showAlert(String title, String message, String positiveButtonText,
                          DialogInterface.OnClickListener positiveListener, String negativeButtonText,
                          DialogInterface.OnClickListener negativeListener) {
        // Passes false, so touching outside the alert leaves it open.
        showAlert(title, message, positiveButtonText, positiveListener, negativeButtonText,
                negativeListener, false);
    }

    /**
     * Shows an alert dialog with 0, 1, or 2 buttons.
     *
     * @param message The text of the message to print in the alert.
     * @param positiveButtonText The text of the first button. If null, it won't show.
     * @param positiveListener OnClickListener to handle first button presses. Can be null.
     * @param negativeButtonText The text of the 2nd button. If null, it won't show.
     * @param negativeListener OnClickListener to handle 2nd button presses. Can be null.
     * @param cancelOnTouchOutside true, 触摸外部窗口时关闭对话框
     */
    public void showAlert(String title, String message, String positiveButtonText,
                          DialogInterface.OnClickListener positiveListener, String negativeButtonText,
                          DialogInterface.OnClickListener negativeListener, Boolean cancelOnTouchOutside) {
        // Both tasks go through runOnUiThread in this order. The previous dialog is dismissed
        // before the new one overwrites the dialog field.
        dismissDialog();
        activity.runOnUiThread(new AlertDialogTask(this, title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener, cancelOnTouchOutside));
    }

    /**
     * Show a toast with the specified message and duration.
     *
     * @param duration Toast#LENGTH_LONG, Toast#LENGTH_SHORT
     */
    public void showToast(String message, int duration) {
        // Toasts never touch the dialog field, so no dismiss is needed first.
        activity.runOnUiThread(new ToastTask(this, message, duration));
    }

    /**
     * Displays a progress dialog which is stacked on top of the current activity.
     *
     * @param text Text to display above progress bar in the progress dialog.
     * @param cancelable True if you want the user to be able to cancel the dialog
     *                   with the back key.
     * @param listener Will be notified if the progress dialog is canceled.
     */
    public void showProgress(String text, boolean cancelable, DialogInterface.OnCancelListener listener, boolean isIndeterminate) {
        // Uses the same ordering as showAlert: the old dialog is dismissed before the progress
        // dialog replaces it.
        dismissDialog();
        activity.runOnUiThread(new ProgressDialogTask(this, text, isIndeterminate, cancelable, listener));
    }

    public void showProgress(boolean isIndeterminate, String text){
        // The dialog is cancelable with the back key and has no cancel listener.
        showProgress(text, true, null, isIndeterminate);
    }

    public void showProgress(String text){
        // The dialog is indeterminate, cancelable with the back key, and has no cancel listener.
        showProgress(text, true, null, true);
    }

    /**
     * Dismiss the current dialog
     */
    public void dismissDialog() {
        // Runs on the UI thread. It does nothing when no dialog is showing.
        activity.runOnUiThread(new DismissTask(this));
    }
}
