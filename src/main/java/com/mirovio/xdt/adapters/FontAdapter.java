/*
 * Lists fonts in a RecyclerView. Each row is labelled with the prefix 字体 plus a name from
 * fontNames and is drawn in the matching typeface from FontUtils.getTypefaces(). The row count
 * comes from the typeface list while the labels come from the name array, both read at the same
 * index, so there must be at least as many names as typefaces. Every row gets a FontClickListener
 * for its position whether or not a listener is set.
 */
package com.mirovio.xdt.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.FontUtils;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter{

    private String[] fontNames;

    OnFontClickListener listener;

    public void setListener(OnFontClickListener listener) {
        this.listener = listener;
    }

    public FontAdapter(String[] fontNames) {
        this.fontNames = fontNames;
        // Fetched once at construction; this list, not fontNames, decides getItemCount.
        typefaces = FontUtils.getTypefaces();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txt_font,parent,false);
        TxtFontHolder txtFontHolder = new TxtFontHolder(itemView);
        return txtFontHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TxtFontHolder txtFontHolder = (TxtFontHolder) holder;
        txtFontHolder.fontDis.setText("字体" + fontNames[position]);
        txtFontHolder.fontDis.setTypeface(typefaces.get(position));

        txtFontHolder.itemView.setOnClickListener(new FontClickListener(this,position));

    }

    @Override
    public int getItemCount() {
        return typefaces.size();
    }

    class TxtFontHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvFontDis)
        TextView fontDis;

        public TxtFontHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Read at the same index as fontNames in onBindViewHolder.
     */
    List<Typeface> typefaces;



    public interface OnFontClickListener{
        /**
         * Callback that receives both the position and its typeface.
         */
        void onFontClick(int position,Typeface typeface);
    }
}
