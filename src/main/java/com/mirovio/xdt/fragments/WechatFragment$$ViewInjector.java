/*
 * ButterKnife injector that binds WechatFragment's eight view fields to views in the inflated
 * layout and can clear them again. inject looks up each id with findRequiredView, which throws
 * when the id is absent from the source, and then casts the view to the declared type of the
 * field. reset sets the same eight fields back to null.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class WechatFragment$$ViewInjector<T extends com.mirovio.xdt.fragments.WechatFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Reusing one local view for every lookup works because each view is cast and stored before
    // the next findRequiredView call replaces it.
    view = finder.findRequiredView(source, R.id.deposit_account_icon, "field 'accountIcon'");
    target.accountIcon = finder.castView(view, R.id.deposit_account_icon, "field 'accountIcon'");
    view = finder.findRequiredView(source, R.id.deposit_account_code, "field 'accountCode'");
    target.accountCode = finder.castView(view, R.id.deposit_account_code, "field 'accountCode'");
    view = finder.findRequiredView(source, R.id.deposit_account_owner, "field 'accountOwner'");
    target.accountOwner = finder.castView(view, R.id.deposit_account_owner, "field 'accountOwner'");
    view = finder.findRequiredView(source, R.id.deposit_sum, "field 'depositSum'");
    target.depositSum = finder.castView(view, R.id.deposit_sum, "field 'depositSum'");
    view = finder.findRequiredView(source, R.id.deposit_usable_sum, "field 'accountUsableSum'");
    target.accountUsableSum = finder.castView(view, R.id.deposit_usable_sum, "field 'accountUsableSum'");
    view = finder.findRequiredView(source, R.id.deposit_auth_code, "field 'authCode'");
    target.authCode = finder.castView(view, R.id.deposit_auth_code, "field 'authCode'");
    view = finder.findRequiredView(source, R.id.deposit_send_auth_code, "field 'sendAuthCode'");
    target.sendAuthCode = finder.castView(view, R.id.deposit_send_auth_code, "field 'sendAuthCode'");
    view = finder.findRequiredView(source, R.id.deposit_applay, "field 'btnApplay'");
    target.btnApplay = finder.castView(view, R.id.deposit_applay, "field 'btnApplay'");
  }

  /**
   * Clears exactly the fields that inject sets, so the fragment keeps no references to views from
   * a destroyed layout once this runs.
   */
  @Override public void reset(T target) {
    target.accountIcon = null;
    target.accountCode = null;
    target.accountOwner = null;
    target.depositSum = null;
    target.accountUsableSum = null;
    target.authCode = null;
    target.sendAuthCode = null;
    target.btnApplay = null;
  }
}
