package com.mirovio.xdt.activitys;

import android.view.View;

class NavigationClickListener2 implements View.OnClickListener {
    final TemplateEditActivity activity;

    NavigationClickListener2(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All handling lives in the activity's showExitDialog.
        activity.showExitDialog();
    }
}
