/*
 * Binds the five views of PaymentHelpActivity's layout to its fields and later clears them. inject
 * finds each id in the source with findRequiredView, which fails with the quoted field description
 * when the view is missing, and castView converts it to the field's declared type. reset sets the
 * same five fields back to null so the activity no longer holds the views.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class PaymentHelpActivity$$ViewInjector<T extends PaymentHelpActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup reuses the local view variable. The cast target comes from the field type through
   * the generic return of castView, so titleLabel becomes a ScorllTextView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.helpWebView, "field 'helpWebView'");
    target.helpWebView = finder.castView(view, R.id.helpWebView, "field 'helpWebView'");
    view = finder.findRequiredView(source, R.id.activity_payment_help, "field 'activityPaymentHelp'");
    target.activityPaymentHelp = finder.castView(view, R.id.activity_payment_help, "field 'activityPaymentHelp'");
  }

  /**
   * Clears exactly the fields inject assigned; nothing else is touched.
   */
  @Override public void reset(T target) {
    target.titleLabel = null;
    target.titleToolbar = null;
    target.titleLayout = null;
    target.helpWebView = null;
    target.activityPaymentHelp = null;
  }
}
