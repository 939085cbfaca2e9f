package com.mirovio.xdt.adapters;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

/**
 * Binds the four PaymentHolder text views by id. A missing id or a wrong view type throws here.
 */
public class PaymentDetailAdapter$PaymentHolder$$ViewInjector<T extends PaymentDetailAdapter.PaymentHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.paymentName = finder.castView(finder.findRequiredView(source, R.id.paymentName, "field 'paymentName'"), R.id.paymentName, "field 'paymentName'");
    target.paymentSum = finder.castView(finder.findRequiredView(source, R.id.paymentSum, "field 'paymentSum'"), R.id.paymentSum, "field 'paymentSum'");
    target.paymentTime = finder.castView(finder.findRequiredView(source, R.id.paymentTime, "field 'paymentTime'"), R.id.paymentTime, "field 'paymentTime'");
    target.paymentStatus = finder.castView(finder.findRequiredView(source, R.id.paymentStatus, "field 'paymentStatus'"), R.id.paymentStatus, "field 'paymentStatus'");
  }

  /**
   * Nulls the four injected fields.
   */
  @Override public void reset(T target) {
    target.paymentName = null;
    target.paymentSum = null;
    target.paymentTime = null;
    target.paymentStatus = null;
  }
}
