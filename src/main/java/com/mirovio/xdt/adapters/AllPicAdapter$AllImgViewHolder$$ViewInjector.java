/*
 * Binds the two ImageViews of an AllPicAdapter row holder. inject looks up each id as a required
 * view in the item view and casts it into the holder's itemAllImg and itemTagImg fields. reset
 * sets both fields back to null.
 */
package com.mirovio.xdt.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class AllPicAdapter$AllImgViewHolder$$ViewInjector<T extends com.mirovio.xdt.adapters.AllPicAdapter.AllImgViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted field text names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.item_all_img, "field 'itemAllImg'");
    target.itemAllImg = finder.castView(view, R.id.item_all_img, "field 'itemAllImg'");
    view = finder.findRequiredView(source, R.id.item_all_img_tag, "field 'itemTagImg'");
    target.itemTagImg = finder.castView(view, R.id.item_all_img_tag, "field 'itemTagImg'");
  }

  @Override public void reset(T target) {
    target.itemAllImg = null;
    target.itemTagImg = null;
  }
}
