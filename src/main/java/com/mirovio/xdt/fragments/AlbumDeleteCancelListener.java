/*
 * Cancel-button listener for the album-delete alert; its click handler runs no code of its own, so
 * nothing is deleted.
 */
package com.mirovio.xdt.fragments;

import android.content.DialogInterface;

class AlbumDeleteCancelListener implements DialogInterface.OnClickListener {
    final AlbumMessageHandler handler;

    AlbumDeleteCancelListener(AlbumMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
