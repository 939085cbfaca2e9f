/*
 * Binds AccountBindingActivity's title layout, toolbar, label and phone-bind button. The toolbar
 * and label come from the shared title_toolbar and title_label ids. The phonebind view is stored
 * in a field and also gets a click listener that forwards to onClickBind. reset nulls all four
 * fields.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirovio.xdt.R;

public class AccountBindingActivity$$ViewInjector<T extends AccountBindingActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
      target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
      view = finder.findRequiredView(source, R.id.title_toolbar, "field 'bindToolbar'");
      target.bindToolbar = finder.castView(view, R.id.title_toolbar, "field 'bindToolbar'");
      view = finder.findRequiredView(source, R.id.title_label, "field 'bindLabel'");
      target.bindLabel = finder.castView(view, R.id.title_label, "field 'bindLabel'");
      view = finder.findRequiredView(source, R.id.phonebind, "field 'phoneBind' and method 'onClickBind'");
      target.phoneBind = finder.castView(view, R.id.phonebind, "field 'phoneBind'");
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
      // does not open BindPhoneActivity twice.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClickBind(p0);
          }
        });
    }

    @Override public void reset(T target) {
      target.titleLayout = null;
      target.bindToolbar = null;
      target.bindLabel = null;
      target.phoneBind = null;
    }
  }
