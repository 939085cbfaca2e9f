/*
 * Handles a tap on an album row. The tapped position becomes both the current index and the
 * adapter's highlighted row, the list redraws, and that album loads.
 */
package com.mirovio.xdt.activitys;

import android.view.View;
import android.widget.AdapterView;

class PictureItemClickListener implements AdapterView.OnItemClickListener {
    final ChoosePictrueActivity activity;

    PictureItemClickListener(ChoosePictrueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentIndex = position;
        activity.albumAdapter.selectedPosition = position;
        activity.albumAdapter.notifyDataSetChanged();
        activity.loadAlbum(activity.currentIndex);
    }
}
