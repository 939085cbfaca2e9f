/*
 * Refresh sets page to 1 and loads it in mode 1; load-more asks loadList for page + 1 in mode 2
 * and leaves the page field itself unchanged here.
 */
package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class SellRefreshListener extends MaterialRefreshListener {
  final SellFragment fragment;

  SellRefreshListener(SellFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(MaterialRefreshLayout refreshLayout) {
    fragment.page = 1;
    fragment.loadList(fragment.page, 1);
  }

  @Override
  public void onRefreshLoadMore(MaterialRefreshLayout refreshLayout) {
    super.onRefreshLoadMore(refreshLayout);
    fragment.loadList(fragment.page + 1, 2);
  }
}
