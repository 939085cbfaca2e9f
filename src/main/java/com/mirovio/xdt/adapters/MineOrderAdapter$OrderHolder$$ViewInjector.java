/*
 * Binds the nine view fields of an order row holder to the views in its layout, and clears them
 * again. inject looks up each id in source through the given finder, casts the view to the field's
 * type and assigns it. reset sets every one of those fields back to null. OrderHolder's
 * constructor calls ButterKnife.inject, which reaches inject here, so all nine fields are set
 * before MineOrderAdapter binds any data.
 */
package com.mirovio.xdt.adapters;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class MineOrderAdapter$OrderHolder$$ViewInjector<T extends MineOrderAdapter.OrderHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the row layout,
   * and the quoted field name identifies the field in that failure. castView reports a view whose
   * type does not fit the field in the same way.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvFreight = finder.castView(finder.findRequiredView(source, R.id.tvFreight, "field 'tvFreight'"), R.id.tvFreight, "field 'tvFreight'");
    target.orderGoodsFreight = finder.castView(finder.findRequiredView(source, R.id.order_goods_freight, "field 'orderGoodsFreight'"), R.id.order_goods_freight, "field 'orderGoodsFreight'");
    target.orderGoodsNum = finder.castView(finder.findRequiredView(source, R.id.goods_num, "field 'orderGoodsNum'"), R.id.goods_num, "field 'orderGoodsNum'");
    target.orderGoodsState = finder.castView(finder.findRequiredView(source, R.id.goods_state, "field 'orderGoodsState'"), R.id.goods_state, "field 'orderGoodsState'");
    target.orderGoodsImg = finder.castView(finder.findRequiredView(source, R.id.goods_img, "field 'orderGoodsImg'"), R.id.goods_img, "field 'orderGoodsImg'");
    target.orderGoodsName = finder.castView(finder.findRequiredView(source, R.id.goods_name, "field 'orderGoodsName'"), R.id.goods_name, "field 'orderGoodsName'");
    target.orderGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.goods_price, "field 'orderGoodsPrice'"), R.id.goods_price, "field 'orderGoodsPrice'");
    target.orderGoodsCreateTime = finder.castView(finder.findRequiredView(source, R.id.goods_create_time, "field 'orderGoodsCreateTime'"), R.id.goods_create_time, "field 'orderGoodsCreateTime'");
    target.orderGoodsRealpay = finder.castView(finder.findRequiredView(source, R.id.goods_realpay, "field 'orderGoodsRealpay'"), R.id.goods_realpay, "field 'orderGoodsRealpay'");
  }

  /**
   * Only the holder's references are cleared and the views themselves are not touched. After
   * reset, the holder has to be injected again before it is bound.
   */
  @Override public void reset(T target) {
    target.tvFreight = null;
    target.orderGoodsFreight = null;
    target.orderGoodsNum = null;
    target.orderGoodsState = null;
    target.orderGoodsImg = null;
    target.orderGoodsName = null;
    target.orderGoodsPrice = null;
    target.orderGoodsCreateTime = null;
    target.orderGoodsRealpay = null;
  }
}
