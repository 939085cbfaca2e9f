/*
 * Pull-to-refresh for search results: refresh resets page to 1 and requests it in mode 1, and
 * load-more requests page + 1 in mode 2. argType 0 selects "get_template_list" and any other value
 * selects "get_proxy_list"; both pass "" and the stored keyword.
 */
package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class SeachRefreshListener extends MaterialRefreshListener {
  final SeachFragment fragment;

  SeachRefreshListener(SeachFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(MaterialRefreshLayout refreshLayout) {
    fragment.page = 1;
    if (fragment.argType == 0) {
      fragment.requestList("get_template_list", "", fragment.keyword, fragment.page, 1);
      return;
    }
    fragment.requestList("get_proxy_list", "", fragment.keyword, fragment.page, 1);
  }

  @Override
  public void onRefreshLoadMore(MaterialRefreshLayout refreshLayout) {
    super.onRefreshLoadMore(refreshLayout);
    if (fragment.argType == 0) {
      // page is not advanced here; SeachLoadCallback stores the page_num returned by the server.
      fragment.requestList("get_template_list", "", fragment.keyword, fragment.page + 1, 2);
      return;
    }
    fragment.requestList("get_proxy_list", "", fragment.keyword, fragment.page + 1, 2);
  }
}
