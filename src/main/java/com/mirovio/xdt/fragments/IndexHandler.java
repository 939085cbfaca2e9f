/*
 * A Handler that reacts only to message code 4128 by building a FragmentAdapter from
 * IndexFragment's fragments and titles, placing it in the pager and linking the tab layout to that
 * pager; after the superclass call, every other message is ignored.
 */
package com.mirovio.xdt.fragments;

import android.os.Handler;
import android.os.Message;

import com.mirovio.xdt.adapters.FragmentAdapter;

class IndexHandler extends Handler {
  final IndexFragment fragment;

  IndexHandler(IndexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    if (message.what != 4128)
      return;
    // A fresh adapter is built for each 4128 message from whatever the two lists hold at that
    // moment.
    FragmentAdapter adapter = new FragmentAdapter(fragment.getChildFragmentManager(), fragment.fragments, fragment.titles);
    fragment.indexPager.setAdapter(adapter);
    fragment.indexTab.setupWithViewPager(fragment.indexPager);
    fragment.indexTab.setTabsFromPagerAdapter(adapter);
    adapter.notifyDataSetChanged();
  }
}
