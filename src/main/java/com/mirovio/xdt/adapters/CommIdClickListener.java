/*
 * Takes the comm_id of the item at the position captured on creation and asks AllCommAdapter to
 * change that item's state.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class CommIdClickListener implements View.OnClickListener {
    final AllCommAdapter adapter;
    final int position;

    CommIdClickListener(AllCommAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String comm_id = adapter.commList.get(position).getComm_id();
        adapter.changeCommState(comm_id);
    }
}
