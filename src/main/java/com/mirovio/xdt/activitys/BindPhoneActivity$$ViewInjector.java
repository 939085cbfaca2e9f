/*
 * Binds BindPhoneActivity's view fields to the views with matching ids, sends both of its buttons
 * to onClicked, and clears the fields again in reset. inject looks up each id through the
 * ButterKnife Finder and casts the view to the field's type. The description string passed with
 * each lookup names the field, so a missing required view is reported by name. reset sets the same
 * seven fields back to null, which BindPhoneActivity triggers from onDestroy.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class BindPhoneActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.BindPhoneActivity> implements ButterKnife.Injector<T> {
    /**
     * target is final because the anonymous click listeners below capture it.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
      target.titleLabel = finder.castView(finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'"), R.id.title_label, "field 'titleLabel'");
      target.titleToolbar = finder.castView(finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'"), R.id.title_toolbar, "field 'titleToolbar'");
      target.edBindPhoneNum = finder.castView(finder.findRequiredView(source, R.id.edBindPhoneNum, "field 'edBindPhoneNum'"), R.id.edBindPhoneNum, "field 'edBindPhoneNum'");
      target.edBindPhoneCode = finder.castView(finder.findRequiredView(source, R.id.edBindPhoneCode, "field 'edBindPhoneCode'"), R.id.edBindPhoneCode, "field 'edBindPhoneCode'");
      // The view is kept in a local so that one lookup serves both the field assignment and the
      // listener registration.
      view = finder.findRequiredView(source, R.id.tvBindPhoneGetCode, "field 'tvBindPhoneGetCode' and method 'onClicked'");
      target.tvBindPhoneGetCode = finder.castView(view, R.id.tvBindPhoneGetCode, "field 'tvBindPhoneGetCode'");
      // DebouncingOnClickListener drops a click that arrives right after one it has just handled,
      // so a double tap runs onClicked once; both buttons share onClicked, which tells them apart
      // by view id.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClicked(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.btnBindPhoneCom, "field 'btnBindPhoneCom' and method 'onClicked'");
      target.btnBindPhoneCom = finder.castView(view, R.id.btnBindPhoneCom, "field 'btnBindPhoneCom'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClicked(p0);
          }
        });
    }
    /**
     * After reset the activity's view fields are null, so nothing may use them once onDestroy has
     * run.
     */
    @Override public void reset(T target) {
      target.titleLayout = null;
      target.titleLabel = null;
      target.titleToolbar = null;
      target.edBindPhoneNum = null;
      target.edBindPhoneCode = null;
      target.tvBindPhoneGetCode = null;
      target.btnBindPhoneCom = null;
    }
  }
