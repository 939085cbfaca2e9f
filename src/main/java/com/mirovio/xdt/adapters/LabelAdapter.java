/*
 * Shows a RecyclerView list of label images, one row per drawable resource id in the given array,
 * in array order. Row taps go through a HolderClickListener built from this adapter and the row's
 * holder.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirovio.xdt.R;

public class LabelAdapter extends RecyclerView.Adapter {

    private int[] imageResIds;
    /**
     * Rows bound while this is null get no click handler, so set it before the list is first
     * shown.
     */
    OnItemClickListener listener;

    public LabelAdapter(int[] imageResIds) {
        this.imageResIds = imageResIds;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
        LabelHolder holder = new LabelHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelHolder labelHolder = (LabelHolder) holder;
        labelHolder.labelImage.setImageResource(imageResIds[position]);

        if (listener != null) {
            holder.itemView.setOnClickListener(new HolderClickListener(this, labelHolder));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the array, so an empty array shows no rows.
        return imageResIds.length;
    }

    class LabelHolder extends RecyclerView.ViewHolder {

        private ImageView labelImage;

        public LabelHolder(View itemView) {
            super(itemView);
            labelImage = (ImageView) itemView.findViewById(R.id.label_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
