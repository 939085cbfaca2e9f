/*
 * Toolbar navigation handler of TemplateEditActivity: each tap asks the activity to show its exit
 * dialog instead of finishing it here.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class TemplateEditNavigationClickListener implements View.OnClickListener {
    final TemplateEditActivity activity;

    TemplateEditNavigationClickListener(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All handling lives in the activity's showExitDialog.
        activity.showExitDialog();
    }
}
