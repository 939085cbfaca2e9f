/*
 * Binds an ActiveDetailActivity's title bar, progress bar and web view fields from source, and
 * clears them again on reset. Each lookup goes through findRequiredView, so a missing id stops
 * injection instead of leaving a field null. castView then converts the found view to the field's
 * declared type. No click listeners are attached here; the activity installs its own navigation
 * listener.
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

public class ActiveDetailActivity$$ViewInjector<T extends ActiveDetailActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Fields are assigned in this fixed order, so a failure partway through leaves the earlier
        // fields set and the later ones untouched.
        view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
        target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.active_pb, "field 'activePb'");
        target.activePb = finder.castView(view, R.id.active_pb, "field 'activePb'");
        view = finder.findRequiredView(source, R.id.active_wv, "field 'activeWv'");
        target.activeWv = finder.castView(view, R.id.active_wv, "field 'activeWv'");
    }

    @Override
    public void reset(T target) {
        // reset only drops the references to the five views.
        target.titleLabel = null;
        target.titleToolbar = null;
        target.titleLayout = null;
        target.activePb = null;
        target.activeWv = null;
    }
}
