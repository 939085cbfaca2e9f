/*
 * Shows a fixed palette of ten colour swatches in a RecyclerView, each row drawn as a circular
 * image. The palette is a list of colour resource ids filled in the constructor. onBindViewHolder
 * passes the id at each position to setImageResource and attaches a FontColorClickListener built
 * with this adapter and that position. The row count is the list size, so the order of the adds in
 * the constructor fixes which colour appears at which position.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FontColorAdapter extends RecyclerView.Adapter {

    /**
     * Holds resource ids, not resolved colour values; index 0 is redCF and index 9 is lightRedF4.
     */
    List<Integer> colors = new ArrayList<Integer>();
    OnFontColorClickListener listener;

    public void setListener(OnFontColorClickListener listener) {
        this.listener = listener;
    }

    /**
     * Ten entries in display order; inserting or removing one shifts the position of every colour
     * after it.
     */
    public FontColorAdapter() {
        colors.add(R.color.redCF);
        colors.add(R.color.blue0A);
        colors.add(R.color.yellowDA);
        colors.add(R.color.gray87);
        colors.add(R.color.blue65);
        colors.add(R.color.purple67);
        colors.add(R.color.green1B);
        colors.add(R.color.lightpurpleA3);
        colors.add(R.color.lightGreenA4);
        colors.add(R.color.lightRedF4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_color, null, false);
        FontColorHolder fontColorHolder = new FontColorHolder(view);
        return fontColorHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontColorHolder fontColorHolder = (FontColorHolder) holder;
        fontColorHolder.cImgFontColor.setImageResource(colors.get(position));
        fontColorHolder.itemView.setOnClickListener(new FontColorClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class FontColorHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cImgFontColor)
        CircleImageView cImgFontColor;

        public FontColorHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnFontColorClickListener{
        /**
         * Reports a palette position, which indexes colors.
         */
        void onItemClick(int position);
    }
}
