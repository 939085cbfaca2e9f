/*
 * Shows a strip of filter previews, one bitmap and one filter name per row, and outlines the
 * selected one in red. The names come from BitmapFilter.getFilterNames() and are matched to
 * bitmaps by position. The row count is taken from the bitmap list, so that list must not be
 * longer than the names array. Every row gets a PuzzleFilterClickListener with its position.
 */
package com.mirovio.xdt.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.Ragnarok.BitmapFilter;

import com.mirovio.xdt.R;

import java.util.List;

public class PuzzleFilterAdapter extends RecyclerView.Adapter {

    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);
    }

    OnFilterSelectedListener listener;

    private List<Bitmap> bitmaps;
    private String filterNames[];
    /**
     * Position of the highlighted row; it starts at 0, so the first filter is highlighted until
     * this is changed.
     */
    private int selectedIndex = 0;

    public PuzzleFilterAdapter(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        // The names are fetched once, and the array index for each row is the same as its bitmap
        // index.
        filterNames = BitmapFilter.getFilterNames();
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is notified here, so the highlight moves only after the caller rebinds the affected
     * rows.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_filter, parent, false);
        return new PuzzleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PuzzleHolder viewHolder = (PuzzleHolder) holder;

        // position indexes both filterNames and bitmaps, so the two have to stay aligned.
        viewHolder.puzzleFilterName.setText(filterNames[position]);
        viewHolder.puzzleFilterImg.setImageBitmap(bitmaps.get(position));

        // Both branches set the colour, so a recycled row never keeps the red outline of a
        // previously selected filter.
        if (position == selectedIndex) {
            viewHolder.puzzleFilterLayout.setBackgroundColor(Color.RED);
        } else {
            viewHolder.puzzleFilterLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // The listener is built with the bind-time position and the adapter itself.
        viewHolder.itemView.setOnClickListener(new PuzzleFilterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    class PuzzleHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.puzzle_filter_layout)
        RelativeLayout puzzleFilterLayout;
        @InjectView(R.id.puzzle_filter_img)
        ImageView puzzleFilterImg;
        @InjectView(R.id.puzzle_filter_name)
        TextView puzzleFilterName;

        public PuzzleHolder(View view) {
            super(view);
            ButterKnife.inject(this, itemView);
        }
    }
}
