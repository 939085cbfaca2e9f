/*
 * Binds the splash image view into SplashActivity.imageView, and reset nulls that field.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.splash_image, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }
}
