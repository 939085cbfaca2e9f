/*
 * Binds MainActivity's views to its fields and routes clicks on its buttons and rows to the
 * activity's click method. The inject method looks up each view by resource id in the source,
 * casts it to the field's type and stores it on the target. For clickable ids it attaches a
 * debouncing listener that forwards the clicked view to target.click(View), which then switches on
 * the view's id. The reset method nulls the view fields again, but leaves the listeners on the
 * views. Inject must run after the activity's content view is set, or the required lookups fail.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirovio.xdt.R;

public class MainActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.MainActivity> implements ButterKnife.Injector<T> {

  /**
   * The target parameter is final so that the anonymous listeners created below can capture it and
   * call target.click later. The source is what the finder searches, which for an activity
   * injection is the activity itself.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the quoted field in its message, when the id is absent from
    // the layout, so a layout change that drops a view fails here and not later. castView then
    // checks that the view fits the field's declared type.
    target.mainToolbar = finder.castView(finder.findRequiredView(source, R.id.main_toolbar, "field 'mainToolbar'"), R.id.main_toolbar, "field 'mainToolbar'");
    target.mainDrawer = finder.castView(finder.findRequiredView(source, R.id.main_drawer, "field 'mainDrawer'"), R.id.main_drawer, "field 'mainDrawer'");
    target.mainTitleLayout = finder.castView(finder.findRequiredView(source, R.id.main_title_layout, "field 'mainTitleLayout'"), R.id.main_title_layout, "field 'mainTitleLayout'");
    // One local is reused for every view that needs a listener, so each view is fetched once and
    // both the field and the listener are set from that single lookup.
    View view;
    // The head image is both a field and a click source, so the description names both. The later
    // views that only carry a click are looked up with "method 'click'" and are never stored on
    // the target.
    view = finder.findRequiredView(source, R.id.main_user_headImg, "field 'userHeadImg' and method 'click'");
    target.userHeadImg = finder.castView(view, R.id.main_user_headImg, "field 'userHeadImg'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on a row starts only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    target.userNickName = finder.castView(finder.findRequiredView(source, R.id.main_user_nick_name, "field 'userNickName'"), R.id.main_user_nick_name, "field 'userNickName'");
    // The exit button is the other view that is both stored and clickable; MainActivity relabels
    // it between login and logout.
    view = finder.findRequiredView(source, R.id.main_exit_btn, "field 'exitLoginBtn' and method 'click'");
    target.exitLoginBtn = finder.castView(view, R.id.main_exit_btn, "field 'exitLoginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    target.mainAllOrderTv = finder.castView(finder.findRequiredView(source, R.id.main_all_order_tv, "field 'mainAllOrderTv'"), R.id.main_all_order_tv, "field 'mainAllOrderTv'");
    target.mainAllShipTv = finder.castView(finder.findRequiredView(source, R.id.main_all_shipments_tv, "field 'mainAllShipTv'"), R.id.main_all_shipments_tv, "field 'mainAllShipTv'");
    target.mainAllIncomeTv = finder.castView(finder.findRequiredView(source, R.id.main_all_income_tv, "field 'mainAllIncomeTv'"), R.id.main_all_income_tv, "field 'mainAllIncomeTv'");
    target.mainAdLayout = finder.castView(finder.findRequiredView(source, R.id.main_ad_layout, "field 'mainAdLayout'"), R.id.main_ad_layout, "field 'mainAdLayout'");
    // From here on, each row or layout id is fetched only to attach a listener; the same click
    // method receives all of them and tells them apart by view id.
    view = finder.findRequiredView(source, R.id.main_account_bind_re, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_account_manage_re, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_wipe_cache_re, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_about_re, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_face_back_re, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_graded_re, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_temp_layout, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_proxy_layout, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_depot, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_income, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_mine_order, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_profit_cImg, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_comm_list_re, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the ten fields set in inject are cleared, so the activity holds no views after reset.
   * Listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.mainToolbar = null;
    target.mainDrawer = null;
    target.mainTitleLayout = null;
    target.userHeadImg = null;
    target.userNickName = null;
    target.exitLoginBtn = null;
    target.mainAllOrderTv = null;
    target.mainAllShipTv = null;
    target.mainAllIncomeTv = null;
    target.mainAdLayout = null;
  }
}
