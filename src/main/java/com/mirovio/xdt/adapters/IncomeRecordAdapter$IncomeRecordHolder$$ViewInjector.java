/*
 * Looks up the three TextViews of an IncomeRecordAdapter row, record_name, record_time and
 * record_num, and stores each in the matching holder field. It stops with a failure at the first
 * of these ids the item view lacks. reset sets all three fields back to null, releasing the views.
 */
package com.mirovio.xdt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class IncomeRecordAdapter$IncomeRecordHolder$$ViewInjector<T extends com.mirovio.xdt.adapters.IncomeRecordAdapter.IncomeRecordHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_name, "field 'recordName'");
    target.recordName = finder.castView(view, R.id.record_name, "field 'recordName'");
    view = finder.findRequiredView(source, R.id.record_time, "field 'recordTime'");
    target.recordTime = finder.castView(view, R.id.record_time, "field 'recordTime'");
    view = finder.findRequiredView(source, R.id.record_num, "field 'recordNum'");
    target.recordNum = finder.castView(view, R.id.record_num, "field 'recordNum'");
  }

  @Override public void reset(T target) {
    target.recordName = null;
    target.recordTime = null;
    target.recordNum = null;
  }
}
