/*
 * Uses the activity's shared hasData flag across a touch gesture to decide whether the release
 * should close popupWindow.
 */
package com.mirovio.xdt.activitys;

import android.view.MotionEvent;
import android.view.View;

class PictureTidyTouchListener implements View.OnTouchListener {
    final PictureTidyActivity activity;

    PictureTidyTouchListener(PictureTidyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // dismiss the popup on a plain tap, not after a move
        switch (event.getAction()) {
            // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. Down clears the flag,
            // any move sets it, and up dismisses the popup only when no move came in between.
            case 0:
                activity.hasData = false;
                break;
            case 1:
                if (!activity.hasData) {
                    activity.popupWindow.dismiss();
                }
                break;
            case 2:
                activity.hasData = true;
                break;
            default:
                break;
        }
        // Returning true consumes every touch event on this view.
        return true;
    }
}
