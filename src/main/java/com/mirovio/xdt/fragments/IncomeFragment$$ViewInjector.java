/*
 * Binds IncomeFragment's refresh layout, income list and empty-state layout from the inflated view
 * into its fields. Each id must be present in the layout, or ButterKnife stops with the quoted
 * field description. reset clears the three fields to null and runs when IncomeFragment calls
 * ButterKnife.reset in onDestroyView.
 */
package com.mirovio.xdt.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;

/**
 * Finder：帮助查找View的一个接口
 * target：目标：最终需要赋值的对象
 * source：源：需要查找的对象
 */
public class IncomeFragment$$ViewInjector<T extends com.mirovio.xdt.fragments.IncomeFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView返回的是一个View对象
        // castView:类型装化：返回一个指定类型 id:控件对应的id name：装载的VIew的对象名
        View view;
        view = finder.findRequiredView(source, R.id.income_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.income_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_income, "field 'incomeRv'");
        target.incomeRv = finder.castView(view, R.id.rv_income, "field 'incomeRv'");
        view = finder.findRequiredView(source, R.id.noDataLL, "field 'noDataLL'");
        target.noDataLL = finder.castView(view, R.id.noDataLL, "field 'noDataLL'");
    }

    /**
     * Only the fields are cleared; listeners set on the views are left as they are.
     */
    @Override public void reset(T target) {
        target.refreshLayout = null;
        target.incomeRv = null;
        target.noDataLL = null;
    }
}
