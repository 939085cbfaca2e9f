/*
 * Shows a RecyclerView list of income records, one row per IncomeListData entry, with the name,
 * the creation date and the amount. The amount gets a plus sign before it and 元 after it, so an
 * income_num of 12.5 appears as +12.5元. Rows get an IncomeRecordClickListener, built from this
 * adapter and the holder itself rather than a fixed position, when a listener was set before
 * binding.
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
import com.mirovio.xdt.modle.IncomeListBean;

import java.util.List;

public class IncomeRecordAdapter extends RecyclerView.Adapter {

    /**
     * Public and read directly by getItemCount and binding, so edits show only after a notify
     * call.
     */
    public List<IncomeListBean.IncomeListData> records;

    OnRecordClickListener listener;

    public IncomeRecordAdapter(List<IncomeListBean.IncomeListData> records) {
        this.records = records;
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        IncomeRecordHolder incomeRecordHolder = new IncomeRecordHolder(view);
        return incomeRecordHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IncomeRecordHolder incomeRecordHolder = (IncomeRecordHolder) holder;
        // Position indexes records directly; each row reads the same entry three times.
        incomeRecordHolder.recordName.setText(records.get(position).getComm_name());
        incomeRecordHolder.recordNum.setText("+" + records.get(position).getIncome_num() + "元");
        incomeRecordHolder.recordTime.setText(records.get(position).getCreate_date());
        // A listener set after a row was bound reaches that row only when it is bound again.
        if (listener != null){
            holder.itemView.setOnClickListener(new IncomeRecordClickListener(this,holder));
        }

    }



    @Override
    public int getItemCount() {
        return records.size();
    }

    class IncomeRecordHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.record_name)
        TextView recordName;
        @InjectView(R.id.record_time)
        TextView recordTime;
        @InjectView(R.id.record_num)
        TextView recordNum;

        public IncomeRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnRecordClickListener{
        /**
         * Callback that receives the clicked view and a position.
         */
        void onItemClick(View v, int position);
    }
}
