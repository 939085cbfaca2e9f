/*
 * Opens DepositProgressActivity when a withdrawal row is tapped. It reads the row's id, type,
 * creation date and sum from the fragment's withdrawList and passes them as Intent extras under
 * the same key names.
 */
package com.mirovio.xdt.fragments;

import android.content.Intent;
import android.view.View;

import com.mirovio.xdt.activitys.DepositProgressActivity;
import com.mirovio.xdt.adapters.WithdrawAdapter;
import com.mirovio.xdt.modle.WithdrawBean;

class WithdrawItemClickListener implements WithdrawAdapter.WithdrawItemClickListener {
    final WithdrawFragment fragment;

    WithdrawItemClickListener(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used directly as an index into fragment.withdrawList, so the adapter's rows
        // must match that list's order; each entry is cast to WithdrawBean.WithdrawListData.
        String withdraw_id = ((WithdrawBean.WithdrawListData)fragment.withdrawList.get(position)).getWithdraw_id();
        int withdraw_type = ((WithdrawBean.WithdrawListData)fragment.withdrawList.get(position)).getWithdraw_type();
        String createDate = ((WithdrawBean.WithdrawListData)fragment.withdrawList.get(position)).getCreate_date();
        double sum = ((WithdrawBean.WithdrawListData)fragment.withdrawList.get(position)).getSum();
        Intent intent = new Intent(fragment.getActivity(), DepositProgressActivity.class);
        intent.putExtra("withdraw_id", withdraw_id);
        intent.putExtra("withdraw_type", withdraw_type);
        intent.putExtra("create_date", createDate);
        intent.putExtra("sum", sum);
        fragment.startActivity(intent);
    }
}
