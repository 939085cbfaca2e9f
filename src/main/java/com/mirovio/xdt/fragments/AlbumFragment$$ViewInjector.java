/*
 * Connects AlbumFragment's annotated fields and its click method to views of the inflated layout:
 * inject finds each id through the Finder, casts the view to the field's type and stores it, and
 * reset undoes the field part.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class AlbumFragment$$ViewInjector<T extends com.mirovio.xdt.fragments.AlbumFragment> implements ButterKnife.Injector<T> {
  /**
   * Binds the title bar, the refresh container and the list; album_create is bound only for its
   * click, which goes to createAblum.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.album_refresh, "field 'albumRefresh'");
    target.albumRefresh = finder.castView(view, R.id.album_refresh, "field 'albumRefresh'");
    view = finder.findRequiredView(source, R.id.album_recycler, "field 'albumRecycler'");
    target.albumRecycler = finder.castView(view, R.id.album_recycler, "field 'albumRecycler'");
    view = finder.findRequiredView(source, R.id.album_create, "method 'createAblum'");
    // The listener holds both this injector and the target fragment, so the fragment stays
    // reachable for as long as the view keeps the listener.
    view.setOnClickListener(new AlbumClickListener(this, target));
  }

  /**
   * Only the fields are nulled; the click listener stays on its view.
   */
  @Override public void reset(T target) {
    target.titleLayout = null;
    target.titleLabel = null;
    target.titleToolbar = null;
    target.albumRefresh = null;
    target.albumRecycler = null;
  }
}
