/*
 * Wires ADActivity's views for ButterKnife. inject finds the ad image and the action button in the
 * source, stores the image in the target's adImg field, and sends clicks on both views to the
 * target's onClick through debouncing listeners. reset clears the stored image reference.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirovio.xdt.R;

public class ADActivity$$ViewInjector<T extends ADActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.adImg, "field 'adImg' and method 'onClick'");
      target.adImg = finder.castView(view, R.id.adImg, "field 'adImg'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      // The action button is looked up only to attach the listener, so no field holds it and reset
      // has nothing to clear for it.
      view = finder.findRequiredView(source, R.id.adActionBtn, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    @Override public void reset(T target) {
      target.adImg = null;
    }
  }
