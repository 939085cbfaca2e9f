/*
 * A progress dialog with an optional message, laid out in onCreate. The message comes from a
 * constructor or from setMessage, and only its value at the first show is used, because onCreate
 * runs once. A null or blank message hides the text view. The shorter constructors default the
 * message to null or the theme to R.style.Guide_Style.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.views.view.MaterialProgressBar;

public class LoadingDialog extends Dialog {

    private String message;
    private MaterialProgressBar progressBar;

    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }
    public LoadingDialog(Context context, int theme)
    {
        this(context, theme, null);
    }


    public LoadingDialog(Context context, String message) {
        this(context, R.style.Guide_Style, message);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
        // Touches outside do not close it, but back still does while the dialog stays cancelable.
        setCanceledOnTouchOutside(false);

        TextView tvText = (TextView) findViewById(R.id.tv_text);
        progressBar = (MaterialProgressBar)findViewById(R.id.progressBar);

        //显示数据
        if (StringUtils.isNullOrBlank(message)) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setText(message);
        }
    }

    public void setProgress(float progress)
    {
        progressBar.setProgress(progress);
    }

    public void setSecondaryProgress(float secondaryProgress) {
        // Intentionally does nothing
    }
}
