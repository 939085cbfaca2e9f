/*
 * Confirm-button listener for the album-delete alert. It looks up the album at fragment.position,
 * which AlbumItemListener sets on long click, and passes that album's id to fragment.deleteAlbum.
 */
package com.mirovio.xdt.fragments;

import android.content.DialogInterface;

import com.mirovio.xdt.db.AlbumBean;

class AlbumDeleteConfirmListener implements DialogInterface.OnClickListener {
    final AlbumMessageHandler handler;

    AlbumDeleteConfirmListener(AlbumMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String albumId = ((AlbumBean)handler.fragment.albums.get(handler.fragment.position)).getAlbumId();
        handler.fragment.deleteAlbum(albumId);
    }
}
