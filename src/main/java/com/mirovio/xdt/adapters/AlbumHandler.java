/*
 * Turns a rename message into a server rename request for the album at the adapter's
 * selectedPosition, showing a loading dialog first and handing the reply to AlbumRenameCallback.
 */
package com.mirovio.xdt.adapters;

import android.os.Handler;
import android.os.Message;

import com.mirovio.xdt.api2.AlbumApi;
import com.mirovio.xdt.utils.DensityUtils;

class AlbumHandler extends Handler {
    final AlbumAdapter adapter;

    AlbumHandler(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1 is handled, and its obj must be the new name as a String.
        if (msg.what == 1) {
            final String newName = (String) msg.obj;
            DensityUtils.showLoadingDialog(adapter.context);
            AlbumApi.renameAlbum(adapter.context, newName, adapter.albums.get(adapter.selectedPosition).getAlbumId(), new AlbumRenameCallback(this, newName));
        }
    }
}
