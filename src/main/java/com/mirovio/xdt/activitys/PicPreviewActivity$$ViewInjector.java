/*
 * Binds eight views of PicPreviewActivity's layout and wires the click on the price view. Each
 * view is found with findRequiredView, which fails with the quoted description when the id is
 * absent, and is then cast to the field's type. The picCommPrice view also receives a
 * PicPreviewClickListener built from this injector and the target. That click reaches the
 * activity's onClicked method, which its description names. reset nulls the same eight fields but
 * leaves the listener on the view.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.mirovio.xdt.R;

public class PicPreviewActivity$$ViewInjector<T extends PicPreviewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.pic_comm_preview_title, "field 'picCommPreviewTitle'");
    target.picCommPreviewTitle = finder.castView(view, R.id.pic_comm_preview_title, "field 'picCommPreviewTitle'");
    view = finder.findRequiredView(source, R.id.pic_comm_preview_img, "field 'picCommPreviewImg'");
    target.picCommPreviewImg = finder.castView(view, R.id.pic_comm_preview_img, "field 'picCommPreviewImg'");
    view = finder.findRequiredView(source, R.id.pic_comm_preview_webview, "field 'picCommPreviewWebview'");
    target.picCommPreviewWebview = finder.castView(view, R.id.pic_comm_preview_webview, "field 'picCommPreviewWebview'");
    // The description names both the field and the onClicked method, so a missing view reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.picCommPrice, "field 'picCommPrice' and method 'onClicked'");
    target.picCommPrice = finder.castView(view, R.id.picCommPrice, "field 'picCommPrice'");
    // Must run before view is reassigned on the next lookup, because the listener goes on the view
    // currently held in that variable.
    view.setOnClickListener(
      new PicPreviewClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.activity_pic_preview, "field 'activityPicPreview'");
    target.activityPicPreview = finder.castView(view, R.id.activity_pic_preview, "field 'activityPicPreview'");
  }

  /**
   * Nulls every field inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.titleLabel = null;
    target.titleToolbar = null;
    target.titleLayout = null;
    target.picCommPreviewTitle = null;
    target.picCommPreviewImg = null;
    target.picCommPreviewWebview = null;
    target.picCommPrice = null;
    target.activityPicPreview = null;
  }
}
