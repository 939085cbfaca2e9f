package com.mirovio.xdt.activitys;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

//下拉刷新
final class ShareRecordRefreshListener extends MaterialRefreshListener {
  final ShareRecordActivity activity;

  ShareRecordRefreshListener(ShareRecordActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh(MaterialRefreshLayout layout) {
    // Pull down: reset to page 1 and replace the list (mode 1).
    activity.page = 1;
    activity.loadRecords(activity.context, activity.albumId, activity.page, 1);
  }

  @Override public void onRefreshLoadMore(MaterialRefreshLayout layout) {
    super.onRefreshLoadMore(layout);
    // Load more: request the next page in mode 2 (append). ShareRecordCallback advances page once
    // that page has come, so a failed request is asked for again.
    activity.loadRecords(activity.context, activity.albumId, activity.page + 1, 2);
  }
}
