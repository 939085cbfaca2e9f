/*
 * Opens PreviewActivity for the tapped card on the index tab, passing the item's template id as
 * "temId" and its wiki URL as "tem_image".
 */
package com.mirovio.xdt.fragments;

import android.content.Intent;
import android.view.View;

import com.mirovio.xdt.activitys.PreviewActivity;
import com.mirovio.xdt.adapters.RecyclerCardAdapter;
import com.mirovio.xdt.modle.IndexBean;

class IndexTabItemClickListener implements RecyclerCardAdapter.OnItemClickListener {
  final IndexTabFragment fragment;

  IndexTabItemClickListener(IndexTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The position indexes fragment.items directly, so it must be valid for the list the adapter
    // shows, and the cast requires each element to be an IndexData.
    IndexBean.IndexData data = (IndexBean.IndexData)fragment.items.get(position);
    String str = data.getTemplate_id();
    Intent intent = new Intent(fragment.getActivity(), PreviewActivity.class);
    intent.putExtra("temId", str);
    intent.putExtra("tem_image", data.getWiki_url());
    fragment.startActivity(intent);
  }
}
