/*
 * Shows a RecyclerView list of names taken from CommNameData entries, one row per entry, each
 * inflated from item_drop_view. A row gets a CommNameClickListener, built with this adapter and
 * the row's position, only if setListener was called before the row was bound. Both the row count
 * and the bound text read the current contents of the public commNames list.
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
import com.mirovio.xdt.modle.CommNameBean;

import java.util.List;

public class CommNameAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable, so callers can change it directly; rows refresh only after a notify call
     * on the adapter.
     */
    public List<CommNameBean.CommNameData> commNames;

    OnCommNameClickListener listener;

    public CommNameAdapter(List<CommNameBean.CommNameData> commNames) {
        this.commNames = commNames;
    }

    public void setListener(OnCommNameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drop_view,parent,false);
        CommHolder commHolder = new CommHolder(view);
        return commHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommHolder commHolder = (CommHolder) holder;
        // The position maps straight to the list index, with no header offset.
        commHolder.commName.setText(commNames.get(position).getName());
        if(listener != null){
            commHolder.itemView.setOnClickListener(new CommNameClickListener(this,position));
        }
    }

    @Override
    public int getItemCount() {
        return commNames.size();
    }

    class CommHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.comm_name)
        TextView commName;

        public CommHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnCommNameClickListener{
        /**
         * Receives a name string rather than a position.
         */
        void onItemClick(String clickName);
    }
}
