/*
 * AlertDialog with a custom progress layout whose message, progress visibility and indeterminate
 * flag can be set before its views exist. The setters only store their values. onCreate inflates
 * view_progress_dialog, finds the progress bar and message view, and then applies the stored
 * values. setIndeterminate acts at once if the bar exists; otherwise it saves the flag for
 * onCreate.
 */
package com.mirovio.xdt.notify;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirovio.xdt.R;

public class LoadingDialog extends AlertDialog {
    private ProgressBar progressBar;
    private TextView messageView;

    private CharSequence message;

    private boolean progressVisible = true;
    private boolean pendingIndeterminate;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_progress_dialog);
        progressBar = (ProgressBar)findViewById(android.R.id.progress);
        messageView = (TextView) findViewById(R.id.message);

        updateViews();
        // Until onCreate has found progressBar, setIndeterminate only records its argument, so a
        // value set earlier is replayed here.
        setIndeterminate(pendingIndeterminate);
    }

    private void updateViews(){
        messageView.setText(message);

        // A null or empty message hides the text view. Otherwise the view keeps the visibility the
        // layout gives it.
        if(message == null || "".equals(message)){
            messageView.setVisibility(View.GONE);
        }

        progressBar.setVisibility(progressVisible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMessage(CharSequence message) {
        // The value goes only into the field, not to AlertDialog's own message, and updateViews
        // reads it only during onCreate.
        this.message = message;
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
    }

    public void setIndeterminate(boolean indeterminate) {
        if(progressBar != null){
            progressBar.setIndeterminate(indeterminate);
        }
        else {
            pendingIndeterminate = indeterminate;
        }
    }
}
