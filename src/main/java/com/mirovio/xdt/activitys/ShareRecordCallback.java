/*
 * Handles the response to a share-record page request. On code 1000 it appends or replaces the
 * activity's records, depending on loadMode, and pushes the list to the adapter. Any other code
 * shows the server's message as a toast.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import com.mirovio.xdt.modle.ShareRecordBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import java.net.ConnectException;

import org.xutils.common.Callback;

final class ShareRecordCallback implements Callback.CommonCallback<String> {
  final ShareRecordActivity activity;

  /**
   * A loadMode of 2 appends to the current list. Any other value replaces the list.
   */
  final int loadMode;

  ShareRecordCallback(ShareRecordActivity activity, int loadMode) {
    this.activity = activity;
    this.loadMode = loadMode;
  }

  @Override public void onSuccess(String result) {
    ShareRecordBean recordBean = TemplateParser.fromJson(result, ShareRecordBean.class);
    if (recordBean.getCode() == 1000) {
      if (loadMode == 2) {
        // page is advanced only after a page has been appended, so it names the last page that
        // arrived.
        activity.page++;
        for (ShareRecordBean.ShareRecordData data : recordBean.getData()) {
          activity.records.add(data);
        }
      } else {
        // Replacing assigns the response's own list, so later mode-2 appends add into that same
        // list object.
        activity.records = recordBean.getData();
      }
      activity.adapter.setRecords(activity.records);
      activity.adapter.notifyDataSetChanged();
    } else {
      ShareUtils.showToast(activity, recordBean.getMsg());
    }
  }

  @Override public void onError(Throwable ex, boolean isOnCallback) {
    // Only connection failures are reported to the user. Other errors end silently, apart from
    // onFinished.
    if (ex instanceof ConnectException) {
      ShareUtils.showToast(activity, "连接失败");
    }
  }

  @Override public void onCancelled(Callback.CancelledException cex) {
  }

  /**
   * Runs after both success and error. It ends both refresh animations and shows the empty view
   * only when no records exist.
   */
  @Override public void onFinished() {
    if (activity.shareRecordRefresh == null || activity.noDataLL == null) {
      return;
    }
    activity.shareRecordRefresh.finishRefresh();
    activity.shareRecordRefresh.finishRefreshLoadMore();
    if (activity.records.size() > 0) {
      activity.noDataLL.setVisibility(View.GONE);
    } else {
      activity.noDataLL.setVisibility(View.VISIBLE);
    }
  }
}
