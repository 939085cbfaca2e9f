/*
 * Binds an AdDetailActivity's title bar, progress bar and web view fields from source, and nulls
 * them on reset. Each view is required, so a layout missing one of these ids makes inject fail.
 * castView then converts the view to the field's type. No listeners are attached here.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class AdDetailActivity$$ViewInjector<T extends AdDetailActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
        target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        // The progress bar and the web view are stored so the activity can configure the web view
        // and hand the activity to its clients.
        view = finder.findRequiredView(source, R.id.adDetail_pb, "field 'adDetailPb'");
        target.adDetailPb = finder.castView(view, R.id.adDetail_pb, "field 'adDetailPb'");
        view = finder.findRequiredView(source, R.id.adDetail, "field 'adDetail'");
        target.adDetail = finder.castView(view, R.id.adDetail, "field 'adDetail'");
    }

    @Override
    public void reset(T target) {
        // reset clears exactly the five fields that inject assigned, and nothing else.
        target.titleLabel = null;
        target.titleToolbar = null;
        target.titleLayout = null;
        target.adDetailPb = null;
        target.adDetail = null;
    }
}
