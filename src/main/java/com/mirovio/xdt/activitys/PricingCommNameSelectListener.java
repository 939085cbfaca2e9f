/*
 * Reacts to a name picked in the product-name popup. It copies the name into the name field and
 * closes the popup passed in at construction.
 */
package com.mirovio.xdt.activitys;

import android.widget.PopupWindow;

import com.mirovio.xdt.adapters.CommNameAdapter;

class PricingCommNameSelectListener implements CommNameAdapter.OnCommNameClickListener {
    private final PopupWindow window;
    private final PricingActivity activity;

    PricingCommNameSelectListener(PricingActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }


    @Override
    public void onItemClick(String data) {

        activity.edInputCommName.setText(data);
        window.dismiss();
    }
}
