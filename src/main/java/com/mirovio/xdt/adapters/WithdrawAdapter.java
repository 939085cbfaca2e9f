/*
 * Lists withdrawal records in a RecyclerView, each row showing a fixed label, the amount between a
 * "+" prefix and a "元" suffix, and the creation date. Holders get their views through ButterKnife
 * injection in the constructor. Taps reach an optional WithdrawItemClickListener through
 * WithdrawClickListener, which reads the layout position at tap time.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.WithdrawBean;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter {

    public interface WithdrawItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Public and kept by reference; getItemCount and binding read it directly.
     */
    public List<WithdrawBean.WithdrawListData> withdrawList;
    WithdrawItemClickListener listener;

    public WithdrawAdapter(List<WithdrawBean.WithdrawListData> withdrawList) {
        this.withdrawList = withdrawList;
    }

    public void setListener(WithdrawItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching applies the root layout_* attributes of
        // item_record.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_record, viewGroup, false);
        WithdrawHolder withdrawHolder = new WithdrawHolder(itemView);
        return withdrawHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final WithdrawHolder withdrawHolder = (WithdrawHolder) viewHolder;
        withdrawHolder.recordName.setText("微信");
        // Example: a getSum() of 50 shows as "+50元".
        withdrawHolder.recordNum.setText("+"+withdrawList.get(position).getSum()+"元");
        withdrawHolder.recordTime.setText(withdrawList.get(position).getCreate_date());
        // The listener must be set before rows bind; rows bound without one get no click handler
        // until they bind again.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new WithdrawClickListener(this, withdrawHolder));
        }
    }

    @Override
    public int getItemCount() {
        return withdrawList.size();
    }

    class WithdrawHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.record_name) TextView recordName;
        @InjectView(R.id.record_time) TextView recordTime;
        @InjectView(R.id.record_num) TextView recordNum;

        public WithdrawHolder(View itemView) {
            super(itemView);
            // Injection runs in the constructor, so the three fields are set before
            // onBindViewHolder uses them.
            ButterKnife.inject(this,itemView);
        }
    }
}
