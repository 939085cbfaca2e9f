/*
 * Connects AlipayFragment's eight annotated fields to the views of its layout: inject looks up
 * each id with the Finder, casts the view to the field's type and stores it, and reset clears the
 * fields when the fragment's views go away. Two of the views get both a field and a click
 * listener.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class AlipayFragment$$ViewInjector<T extends com.mirovio.xdt.fragments.AlipayFragment> implements ButterKnife.Injector<T> {
  /**
   * Binds the form's eight fields; the send-code and apply views also forward their clicks to
   * AlipayFragment.onClick.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails if its id is missing and names the field in its message, so a
    // layout without one of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.deposit_account_icon, "field 'accountIcon'");
    target.accountIcon = finder.castView(view, R.id.deposit_account_icon, "field 'accountIcon'");
    view = finder.findRequiredView(source, R.id.deposit_account_code, "field 'accountCode'");
    target.accountCode = finder.castView(view, R.id.deposit_account_code, "field 'accountCode'");
    view = finder.findRequiredView(source, R.id.deposit_account_owner, "field 'accountOwner'");
    target.accountOwner = finder.castView(view, R.id.deposit_account_owner, "field 'accountOwner'");
    view = finder.findRequiredView(source, R.id.deposit_sum, "field 'depositSum'");
    target.depositSum = finder.castView(view, R.id.deposit_sum, "field 'depositSum'");
    view = finder.findRequiredView(source, R.id.deposit_usable_sum, "field 'depositUsableSum'");
    target.depositUsableSum = finder.castView(view, R.id.deposit_usable_sum, "field 'depositUsableSum'");
    view = finder.findRequiredView(source, R.id.deposit_auth_code, "field 'authCode'");
    target.authCode = finder.castView(view, R.id.deposit_auth_code, "field 'authCode'");
    view = finder.findRequiredView(source, R.id.deposit_send_auth_code, "field 'sendAuthCode' and method 'onClick'");
    target.sendAuthCode = finder.castView(view, R.id.deposit_send_auth_code, "field 'sendAuthCode'");
    // The same view is stored in sendAuthCode and given its listener, so both come from the one
    // lookup.
    view.setOnClickListener(new AlipayViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.deposit_applay, "field 'depositApplay' and method 'onClick'");
    target.depositApplay = finder.castView(view, R.id.deposit_applay, "field 'depositApplay'");
    // The apply view gets a listener of a different class from the send-code view's listener, and
    // each is built with this injector and the target.
    view.setOnClickListener(new AlipayBindClickListener(this, target));
  }

  /**
   * Nulls every bound field; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.accountIcon = null;
    target.accountCode = null;
    target.accountOwner = null;
    target.depositSum = null;
    target.depositUsableSum = null;
    target.authCode = null;
    target.sendAuthCode = null;
    target.depositApplay = null;
  }
}
