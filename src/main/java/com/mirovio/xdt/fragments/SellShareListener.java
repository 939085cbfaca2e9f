/*
 * Builds a new ShareUtils for each share request from the adapter and opens its share popup
 * anchored on the fragment's refresh layout, passing the three strings in the order received.
 */
package com.mirovio.xdt.fragments;

import com.mirovio.xdt.adapters.AllCommAdapter;
import com.mirovio.xdt.utils.ShareUtils;

class SellShareListener implements AllCommAdapter.ShareResultListener {
  final SellFragment fragment;

  SellShareListener(SellFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShare(String first, String second, String third) {
    new ShareUtils().showSharePopup(fragment.getActivity(), fragment.refreshLayout, first, second, third);
  }
}
