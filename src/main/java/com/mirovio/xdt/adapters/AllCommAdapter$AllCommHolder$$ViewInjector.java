/*
 * Binds the ten views of a product-list row into an AllCommHolder's fields by resource id, and
 * clears them again. inject finds each required view in the source through the ButterKnife finder
 * and casts it to the field's declared type; reset nulls the same fields. AllCommHolder's
 * constructor calls ButterKnife.inject, which runs this injector, so the fields are filled before
 * any bind uses them.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class AllCommAdapter$AllCommHolder$$ViewInjector<T extends AllCommAdapter.AllCommHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when an id is missing from the row layout, and castView fails when
     * the view's type differs from the field's, for example a non-Button at
     * allComm_comm_changState. Either failure happens when the holder is created. The quoted field
     * names appear in those errors.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.allComm_comm_img, "field 'commImageView'");
        target.commImageView = finder.castView(view, R.id.allComm_comm_img, "field 'commImageView'");
        view = finder.findRequiredView(source, R.id.allComm_comm_name, "field 'commName'");
        target.commName = finder.castView(view, R.id.allComm_comm_name, "field 'commName'");
        view = finder.findRequiredView(source, R.id.allComm_comm_price, "field 'commPrice'");
        target.commPrice = finder.castView(view, R.id.allComm_comm_price, "field 'commPrice'");
        view = finder.findRequiredView(source, R.id.allComm_comm_repertory, "field 'commRepertory'");
        target.commRepertory = finder.castView(view, R.id.allComm_comm_repertory, "field 'commRepertory'");
        view = finder.findRequiredView(source, R.id.allComm_comm_sales_num, "field 'commSaleNum'");
        target.commSaleNum = finder.castView(view, R.id.allComm_comm_sales_num, "field 'commSaleNum'");
        view = finder.findRequiredView(source, R.id.allComm_create_time, "field 'allCommCreateTime'");
        target.allCommCreateTime = finder.castView(view, R.id.allComm_create_time, "field 'allCommCreateTime'");
        view = finder.findRequiredView(source, R.id.allComm_comm_priview, "field 'priviewImg'");
        target.priviewImg = finder.castView(view, R.id.allComm_comm_priview, "field 'priviewImg'");
        view = finder.findRequiredView(source, R.id.allcomm_comm_popularize, "field 'popularize'");
        target.popularize = finder.castView(view, R.id.allcomm_comm_popularize, "field 'popularize'");
        view = finder.findRequiredView(source, R.id.allComm_comm_changState, "field 'btnChangeState'");
        target.btnChangeState = finder.castView(view, R.id.allComm_comm_changState, "field 'btnChangeState'");
        view = finder.findRequiredView(source, R.id.commListMore, "field 'commListMore'");
        target.commListMore = finder.castView(view, R.id.commListMore, "field 'commListMore'");


    }

    /**
     * Clears exactly the fields inject assigns; the two methods have to list the same fields.
     */
    @Override
    public void reset(T target) {
        target.commImageView = null;
        target.commName = null;
        target.commPrice = null;
        target.commRepertory = null;
        target.commSaleNum = null;
        target.allCommCreateTime = null;
        target.priviewImg = null;
        target.popularize = null;
        target.btnChangeState = null;
        target.commListMore = null;
    }
}
