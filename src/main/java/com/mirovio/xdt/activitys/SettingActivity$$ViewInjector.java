/*
 * Binds the settings screen's views into the target activity's fields and routes clicks on five
 * views to the activity's toNext method. inject must run before any of these fields are read.
 * Butter Knife's findRequiredView fails fast if an id is missing from the source layout, so each
 * id must exist in the inflated layout. reset nulls only the five fields; it does not touch the
 * click listeners that inject attached.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous click listeners below can capture it. Each listener forwards
   * the clicked view to toNext, which tells the rows apart by id.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_label, "field 'settingLabel'");
    target.settingLabel = finder.castView(view, R.id.title_label, "field 'settingLabel'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'settingToolbar'");
    target.settingToolbar = finder.castView(view, R.id.title_toolbar, "field 'settingToolbar'");
    // The exit button is both stored in a field and wired for clicks, so its description string
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.setting_btn_exit, "field 'btnExit' and method 'toNext'");
    target.btnExit = finder.castView(view, R.id.setting_btn_exit, "field 'btnExit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.toNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.settingVersion, "field 'settingVersion'");
    target.settingVersion = finder.castView(view, R.id.settingVersion, "field 'settingVersion'");
    // This view and the next three are bound only for clicks and get no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.account_binding_setting, "method 'toNext'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.toNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clearCache, "method 'toNext'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.toNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_about, "method 'toNext'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.toNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_feedBack, "method 'toNext'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.toNext(p0);
        }
      });
  }

  /**
   * Nulling the fields releases the activity's references to the views. The listeners set in
   * inject stay on the views.
   */
  @Override public void reset(T target) {
    target.titleLayout = null;
    target.settingLabel = null;
    target.settingToolbar = null;
    target.btnExit = null;
    target.settingVersion = null;
  }
}
