/*
 * Lists font sizes from the fontSize string array resource, each row showing the value with a px
 * suffix. At most one row is highlighted: the row whose index equals selectedPosition gets the
 * title colour, and every other row is coloured black. Every row gets a FontSizeClickListener for
 * its position. setSelectedPosition only stores the index, so the caller must notify the adapter
 * before the colours change on screen.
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
import com.mirovio.xdt.app.XdtApplication;

public class FontSizeAdapter extends RecyclerView.Adapter {

    String[] sizes;

    /**
     * Any value outside 0 to sizes.length - 1, such as this default, highlights no row.
     */
    private int selectedPosition = -1;

    public FontSizeAdapter(Context context) {
        // Read once here; an entry "16" is later shown as "16px".
        this.sizes = context.getResources().getStringArray(R.array.fontSize);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    OnFontSizeClickListener listener;

    public void setListener(OnFontSizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_size,parent,false);
        FontSizeHolder fontSizeHolder = new FontSizeHolder(itemView);
        return fontSizeHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontSizeHolder fontSizeHolder = (FontSizeHolder) holder;

        fontSizeHolder.txtFontSize.setText(sizes[position] + "px");
        // Both branches set a colour, so a reused holder never keeps a stale highlight.
        if(selectedPosition == position){
            // Colours are resolved through the application context's resources, not the parent's
            // context.
            fontSizeHolder.txtFontSize.setTextColor(XdtApplication.getAppContext().getResources().getColor(R.color.title));
        }else {
            fontSizeHolder.txtFontSize.setTextColor(XdtApplication.getAppContext().getResources().getColor(R.color.black));
        }
        fontSizeHolder.itemView.setOnClickListener(new FontSizeClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return sizes.length;
    }

    class FontSizeHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.txtFontSize)
        TextView txtFontSize;

        public FontSizeHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnFontSizeClickListener{
        /**
         * Receives the size string and its position.
         */
        void onItemClick(String size,int position);
    }
}
