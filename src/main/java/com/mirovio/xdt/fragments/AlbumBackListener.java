/*
 * Click listener that closes the activity hosting the given AlbumFragment, whichever view was
 * clicked.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

class AlbumBackListener implements View.OnClickListener {
    final AlbumFragment albumFragment;

    AlbumBackListener(AlbumFragment albumFragment) {
        this.albumFragment = albumFragment;
    }

    @Override
    public void onClick(View v) {
        albumFragment.getActivity().finish();
    }
}
