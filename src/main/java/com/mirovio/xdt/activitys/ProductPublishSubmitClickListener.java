/*
 * Leaves the publish screen through the activity's exitActivity when the submit control is
 * clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class ProductPublishSubmitClickListener implements View.OnClickListener {
    private final ProductPublishActivity activity;

    ProductPublishSubmitClickListener(ProductPublishActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        activity.exitActivity();
    }
}
