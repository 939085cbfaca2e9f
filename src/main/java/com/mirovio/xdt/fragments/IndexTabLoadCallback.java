/*
 * Receives the JSON reply of an index tab list request, parses it into IndexBean and merges the
 * data into the fragment's items according to the loadMode this callback was created with. It then
 * points the adapter at the list, redraws it and writes the list to the database through
 * TemplateDao. onFinished stops both refresh indicators after success or failure, and errors are
 * logged and passed to ErrorHandler.
 */
package com.mirovio.xdt.fragments;

import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.modle.IndexBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;

class IndexTabLoadCallback implements Callback.CommonCallback<String> {
  final IndexTabFragment fragment;
  final int loadMode;

  IndexTabLoadCallback(IndexTabFragment fragment, int loadMode) {
    this.fragment = fragment;
    this.loadMode = loadMode;
  }

  @Override
  public void onCancelled(Callback.CancelledException exception) {
  }

  @Override
  public void onError(Throwable throwable, boolean isOnCallback) {
    Logger.error(IndexTabFragment.class, throwable.toString());
    ErrorHandler.handle(fragment.getActivity(), throwable);
  }

  @Override
  public void onFinished() {
    // When the refresh layout field is null, the indicators are left alone instead of being
    // dereferenced.
    if (fragment.indexTabRefresh == null) {
      return;
    }
    fragment.indexTabRefresh.finishRefresh();
    fragment.indexTabRefresh.finishRefreshLoadMore();
  }

  @Override
  public void onSuccess(String result) {
    IndexBean bean = TemplateParser.fromJson(result, IndexBean.class);
    if (bean.getCode() == 1000) {
      // The stored page_num is the base for the next load-more, which requests page + 1.
      fragment.page = bean.getPage_num();
      // mode 2 appends the next page, otherwise the list is replaced
      if (loadMode == 2) {
        List<IndexBean.IndexData> list = bean.getData();
        if (list.size() > 0) {
          for (IndexBean.IndexData item : list)
            fragment.items.add(item);
        }
      } else {
        // Replacing the list object here is why the adapter has to be re-pointed below, not just
        // notified.
        fragment.items = bean.getData();
      }
      fragment.adapter.items = fragment.items;
      fragment.adapter.notifyDataSetChanged();
      try {
        // The whole current list is saved, not only the newly loaded page; a DbException is only
        // printed, and the update already shown in the list stays.
        TemplateDao.saveTemplates(fragment.items);
      }
      catch (DbException e) {
        e.printStackTrace();
      }
    } else {
      // Any code other than 1000 leaves items untouched and shows the server's msg text.
      ShareUtils.showToast(fragment.getActivity(), bean.getMsg());
    }
  }
}
