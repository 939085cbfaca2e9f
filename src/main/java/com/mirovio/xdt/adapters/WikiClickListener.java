/*
 * Reads the wiki URL, name and remark of the AllCommAdapter item at the captured position when
 * tapped and hands all three to the adapter's shareListener.onShare.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class WikiClickListener implements View.OnClickListener {
    final AllCommAdapter adapter;
    final int position;

    WikiClickListener(AllCommAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = adapter.commList.get(position).getWiki_url();
        String name = adapter.commList.get(position).getComm_name();
        String remark = adapter.commList.get(position).getRemark();
        adapter.shareListener.onShare(url, name, remark);
    }
}
