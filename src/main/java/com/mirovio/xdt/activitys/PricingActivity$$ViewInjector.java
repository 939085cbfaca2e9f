/*
 * Binds PricingActivity's view fields and click handlers from a layout source through
 * ButterKnife's Finder, and clears those fields again in reset. inject looks up each view by id,
 * casts it into the matching field on the target, and attaches a listener to four clickable views,
 * each listener holding both this injector and the target. reset nulls every field that inject
 * set, but the click listeners stay attached to their views.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class PricingActivity$$ViewInjector<T extends PricingActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent from source; the
   * description string names the field or method in that failure message, and the one local view
   * variable is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.priTitlelayout, "field 'titlelayout'");
    target.titlelayout = finder.castView(view, R.id.priTitlelayout, "field 'titlelayout'");
    view = finder.findRequiredView(source, R.id.release_title_label, "field 'releaseTitleLabel'");
    target.releaseTitleLabel = finder.castView(view, R.id.release_title_label, "field 'releaseTitleLabel'");
    view = finder.findRequiredView(source, R.id.release_title_toolbar, "field 'releaseTitleToolbar'");
    target.releaseTitleToolbar = finder.castView(view, R.id.release_title_toolbar, "field 'releaseTitleToolbar'");
    view = finder.findRequiredView(source, R.id.edInputCommName, "field 'edInputCommName'");
    target.edInputCommName = finder.castView(view, R.id.edInputCommName, "field 'edInputCommName'");
    view = finder.findRequiredView(source, R.id.edCommDetail, "field 'edCommDetail'");
    target.edCommDetail = finder.castView(view, R.id.edCommDetail, "field 'edCommDetail'");
    view = finder.findRequiredView(source, R.id.release_content, "field 'releaseContent'");
    target.releaseContent = finder.castView(view, R.id.release_content, "field 'releaseContent'");
    // The same view is both stored in a field and given a click listener, so the listener is
    // attached through the local view variable after the cast.
    view = finder.findRequiredView(source, R.id.btnReleaseNext, "field 'btnReleaseNext' and method 'addCommModel'");
    target.btnReleaseNext = finder.castView(view, R.id.btnReleaseNext, "field 'btnReleaseNext'");
    view.setOnClickListener(
      new PricingReleaseNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.edCommPostage, "field 'edCommPostage'");
    target.edCommPostage = finder.castView(view, R.id.edCommPostage, "field 'edCommPostage'");
    view = finder.findRequiredView(source, R.id.priceJumpOver, "field 'btnPriceJumpOver' and method 'addCommModel'");
    target.btnPriceJumpOver = finder.castView(view, R.id.priceJumpOver, "field 'btnPriceJumpOver'");
    view.setOnClickListener(
      new PricingJumpOverClickListener(this, target));
    // This view and dropImageView get a click listener but no field, so reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btnAddCommModle, "method 'addCommModel'");
    view.setOnClickListener(
      new PricingAddModelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dropImageView, "method 'addCommModel'");
    view.setOnClickListener(
      new PricingDropClickListener(this, target));
  }

  /**
   * Only the nine injected fields are nulled; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.titlelayout = null;
    target.releaseTitleLabel = null;
    target.releaseTitleToolbar = null;
    target.edInputCommName = null;
    target.edCommDetail = null;
    target.releaseContent = null;
    target.btnReleaseNext = null;
    target.edCommPostage = null;
    target.btnPriceJumpOver = null;
  }
}
