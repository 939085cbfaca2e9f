/*
 * A message handler for PreviewActivity that starts the permission-then-install step on message
 * 0x147 and counts finished resource downloads on the progress button for message 0x9821.
 */
package com.mirovio.xdt.activitys;

import android.os.Handler;
import android.os.Message;

import com.mirovio.xdt.R;

class PreviewProgressHandler extends Handler {
    final PreviewActivity activity;

    PreviewProgressHandler(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0x147) {
            activity.requestPermissionsThenInstall();
        }
        if (msg.what == 0x9821) {
            // Each 0x9821 message counts one resource, and progress is set to that raw count, so
            // with 4 resources the button shows 1 to 4 before it is set to 100.
            activity.nestingState++;
            activity.btnPreviewNesting.setProgress(activity.nestingState);
            if (activity.nestingState == activity.downloadResources.size()) {

                // The button tag must hold an Integer because it is unboxed here. A tag of 2 opens
                // the editor, 0 resets the label and colours, and any other value changes neither.
                if ((int) activity.btnPreviewNesting.getTag() == 2) {
                    activity.openTemplateEditor();
                }

                if ((int) activity.btnPreviewNesting.getTag() == 0) {
                    activity.setButtonState("一键套用", 1, activity.resolveColor(R.color.white), activity.resolveColor(R.color.title));
                }
                activity.btnPreviewNesting.setProgress(100);
            }
        }
    }
}
