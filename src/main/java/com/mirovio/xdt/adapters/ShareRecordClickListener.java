/*
 * Opens ShareRecordActivity for the album at the bound position from the album options popup, then
 * closes the popup.
 */
package com.mirovio.xdt.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.mirovio.xdt.activitys.ShareRecordActivity;

class ShareRecordClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;
    final PopupWindow popupWindow;

    ShareRecordClickListener(AlbumAdapter adapter, int position, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShareRecordActivity.class);
        // The album is picked by position, not selectedPosition, and the popup is dismissed only
        // after the activity is started.
        intent.putExtra("albumId", adapter.albums.get(position).getAlbumId());
        adapter.context.startActivity(intent);
        popupWindow.dismiss();
    }
}
