/*
 * On every scroll state change, tells the staggered grid layout manager to drop its cached span
 * assignments, so items are placed into columns afresh on the next layout.
 */
package com.mirovio.xdt.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class IndexTabScrollListener extends RecyclerView.OnScrollListener {
  final IndexTabFragment fragment;
  final StaggeredGridLayoutManager layoutManager;

  IndexTabScrollListener(IndexTabFragment fragment, StaggeredGridLayoutManager layoutManager) {
    this.fragment = fragment;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    layoutManager.invalidateSpanAssignments();
  }
}
