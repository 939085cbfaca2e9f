/*
 * Supplies the rows of a filter chooser: every row renders the same source bitmap in a
 * GPUImageView with one FilterEffect applied and shows that effect's title. Rows are reused
 * through a FilterHolder kept in the view tag, and a new GPUImage filter is built from the effect
 * type through FilterUtils on each bind. selectedIndex is only stored and returned here; no row's
 * appearance depends on it in this adapter.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.FilterEffect;
import com.mirovio.xdt.utils.FilterUtils;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterAdapter extends BaseAdapter {

    Context context;
    private Bitmap sourceBitmap;
    /**
     * Starts at the first filter; the setter does not notify the list, so any redraw is left to
     * the caller.
     */
    private int selectedIndex = 0;
    List<FilterEffect> filters;

    public FilterAdapter(Context context, List<FilterEffect> filters, Bitmap sourceBitmap) {
        this.filters = filters;
        this.context = context;
        this.sourceBitmap = sourceBitmap;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bottom_filter, null);
            holder = new FilterHolder();
            holder.filterPreview = (GPUImageView) convertView.findViewById(R.id.small_filter);
            holder.filterName = (TextView) convertView.findViewById(R.id.filterName);
            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }
        FilterEffect filter = (FilterEffect) getItem(position);
        // The image and the filter are set on every bind, so a recycled row cannot keep the
        // preview of the effect it showed before.
        holder.filterPreview.setImage(sourceBitmap);
        holder.filterName.setText(filter.getTitle());
        jp.co.cyberagent.android.gpuimage.GPUImageFilter jpFilter = FilterUtils.createFilter(context, filter.getType());
        holder.filterPreview.setFilter(jpFilter);
        return convertView;
    }

    class FilterHolder {
        GPUImageView filterPreview;
        TextView filterName;
    }

}
