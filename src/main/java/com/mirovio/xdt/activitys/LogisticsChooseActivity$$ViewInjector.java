/*
 * Binds the logistics-company picker's eight views onto a LogisticsChooseActivity. Each view is
 * looked up by id as a required view and cast into the matching field, and reset sets all eight
 * fields back to null.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.ClearEditText;
import com.mirovio.xdt.views.widget.ScorllTextView;
import com.mirovio.xdt.views.widget.SideBar;

public class LogisticsChooseActivity$$ViewInjector<T extends LogisticsChooseActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, and castView fails if the found view is not of the field's type. A layout change
        // that drops or retypes any of these ids therefore breaks injection.
        View view;
        view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
        target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'");
        target.filterEdit = finder.castView(view, R.id.filter_edit, "field 'filterEdit'");
        view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'countryLvcountry'");
        target.countryLvcountry = finder.castView(view, R.id.country_lvcountry, "field 'countryLvcountry'");
        // The activity uses dialog together with sidrbar, passing this TextView to the SideBar.
        view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
        target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
        target.sidrbar = finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
        view = finder.findRequiredView(source, R.id.activity_logistic, "field 'activityLogistic'");
        target.activityLogistic = finder.castView(view, R.id.activity_logistic, "field 'activityLogistic'");
    }

    /**
     * Nulls only the fields; it does not remove listeners the activity attached to these views.
     */
    @Override
    public void reset(T target) {
        target.titleLabel = null;
        target.titleToolbar = null;
        target.titleLayout = null;
        target.filterEdit = null;
        target.countryLvcountry = null;
        target.dialog = null;
        target.sidrbar = null;
        target.activityLogistic = null;
    }
}
