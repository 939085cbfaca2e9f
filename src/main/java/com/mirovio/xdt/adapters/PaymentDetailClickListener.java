/*
 * Hands the tapped payment detail object itself, looked up by the bound position in
 * adapter.payDetails, to the adapter's listener.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class PaymentDetailClickListener implements View.OnClickListener {
    final PaymentDetailAdapter adapter;
    final int position;

    PaymentDetailClickListener(PaymentDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.payDetails.get(position));
    }
}
