package com.mirovio.xdt.adapters;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

/**
 * Binds the image, card and both text views by id. A missing id or a wrong type throws during
 * inject.
 */
public class RecyclerCardAdapter$ItemViewHOlder$$ViewInjector<T extends RecyclerCardAdapter.ItemViewHOlder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.itemImg = finder.castView(finder.findRequiredView(source, R.id.item_img, "field 'itemImg'"), R.id.item_img, "field 'itemImg'");
    target.cardView = finder.castView(finder.findRequiredView(source, R.id.cardview, "field 'cardView'"), R.id.cardview, "field 'cardView'");
    target.temName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field 'temName'"), R.id.tv_goods_name, "field 'temName'");
    target.temHot = finder.castView(finder.findRequiredView(source, R.id.temHot, "field 'temHot'"), R.id.temHot, "field 'temHot'");
  }

  /**
   * Nulls the four injected fields.
   */
  @Override public void reset(T target) {
    target.itemImg = null;
    target.cardView = null;
    target.temName = null;
    target.temHot = null;
  }
}
