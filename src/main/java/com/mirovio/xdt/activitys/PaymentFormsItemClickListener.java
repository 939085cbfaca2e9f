/*
 * Opens PaymentDetailActivity for a row tapped in PaymentDetailAdapter.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.mirovio.xdt.adapters.PaymentDetailAdapter;
import com.mirovio.xdt.modle.PayDetailBean;

class PaymentFormsItemClickListener implements PaymentDetailAdapter.OnItemClickListener {
    final PaymentFormsActivity activity;

    PaymentFormsItemClickListener(PaymentFormsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PayDetailBean.PayDetailData payDetailData) {
        Intent intent = new Intent(activity.context, PaymentDetailActivity.class);
        Bundle bundle = new Bundle();
        // The row is passed as a Serializable under the key PayDetailData, so the detail screen
        // has to read it with the same key.
        bundle.putSerializable("PayDetailData", payDetailData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
