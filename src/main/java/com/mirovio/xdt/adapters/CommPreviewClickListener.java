/*
 * Opens CommPreviewActivity for the tapped AllCommAdapter item, sending its preview URL under
 * "pre_url" and its name under "commName".
 */
package com.mirovio.xdt.adapters;

import android.content.Intent;
import android.view.View;

import com.mirovio.xdt.activitys.CommPreviewActivity;

class CommPreviewClickListener implements View.OnClickListener {
    final AllCommAdapter adapter;
    final int position;

    CommPreviewClickListener(AllCommAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both extras are read from commList when the tap happens, so they reflect the list at
        // that moment rather than when the row was bound.
        Intent preIntent = new Intent(adapter.context, CommPreviewActivity.class);
        preIntent.putExtra("pre_url", adapter.commList.get(position).getPreview_url());
        preIntent.putExtra("commName", adapter.commList.get(position).getComm_name());
        adapter.context.startActivity(preIntent);
    }
}
