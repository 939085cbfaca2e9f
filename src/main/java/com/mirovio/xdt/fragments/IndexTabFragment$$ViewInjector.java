/*
 * Binds IndexTabFragment's list and pull-to-refresh layout from its inflated view, failing with
 * the quoted field description if either id is missing. reset clears both fields to null and runs
 * when IndexTabFragment calls ButterKnife.reset in onDestroyView.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.LazyRecyclerView;

/**
 * Finder：帮助查找View的一个接口
 * target：目标：最终需要赋值的对象
 * source：源：需要查找的对象
 */
public class IndexTabFragment$$ViewInjector<T extends com.mirovio.xdt.fragments.IndexTabFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView返回的是一个View对象
        // castView:类型装化：返回一个指定类型 id:控件对应的id name：装载的VIew的对象名
        View view;
        view = finder.findRequiredView(source, R.id.indexTabRecycler, "field 'indexTabRecycler'");
        // castView makes the list a LazyRecyclerView, so the layout must use that widget for this
        // id.
        target.indexTabRecycler = finder.castView(view, R.id.indexTabRecycler, "field 'indexTabRecycler'");
        view = finder.findRequiredView(source, R.id.indexTabRefresh, "field 'indexTabRefresh'");
        target.indexTabRefresh = finder.castView(view, R.id.indexTabRefresh, "field 'indexTabRefresh'");
    }

    @Override public void reset(T target) {
        target.indexTabRecycler = null;
        target.indexTabRefresh = null;
    }
}
