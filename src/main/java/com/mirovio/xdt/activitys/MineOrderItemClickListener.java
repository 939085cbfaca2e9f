/*
 * Passes MineOrderAdapter item clicks to MineOrderActivity, handing only the clicked position to
 * openOrderDetail; the view argument is not used.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import com.mirovio.xdt.adapters.MineOrderAdapter;

class MineOrderItemClickListener implements MineOrderAdapter.OnItemClickListener {
    final MineOrderActivity activity;

    MineOrderItemClickListener(MineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.openOrderDetail(position);
    }
}
