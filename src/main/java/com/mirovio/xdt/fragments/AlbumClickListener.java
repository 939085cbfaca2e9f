/*
 * Forwards each click that passes the debounce filter of ButterKnife's DebouncingOnClickListener
 * to AlbumFragment.createAblum, passing along the clicked view.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumClickListener extends DebouncingOnClickListener {
  final AlbumFragment$$ViewInjector injector;
  final AlbumFragment fragment;

  AlbumClickListener(AlbumFragment$$ViewInjector injector, AlbumFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.createAblum(view);
  }
}
