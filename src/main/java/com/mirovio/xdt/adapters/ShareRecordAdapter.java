/*
 * Lists share records as RecyclerView rows, each with an avatar loaded through ImageLoader, a name
 * and a date. onCreateViewHolder inflates item_share_record into a ShareRecordHolder that
 * ButterKnife fills, and onBindViewHolder reads the record at the row's position. setRecords only
 * swaps the list reference, so the caller has to refresh the adapter afterwards.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.ShareRecordBean;
import com.mirovio.xdt.utils.ImageLoaderHelper;

import java.util.List;

public class ShareRecordAdapter extends RecyclerView.Adapter {
    private List<ShareRecordBean.ShareRecordData> records;

    public ShareRecordAdapter(List<ShareRecordBean.ShareRecordData> records) {
        this.records = records;
    }

    public void setRecords(List<ShareRecordBean.ShareRecordData> records) {
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_record, parent, false);
        return new ShareRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareRecordHolder viewHolder = (ShareRecordHolder) holder;
        // The avatar URL is passed straight to ImageLoader with the shared default options.
        ImageLoader.getInstance().displayImage(records.get(position).getIcon_url(), viewHolder.headImage, ImageLoaderHelper.defaultOptions());
        viewHolder.reciverName.setText(records.get(position).getShared_name());
        // Show only the date part of the timestamp
        String substring = records.get(position).getShared_date().substring(0, 10);
        // The shown date is the first ten characters of shared_date, so that value must hold at
        // least ten characters or substring throws.
        viewHolder.reciverTime.setText(substring);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ShareRecordHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.reciverHeadImage)
        ImageView headImage;
        @InjectView(R.id.reciverName)
        TextView reciverName;
        @InjectView(R.id.reciverTime)
        TextView reciverTime;

        public ShareRecordHolder(View view) {
            super(view);
            ButterKnife.inject(this, itemView);
        }
    }
}
