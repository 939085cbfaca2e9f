/*
 * Lists account entries as RecyclerView rows, each showing a remark, a signed amount, a date and
 * an optional status note. The text and colours depend on each entry's type string and status
 * string. init has to supply a Context before rows of type "0", "1" or "10" are bound, because
 * their colours are read through it. Every row gets a PaymentDetailClickListener built from this
 * adapter and the row's position.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.PayDetailBean;

import java.util.List;

public class PaymentDetailAdapter extends RecyclerView.Adapter {
    /**
     * Set only by init, not by the constructor; colour lookups in onBindViewHolder depend on it.
     */
    private Context context;
    List<PayDetailBean.PayDetailData> payDetails;
    OnItemClickListener listener;

    /**
     * Must be called before the first bind, because onBindViewHolder reads colours from context.
     */
    public void init(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(PayDetailBean.PayDetailData item);
    }

    public PaymentDetailAdapter(List<PayDetailBean.PayDetailData> payDetails) {
        this.payDetails = payDetails;
    }

    /**
     * Replaces the reference without notifying, so the caller must refresh the adapter afterwards.
     */
    public void setPayDetails(List<PayDetailBean.PayDetailData> payDetails) {
        this.payDetails = payDetails;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_detail, parent, false);
        return new PaymentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentHolder paymentHolder = (PaymentHolder) holder;
        // type and status are compared with equals as strings, so neither may be null.
        String type = payDetails.get(position).getType();
        String payStatus = payDetails.get(position).getStatus();
        paymentHolder.paymentTime.setText(payDetails.get(position).getCreate_date());
        // For type "0", the amount is shown with a leading "+" in the title colour. A status of
        // "0" adds a red note, and any other status clears the note.
        if (type.equals("0")) {
            if (payStatus.equals("0")) {
                paymentHolder.paymentName.setText(payDetails.get(position).getRemark());
                paymentHolder.paymentStatus.setText("(未发货)");
                paymentHolder.paymentStatus.setTextColor(context.getResources().getColor(R.color.textRed));
            } else {
                paymentHolder.paymentName.setText(payDetails.get(position).getRemark());
                paymentHolder.paymentStatus.setText("");
            }
            paymentHolder.paymentSum.setTextColor(context.getResources().getColor(R.color.title));
            paymentHolder.paymentSum.setText("+" + payDetails.get(position).getSum());
        } else if (type.equals("1")) {
            // For type "1", the amount is shown with a leading "-" in red. A status of "1" adds a
            // note in black80, and any other status clears the note.
            if (payStatus.equals("1")) {
                paymentHolder.paymentName.setText(payDetails.get(position).getRemark());
                paymentHolder.paymentStatus.setText("(审批中)");
                paymentHolder.paymentStatus.setTextColor(context.getResources().getColor(R.color.black80));
            } else {
                paymentHolder.paymentName.setText(payDetails.get(position).getRemark());
                paymentHolder.paymentStatus.setText("");
            }
            paymentHolder.paymentSum.setTextColor(context.getResources().getColor(R.color.textRed));
            paymentHolder.paymentSum.setText("-" + payDetails.get(position).getSum());
        } else if (type.equals("10")) {
            paymentHolder.paymentName.setText(payDetails.get(position).getRemark());
            paymentHolder.paymentStatus.setText("(系统红包赠送)");
            paymentHolder.paymentSum.setTextColor(context.getResources().getColor(R.color.textRed));
            paymentHolder.paymentSum.setText("+" + payDetails.get(position).getSum());
        }
        // The listener receives the position as it was at bind time, so it refers to the right
        // entry only while the list is not reordered without rebinding.
        paymentHolder.itemView.setOnClickListener(new PaymentDetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return payDetails.size();
    }

    class PaymentHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.paymentName)
        TextView paymentName;

        @InjectView(R.id.paymentSum)
        TextView paymentSum;

        @InjectView(R.id.paymentTime)
        TextView paymentTime;

        @InjectView(R.id.paymentStatus)
        TextView paymentStatus;

        public PaymentHolder(View view) {
            super(view);
            ButterKnife.inject(this, itemView);
        }
    }
}
