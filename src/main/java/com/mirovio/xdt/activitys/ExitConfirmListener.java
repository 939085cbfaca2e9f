/*
 * Confirming the exit finishes each stacked activity that is a pricing, publishing, template
 * editing or preview screen. It then empties the shared stack and finishes the editing activity
 * itself.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.DialogInterface;

import com.mirovio.xdt.utils.ShareUtils;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final TemplateEditActivity activity;

    ExitConfirmListener(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Inside the loop, activity means the stacked entry, which shadows the field. The field is
        // used again only after the loop.
        for (Activity activity : ShareUtils.getActivityStack()) {
            if (activity instanceof PricingActivity ||
                    activity instanceof ProductPublishActivity ||
                    activity instanceof TemplateEditActivity ||
                    activity instanceof PreviewActivity) {
                activity.finish();
            }
        }
        ShareUtils.clearActivityStack();
        activity.finish();
    }
}
