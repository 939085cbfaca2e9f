/*
 * Reacts to taps on album rows. A tap records the album id and opens PictureTidyActivity with the
 * album's id and name as extras. A long tap may open a delete dialog wired to the fragment's
 * handler, and the user's answer then reaches AlbumMessageHandler and its confirm listener.
 */
package com.mirovio.xdt.fragments;

import android.content.Intent;
import android.view.View;

import com.mirovio.xdt.activitys.PictureTidyActivity;
import com.mirovio.xdt.adapters.AlbumAdapter;
import com.mirovio.xdt.db.AlbumBean;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.views.dialog.DeleteDialog;

class AlbumItemListener implements AlbumAdapter.AlbumItemClickListener {
    final AlbumFragment fragment;

    AlbumItemListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(fragment.getActivity(), PictureTidyActivity.class);
        String albumId = ((AlbumBean)fragment.albums.get(position)).getAlbumId();
        // The id is saved to preferences as well as sent in the intent, under the same key
        // "albumId".
        PrefsUtils.putValue(fragment.context, "albumId", albumId);
        i.putExtra("albumId", ((AlbumBean)fragment.albums.get(position)).getAlbumId());
        i.putExtra("albumName", ((AlbumBean)fragment.albums.get(position)).getAlbumName());
        fragment.startActivity(i);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // the first album can't be deleted, the others only with write access
        if(position != 0) {
            AlbumBean albumBean = (AlbumBean)fragment.albums.get(position);
            if(albumBean.getAlbum_auth().equals("r/w")) {
                // Storing the position lets AlbumDeleteConfirmListener find this album once the
                // user confirms.
                fragment.position = position;
                (new DeleteDialog(fragment.context, fragment.handler)).showDeleteDialog();
            }
        }

    }
}
