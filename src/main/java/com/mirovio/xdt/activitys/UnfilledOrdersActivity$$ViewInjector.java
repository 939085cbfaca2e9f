/*
 * Wires the views of UnfilledOrdersActivity to its fields and click handlers. inject looks up each
 * view by id in the given source, casts it to the field's declared type and stores it on the
 * target. Three views get click listeners that receive this injector and the target: the confirm
 * button, the scan icon and the logistics row. reset clears every field that inject assigned. A
 * field renamed on the activity has to be renamed here too, both in the assignment and in the
 * description string.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class UnfilledOrdersActivity$$ViewInjector<T extends UnfilledOrdersActivity> implements ButterKnife.Injector<T> {

    /**
     * findRequiredView throws when an id is missing from source, and its message includes the
     * quoted description. A layout lacking any of these ids therefore fails here instead of
     * leaving a field null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup; each castView works on the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        // castView casts to the type the assignment expects; a view of the wrong type fails with
        // the description in the message.
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'unfilledToolbar'");
        target.unfilledToolbar = finder.castView(view, R.id.title_toolbar, "field 'unfilledToolbar'");
        view = finder.findRequiredView(source, R.id.title_label, "field 'tvTitleLabel'");
        target.tvTitleLabel = finder.castView(view, R.id.title_label, "field 'tvTitleLabel'");
        view = finder.findRequiredView(source, R.id.goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.goods_num, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.goods_state, "field 'tvGoodsState'");
        target.tvGoodsState = finder.castView(view, R.id.goods_state, "field 'tvGoodsState'");
        view = finder.findRequiredView(source, R.id.goods_img, "field 'imgGoodsImage'");
        target.imgGoodsImage = finder.castView(view, R.id.goods_img, "field 'imgGoodsImage'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.goods_create_time, "field 'tvGoodsCreateTime'");
        target.tvGoodsCreateTime = finder.castView(view, R.id.goods_create_time, "field 'tvGoodsCreateTime'");
        view = finder.findRequiredView(source, R.id.order_goods_freight, "field 'tvGoodsFreight'");
        target.tvGoodsFreight = finder.castView(view, R.id.order_goods_freight, "field 'tvGoodsFreight'");
        view = finder.findRequiredView(source, R.id.goods_realpay, "field 'tvGoodsRealpay'");
        target.tvGoodsRealpay = finder.castView(view, R.id.goods_realpay, "field 'tvGoodsRealpay'");
        view = finder.findRequiredView(source, R.id.tv_unfilled_logistics, "field 'tvUnfilledLogistics'");
        target.tvUnfilledLogistics = finder.castView(view, R.id.tv_unfilled_logistics, "field 'tvUnfilledLogistics'");
        // Any TextView subclass, EditText included, satisfies this cast.
        view = finder.findRequiredView(source, R.id.ed_unfilled_consignee_name, "field 'tvConsigneeName'");
        target.tvConsigneeName = finder.castView(view, R.id.ed_unfilled_consignee_name, "field 'tvConsigneeName'");
        view = finder.findRequiredView(source, R.id.ed_unfilled_consignee_num, "field 'tvConsigneeNum'");
        target.tvConsigneeNum = finder.castView(view, R.id.ed_unfilled_consignee_num, "field 'tvConsigneeNum'");
        view = finder.findRequiredView(source, R.id.ed_unfilled_consignee_address, "field 'tvConsigneeAddress'");
        target.tvConsigneeAddress = finder.castView(view, R.id.ed_unfilled_consignee_address, "field 'tvConsigneeAddress'");
        view = finder.findRequiredView(source, R.id.tv_unfilled_sum, "field 'tvSum'");
        target.tvSum = finder.castView(view, R.id.tv_unfilled_sum, "field 'tvSum'");
        view = finder.findRequiredView(source, R.id.ed_unfilled_order_id, "field 'edOrderCode'");
        target.edOrderCode = finder.castView(view, R.id.ed_unfilled_order_id, "field 'edOrderCode'");
        // The button is both stored and given a click listener, so its description names both uses
        // for the error message.
        view = finder.findRequiredView(source, R.id.btn_unfilled_sure, "field 'btnSure' and method 'onClicked'");
        target.btnSure = finder.castView(view, R.id.btn_unfilled_sure, "field 'btnSure'");
        // The listener is attached before the next lookup overwrites the view variable.
        view.setOnClickListener(
                new UnfilledOrdersClickListener1(this, target)
        );
        view = finder.findRequiredView(source, R.id.leaveWords, "field 'leaveWords'");
        target.leaveWords = finder.castView(view, R.id.leaveWords, "field 'leaveWords'");
        view = finder.findRequiredView(source, R.id.unOrderId, "field 'unOrderId'");
        target.unOrderId = finder.castView(view, R.id.unOrderId, "field 'unOrderId'");
        view = finder.findRequiredView(source, R.id.unOrderCreateTime, "field 'unOrderCreateTime'");
        target.unOrderCreateTime = finder.castView(view, R.id.unOrderCreateTime, "field 'unOrderCreateTime'");
        // The scan icon and the logistics row only get listeners; the activity keeps no field for
        // them, so they do not appear in reset.
        view = finder.findRequiredView(source, R.id.img_unfilled_scan, "method 'onClicked'");
        view.setOnClickListener(
                new UnfilledOrdersClickListener2(this, target)
        );
        view = finder.findRequiredView(source, R.id.rl_unfilled_logistics, "method 'onClicked'");
        view.setOnClickListener(
                new UnfilledOrdersClickListener3(this, target)
        );
    }

    /**
     * Sets all 21 fields that inject assigns back to null; the listeners attached by inject are
     * not removed.
     */
    @Override public void reset(T target) {
        target.titleLayout = null;
        target.unfilledToolbar = null;
        target.tvTitleLabel = null;
        target.tvGoodsNum = null;
        target.tvGoodsState = null;
        target.imgGoodsImage = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsCreateTime = null;
        target.tvGoodsFreight = null;
        target.tvGoodsRealpay = null;
        target.tvUnfilledLogistics = null;
        target.tvConsigneeName = null;
        target.tvConsigneeNum = null;
        target.tvConsigneeAddress = null;
        target.tvSum = null;
        target.edOrderCode = null;
        target.btnSure = null;
        target.leaveWords = null;
        target.unOrderId = null;
        target.unOrderCreateTime = null;
    }
}
