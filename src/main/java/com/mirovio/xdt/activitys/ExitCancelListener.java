/*
 * Dialog button listener for TemplateEditActivity whose onClick takes no action, ignoring both the
 * dialog and the button index.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final TemplateEditActivity activity;

    ExitCancelListener(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
