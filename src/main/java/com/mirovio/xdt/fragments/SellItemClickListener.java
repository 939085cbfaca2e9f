/*
 * Opens PricingActivity for the item whose state control fired, passing its comm_id as "commId"
 * and 260 as "from", and starts it for a result under request code 900.
 */
package com.mirovio.xdt.fragments;

import android.content.Intent;

import com.mirovio.xdt.activitys.PricingActivity;
import com.mirovio.xdt.adapters.AllCommAdapter;
import com.mirovio.xdt.modle.CommListBean;

class SellItemClickListener implements AllCommAdapter.StateChangeListener {
  final SellFragment fragment;

  SellItemClickListener(SellFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStateChange(int position) {
    Intent localIntent = new Intent(fragment.context, PricingActivity.class);
    // The position must be valid in fragment.items, and the cast requires that element to be a
    // CommListData.
    localIntent.putExtra("commId", ((CommListBean.CommListData)fragment.items.get(position)).getComm_id());
    localIntent.putExtra("from", 260);
    fragment.startActivityForResult(localIntent, 900);
  }
}
