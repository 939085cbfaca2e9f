/*
 * The return value is whatever the edit view's onTouchEvent returns. True consumes the event;
 * false lets the touched view handle it itself.
 */
package com.mirovio.xdt.activitys;

import android.view.MotionEvent;
import android.view.View;

/**
 * 把触摸事件转交给模板编辑视图处理
 */

class BackgroundTouchListener implements View.OnTouchListener {
    final TemplateEditActivity activity;

    BackgroundTouchListener(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.templateEditView.onTouchEvent(event);
    }
}
