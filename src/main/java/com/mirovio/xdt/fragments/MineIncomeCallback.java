/*
 * Parses the income reply and, only for code 1000, stores its data in MineFragment.income before
 * calling showIncome. Other codes, errors, cancellation and completion change nothing, so the
 * screen keeps its previous income.
 */
package com.mirovio.xdt.fragments;

import com.mirovio.xdt.modle.UserInComeBean;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class MineIncomeCallback implements Callback.CommonCallback<String> {
  final MineFragment fragment;

  MineIncomeCallback(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancelled(Callback.CancelledException exception) {
  }

  @Override
  public void onError(Throwable throwable, boolean isOnCallback) {
  }

  @Override
  public void onFinished() {
  }

  @Override
  public void onSuccess(String result) {
    UserInComeBean bean = TemplateParser.fromJson(result, UserInComeBean.class);
    if (bean.getCode() == 1000) {
      fragment.income = bean.getData();
      fragment.showIncome();
    }
  }
}
