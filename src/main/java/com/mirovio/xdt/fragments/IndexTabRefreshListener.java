/*
 * Drives an index tab's pull-to-refresh: refresh resets page to 1 and loads in mode 1, and
 * load-more asks for page + 1 in mode 2. One fixed category id switches both to the
 * "get_proxy_list" request with type 1 and a null category; every other id, including a missing
 * one, uses "get_template_list" with type 0 and that id.
 */
package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class IndexTabRefreshListener extends MaterialRefreshListener {
  final IndexTabFragment fragment;

  IndexTabRefreshListener(IndexTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(MaterialRefreshLayout refreshLayout) {
    fragment.page = 1;
    // A null id becomes "" so the equals call below works, and the template list is then requested
    // with an empty category.
    if (fragment.categoryId == null)
      fragment.categoryId = "";
    if (fragment.categoryId.equals("da5a49d4db85825e")) {
      fragment.loadTemplates(1, "get_proxy_list", null, "", fragment.page, 1);
      return;
    }
    fragment.loadTemplates(0, "get_template_list", fragment.categoryId, "", fragment.page, 1);
  }

  @Override
  public void onRefreshLoadMore(MaterialRefreshLayout refreshLayout) {
    super.onRefreshLoadMore(refreshLayout);
    if (fragment.categoryId == null)
      fragment.categoryId = "";
    if (fragment.categoryId.equals("da5a49d4db85825e")) {
      // page is not advanced here; it changes only when a response stores its page_num, so a
      // failed load-more leaves it as it was.
      fragment.loadTemplates(1, "get_proxy_list", null, "", fragment.page + 1, 2);
      return;
    }
    fragment.loadTemplates(0, "get_template_list", fragment.categoryId, "", fragment.page + 1, 2);
  }
}
