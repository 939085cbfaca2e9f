/*
 * Removes one format row from the pricing screen when its delete control fires. It takes the view
 * out of the layout and its id out of formatViews.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.views.widget.FormatView;

class PricingFormatRemoveListener implements FormatView.OnDeleteListener {
    private final PricingActivity activity;
    private final FormatView view;

    PricingFormatRemoveListener(PricingActivity activity, FormatView view) {

        this.activity = activity;
        this.view = view;
    }


    @Override
    public void onDelete() {

        activity.releaseContent.removeView(view);
        // Boxing the id selects remove(Object), so on a list this drops the entry equal to the id
        // rather than the entry at that position.
        activity.formatViews.remove(Integer.valueOf(view.getId()));
    }
}
