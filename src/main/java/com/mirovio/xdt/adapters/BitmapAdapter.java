/*
 * Shows a list of in-memory Bitmaps as small thumbnails in a RecyclerView and reports taps by
 * position to an optional BitmapItemListener. onCreateViewHolder builds each item in code rather
 * than from a layout. onBindViewHolder sets the bitmap and, when a listener is set, attaches a
 * BitmapClickListener that holds the bound position. The passed list is kept by reference, so
 * changes to it show only after the adapter is notified.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mirovio.xdt.utils.DensityUtils;

import java.util.List;

public class BitmapAdapter extends RecyclerView.Adapter {

    public interface BitmapItemListener {
        void onItemClick(int position);
    }

    /**
     * Package-private so BitmapClickListener can call it; while it is null, thumbnails get no
     * click handler.
     */
    BitmapItemListener listener;
    private Context context;
    private List<Bitmap> bitmaps;

    public void setListener(BitmapItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((BitmapHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    public BitmapAdapter(Context context, List<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    public BitmapHolder createItemHolder(ViewGroup parent, int viewType) {
        RelativeLayout layout = new RelativeLayout(context);
        // Each thumbnail is 45 by 60 dp. The LinearLayout params only carry that size into the
        // RelativeLayout params copied from them.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DensityUtils.dipToPx(context, 45f), DensityUtils.dipToPx(context, 60f));
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(params1);
        params2.setMargins(DensityUtils.dipToPx(context, 10f), DensityUtils.dipToPx(context, 5f), DensityUtils.dipToPx(context, 10f), DensityUtils.dipToPx(context, 5f));
        ImageView imageView = new ImageView(context);
        layout.addView(imageView,params2);

        BitmapHolder holder = new BitmapHolder(layout);
        holder.imageView = imageView;
        holder.imageView.setPadding(DensityUtils.dipToPx(context, 1f), DensityUtils.dipToPx(context, 1f), DensityUtils.dipToPx(context, 1f), DensityUtils.dipToPx(context, 1f));

        return holder;
    }

    public void bindItemHolder(BitmapHolder holder, int position) {
        holder.imageView.setImageBitmap(bitmaps.get(position));
        // The listener must be set before binding; thumbnails bound earlier get no click handler
        // until they bind again.
        if (listener != null) {
            holder.imageView.setOnClickListener(new BitmapClickListener(this, position));

        }
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    /**
     * Its image view is assigned by createItemHolder after construction, not looked up in a
     * layout.
     */
    public static class BitmapHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public BitmapHolder(View itemView) {
            super(itemView);

        }
    }
}
