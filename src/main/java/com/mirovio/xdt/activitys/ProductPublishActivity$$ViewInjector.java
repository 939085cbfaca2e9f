/*
 * Binds the publish screen's views to fields of a ProductPublishActivity and wires its clicks,
 * using the ButterKnife finder to look each view up by id in source. inject fills eleven fields
 * and attaches listeners that forward clicks on four views to target.onClicked. reset later nulls
 * the same fields. inject has to run after the layout holding these ids is set, since each lookup
 * is required and fails when an id is missing.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class ProductPublishActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.ProductPublishActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Holds the most recently found view, so each setOnClickListener call below attaches to
        // the view looked up just before it.
        View view;
        target.slidingDrawer = finder.castView((view = finder.findRequiredView(source, R.id.tem_publish_sd, "field 'slidingDrawer'")), R.id.tem_publish_sd, "field 'slidingDrawer'");
        target.publishImage = finder.castView((view = finder.findRequiredView(source, R.id.tem_publish_image, "field 'publishImage'")), R.id.tem_publish_image, "field 'publishImage'");
        target.publishName = finder.castView((view = finder.findRequiredView(source, R.id.tem_publish_name, "field 'publishName'")), R.id.tem_publish_name, "field 'publishName'");
        // The checkbox both fills a field and forwards clicks to onClicked, and the description
        // string names both uses for the error text if the id is missing.
        target.cbDisplayPrice = finder.castView((view = finder.findRequiredView(source, R.id.tem_publish_image_display, "field 'cbDisplayPrice' and method 'onClicked'")), R.id.tem_publish_image_display, "field 'cbDisplayPrice'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        target.shareLayout = finder.castView((view = finder.findRequiredView(source, R.id.shareLayout, "field 'shareLayout'")), R.id.shareLayout, "field 'shareLayout'");
        target.titleLayout = finder.castView((view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'")), R.id.titleLayout, "field 'titleLayout'");
        target.toolbar = finder.castView((view = finder.findRequiredView(source, R.id.title_toolbar, "field 'toolbar'")), R.id.title_toolbar, "field 'toolbar'");
        target.titleLabel = finder.castView((view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'")), R.id.title_label, "field 'titleLabel'");
        target.btnCreate = finder.castView((view = finder.findRequiredView(source, R.id.tem_comm_create, "field 'btnCreate' and method 'onClicked'")), R.id.tem_comm_create, "field 'btnCreate'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        target.temQrCode = finder.castView((view = finder.findRequiredView(source, R.id.tem_qrCode, "field 'temQrCode'")), R.id.tem_qrCode, "field 'temQrCode'");
        target.publishScroll = finder.castView((view = finder.findRequiredView(source, R.id.publishScroll, "field 'publishScroll'")), R.id.publishScroll, "field 'publishScroll'");
        // The two share buttons get no field; they are looked up only to attach click forwarding.
        view = finder.findRequiredView(source, R.id.share_wechat, "method 'onClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.share_wechat_fr, "method 'onClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
    }

    /**
     * Clears only the field references; the listeners set in inject stay on the views.
     */
    @Override public void reset(T target) {
        target.slidingDrawer = null;
        target.publishImage = null;
        target.publishName = null;
        target.cbDisplayPrice = null;
        target.shareLayout = null;
        target.titleLayout = null;
        target.toolbar = null;
        target.titleLabel = null;
        target.btnCreate = null;
        target.temQrCode = null;
        target.publishScroll = null;
    }
}
