/*
 * Links dragging in the picture grid to ChoosePictrueActivity's album list. Drag start counts the
 * shared selection flags for the label. Each move highlights the album under the point and sets
 * selectMode. Drag end moves the photos only if the last move was over an album.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.DragGridView;

class DragGridViewListener implements DragGridView.OnViewDragListener {
    final ChoosePictrueActivity activity;

    DragGridViewListener(ChoosePictrueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragStart() {
        activity.selectedCount = 0;
        // Counts the true entries in the static ShareUtils.selectedFlags; flags {true,false,true}
        // give 2, and the label reads 已选中2张照片.
        for (int i = 0; i < ShareUtils.selectedFlags.length; i++) {
            if (ShareUtils.selectedFlags[i]) {
                activity.selectedCount++;
            }
        }
        activity.selectedCountText.setText("已选中" + activity.selectedCount + "张照片");
    }

    @Override
    public void onDragMove(int x, int y) {
        // x is shifted right by the album list's width before hit-testing; for example, x -150
        // with a width of 200 tests point 50.
        x += activity.albumListView.getWidth();
        int position = activity.albumListView.pointToPosition(x, y);
        // pointToPosition returns -1 when no row is under the point, which turns selectMode off so
        // a drop there moves nothing.
        if (position >= 0) {
            activity.albumAdapter.selectedPosition = position;
            activity.albumAdapter.notifyDataSetChanged();
            activity.selectMode = true;
        } else {
            activity.selectMode = false;
        }
    }

    @Override
    public void onDragEnd() {
        if (activity.selectMode) {
            activity.moveToCurrentAlbum();
            // Only the counter and the label are reset here; the flags in ShareUtils stay as they
            // are.
            activity.selectedCount = 0;
            activity.selectedCountText.setText("已选中" + activity.selectedCount + "张照片");
        }
    }
}
