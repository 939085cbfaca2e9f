/*
 * Forwards a picture tap to the owning AllPicAdapter's listener, passing the position fixed when
 * this listener was created.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class AllPicClickListener implements View.OnClickListener {
    final AllPicAdapter adapter;
    final int p;

    AllPicClickListener(AllPicAdapter adapter, int p) {
        this.adapter = adapter;
        this.p = p;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPicClick(p);
    }
}
