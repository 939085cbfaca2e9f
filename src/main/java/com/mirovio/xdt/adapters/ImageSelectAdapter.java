/*
 * Shows picked local images in a RecyclerView, each as a SelectItem whose image view and delete
 * button the holder keeps. onBindViewHolder loads the file at the item's path through Glide with a
 * placeholder and center crop. When a listener is set, it attaches separate click listeners to the
 * image and the delete button, and both report the bound position.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.ImageBean;
import com.mirovio.xdt.views.widget.SelectItem;

import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter {

    public interface ImageItemListener {
        void onItemClick(int position);
    }

    ImageItemListener listener;
    private Context context;
    private List<ImageBean> imageList;

    public void setListener(ImageItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((ImageSelectHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    public ImageSelectAdapter(Context context, List<ImageBean> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    public ImageSelectHolder createItemHolder(ViewGroup parent, int viewType) {
        // Views come from SelectItem rather than a layout, and parent is not used.
        View item = new SelectItem(context);
        ImageSelectHolder holder = new ImageSelectHolder(item);
        holder.imageView = ((SelectItem)item).getImageView();
        holder.selectButton = ((SelectItem)item).getDeleteButton();
        return holder;
    }

    public void bindItemHolder(ImageSelectHolder holder, int position) {

        com.bumptech.glide.Glide.with(context).load("file://"+imageList.get(position).path).placeholder(R.mipmap.pictures_no).centerCrop().into(holder.imageView);
        // Without a listener, no click handlers are set on this bind.
        if (listener != null) {
            holder.imageView.setOnClickListener(new ImageSelectClickListener(this, position));
            holder.selectButton.setOnClickListener(new ImageDeleteClickListener(this, position));
        }
    }

    /**
     * Ids equal positions, so they are not stable when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ImageSelectHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView selectButton;

        public ImageSelectHolder(View itemView) {
            super(itemView);

        }
    }
}
