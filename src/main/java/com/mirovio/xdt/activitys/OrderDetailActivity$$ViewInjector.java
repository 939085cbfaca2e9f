/*
 * Binds the sixteen view fields of OrderDetailActivity to the views found under the given source,
 * and can clear them again. inject looks up each id through the ButterKnife finder, which fails
 * with the quoted field description when a required view is absent. It then casts the view to the
 * field's declared type, and reset sets the same sixteen fields back to null. The fields are
 * written directly, so they must stay non-private in OrderDetailActivity, and every field bound
 * here needs a matching line in both methods.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

/**
 * The type bound lets subclasses of OrderDetailActivity use this injector, since every field
 * assigned below is declared in that class.
 */
public class OrderDetailActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.OrderDetailActivity>
		implements ButterKnife.Injector<T> {
	/**
	 * Needs the layout holding these ids to be in place already, as ButterKnife.inject(this) after
	 * setContentView provides. The description string appears only in the error raised when a
	 * lookup or cast fails, so it should name the field that the line actually assigns.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.titleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
		// The toolbar and label are found by the title_toolbar and title_label ids, not by ids
		// matching the field names; the payment activities look up the same ids.
		target.orderDetailToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(
				source, R.id.title_toolbar, "field 'orderDetailToolbar'"), R.id.title_toolbar, "field 'orderDetailToolbar'");
		target.orderDetailLabel = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.title_label, "field 'orderDetailLabel'"), R.id.title_label, "field 'orderDetailLabel'");
		target.logisticsListView = (ListView) finder.castView((View) finder.findRequiredView(
				source, R.id.lv_logistics, "field 'logisticsListView'"), R.id.lv_logistics, "field 'logisticsListView'");
		target.orderGoodsNum = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.goods_num, "field 'orderGoodsNum'"), R.id.goods_num, "field 'orderGoodsNum'");
		target.orderGoodsState = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.goods_state, "field 'orderGoodsState'"), R.id.goods_state, "field 'orderGoodsState'");
		target.orderGoodsImg = (ImageView) finder.castView((View) finder.findRequiredView(
				source, R.id.goods_img, "field 'orderGoodsImg'"), R.id.goods_img, "field 'orderGoodsImg'");
		target.orderGoodsName = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.goods_name, "field 'orderGoodsName'"), R.id.goods_name, "field 'orderGoodsName'");
		target.orderGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.goods_price, "field 'orderGoodsPrice'"), R.id.goods_price, "field 'orderGoodsPrice'");
		target.orderGoodsCreateTime = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.goods_create_time, "field 'orderGoodsCreateTime'"), R.id.goods_create_time, "field 'orderGoodsCreateTime'");
		target.orderGoodsFreight = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.order_goods_freight, "field 'orderGoodsFreight'"), R.id.order_goods_freight, "field 'orderGoodsFreight'");
		target.orderGoodsRealpay = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.goods_realpay, "field 'orderGoodsRealpay'"), R.id.goods_realpay, "field 'orderGoodsRealpay'");
		target.orderCode = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.order_code, "field 'orderCode'"), R.id.order_code, "field 'orderCode'");
		target.logisticsName = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.logistics_name, "field 'logisticsName'"), R.id.logistics_name, "field 'logisticsName'");
		target.logisticsCode = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.logistics_code, "field 'logisticsCode'"), R.id.logistics_code, "field 'logisticsCode'");
		target.tvMsg2Saler = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.msg2Saler, "field 'tvMsg2Saler'"), R.id.msg2Saler, "field 'tvMsg2Saler'");
	}

	/**
	 * Clears every reference that inject set. After reset, any read of these fields yields null
	 * until inject runs again.
	 */
	@Override
	public void reset(T target) {
		target.titleLayout = null;
		target.orderDetailToolbar = null;
		target.orderDetailLabel = null;
		target.logisticsListView = null;
		target.orderGoodsNum = null;
		target.orderGoodsState = null;
		target.orderGoodsImg = null;
		target.orderGoodsName = null;
		target.orderGoodsPrice = null;
		target.orderGoodsCreateTime = null;
		target.orderGoodsFreight = null;
		target.orderGoodsRealpay = null;
		target.orderCode = null;
		target.logisticsName = null;
		target.logisticsCode = null;
		target.tvMsg2Saler = null;
	}
}
