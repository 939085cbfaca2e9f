/*
 * Handles the JSON reply of a search request: it parses IndexBean and either replaces or extends
 * SeachFragment's static results, depending on loadMode. It then points the static adapter at that
 * list, redraws it and saves it through TemplateDao. Because results and adapter are static, every
 * SeachFragment instance shares them. When the request ends either way, onFinished stops the
 * refresh indicators and shows the no-data layout only while results is empty.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.modle.IndexBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;

class SeachLoadCallback implements Callback.CommonCallback<String> {
  final SeachFragment fragment;
  final int loadMode;

  SeachLoadCallback(SeachFragment fragment, int loadMode) {
    this.fragment = fragment;
    this.loadMode = loadMode;
  }

  @Override
  public void onCancelled(Callback.CancelledException exception) {
  }

  @Override
  public void onError(Throwable throwable, boolean isOnCallback) {
    ErrorHandler.handle(fragment.getActivity(), throwable);
  }

  @Override
  public void onFinished() {
    // Both views are used below; if either field is null, neither the indicators nor the empty
    // view are touched.
    if (fragment.seachRefresh == null || fragment.noDataLL == null) {
      return;
    }
    fragment.seachRefresh.finishRefresh();
    fragment.seachRefresh.finishRefreshLoadMore();
    // Judged on the list after onSuccess, so an append that adds nothing still hides the empty
    // view when earlier results remain.
    if (SeachFragment.results.size() > 0) {
      fragment.noDataLL.setVisibility(View.GONE);
      return;
    }
    fragment.noDataLL.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSuccess(String result) {
    IndexBean bean = TemplateParser.fromJson(result, IndexBean.class);
    if (bean.getCode() == 1000) {
      // Keeps the server's page_num so the next load-more from SeachRefreshListener asks for
      // page_num + 1.
      fragment.page = bean.getPage_num();
      // mode 2 appends the next page, otherwise the list is replaced
      if (loadMode == 2) {
        List<IndexBean.IndexData> list = bean.getData();
        if (list.size() > 0) {
          for (IndexBean.IndexData item : list)
            SeachFragment.results.add(item);
        }
      } else {
        SeachFragment.results = bean.getData();
      }
      // Needed because the else branch swaps in a new list object that the adapter would otherwise
      // not see.
      SeachFragment.adapter.items = SeachFragment.results;
      SeachFragment.adapter.notifyDataSetChanged();
      try {
        // A database failure is only printed; the results already shown stay.
        TemplateDao.saveTemplates(SeachFragment.results);
      }
      catch (DbException e) {
        e.printStackTrace();
      }
    } else {
      // Any code other than 1000 leaves results unchanged and shows the server's msg text.
      ShareUtils.showToast(fragment.getActivity(), bean.getMsg());
    }
  }
}
