/*
 * Opens PreviewActivity for a tapped search result, passing its template id as "temId" and its
 * wiki URL as "tem_image".
 */
package com.mirovio.xdt.fragments;

import android.content.Intent;
import android.view.View;

import com.mirovio.xdt.activitys.PreviewActivity;
import com.mirovio.xdt.adapters.RecyclerCardAdapter;
import com.mirovio.xdt.modle.IndexBean;

class SeachItemClickListener implements RecyclerCardAdapter.OnItemClickListener {
  final SeachFragment fragment;

  SeachItemClickListener(SeachFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The list is the static SeachFragment.results, the same one SeachLoadCallback replaces or
    // extends, so the position must index the list the adapter currently shows.
    IndexBean.IndexData data = SeachFragment.results.get(position);
    String str = data.getTemplate_id();
    Intent intent = new Intent(fragment.getActivity(), PreviewActivity.class);
    intent.putExtra("temId", str);
    intent.putExtra("tem_image", data.getWiki_url());
    fragment.startActivity(intent);
  }
}
