/*
 * Each instance is tied to one AnchorView. A click asks the template edit view's page to adjust
 * its scroll by that anchor's minY value.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import com.mirovio.xdt.views.widget.AnchorView;

/**
 * 点击锚点时，界面移动到对应位置
 */

class AnchorClickListener implements View.OnClickListener {
    final TemplateEditActivity activity;
    final AnchorView view;

    AnchorClickListener(TemplateEditActivity activity, AnchorView view){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.templateEditView.getPage().adjustScroll(view.minY);
    }
}
