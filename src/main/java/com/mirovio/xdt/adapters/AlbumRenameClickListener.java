/*
 * Opens RenameAlbumDialog for a tapped album and passes it adapter.handler.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

import com.mirovio.xdt.views.dialog.RenameAlbumDialog;

class AlbumRenameClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;

    AlbumRenameClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        String auth = adapter.albums.get(position).getAlbum_auth();
        // A null auth is allowed. Any value other than "r/w" stops here with no dialog, but
        // selectedPosition has already changed.
        if (auth != null && !auth.equals("r/w")) {
            return;
        }
        new RenameAlbumDialog(adapter.context, adapter.albums.get(position).getAlbumName(), adapter.handler).showRenameDialog();
    }
}
