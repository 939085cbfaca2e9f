/*
 * Backs an alphabetically grouped name list in a ListView. Each row shows a name and, when it is
 * the first row of its letter group, a header with the group's sort letters. The SectionIndexer
 * methods do the grouping: getSectionForPosition turns a row into the char code of its first sort
 * letter, and getPositionForSection scans from the top for the first row whose upper-cased first
 * letter matches. The list must be sorted so that each group is contiguous, since only the first
 * matching row shows a header.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.SortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> sortModels = null;
    private Context context;

    public SortAdapter(Context context, List<SortModel> sortModels) {
        this.context = context;
        this.sortModels = sortModels;
    }

    /**
     * Swaps the list and redraws at once.
     */
    public void setSortModels(List<SortModel> sortModels){
        this.sortModels = sortModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.sortModels.size();
    }

    @Override
    public Object getItem(int position) {
        return sortModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SortViewHolder viewHolder;
        final SortModel mContent = sortModels.get(position);
        if (convertView == null) {
            viewHolder = new SortViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item, null);
            viewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.title);
            viewHolder.catalogView = (TextView) convertView
                    .findViewById(R.id.catalog);
            // 设置视图标志
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SortViewHolder) convertView.getTag();
        }

        int section = getSectionForPosition(position);

        // Example: with sort letters A, A, B, the section for row 1 is 'A' (65), whose first row
        // is 0, so row 1 hides its header while rows 0 and 2 show theirs.
        if (position == getPositionForSection(section)) {
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(mContent.getSortLetters());
        } else {
            viewHolder.catalogView.setVisibility(View.GONE);
        }

        viewHolder.titleView.setText(this.sortModels.get(position).getName());

        return convertView;

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Each item's sort letters must be non-empty. The section number is the char code, so 'A'
        // gives 65.
        return sortModels.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = sortModels.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        // -1 means no row has that letter.
        return -1;
    }

    private String toSectionLetter(String name) {
        String letter = name.trim().substring(0, 1).toUpperCase();
        if (!letter.matches("[A-Z]")) {
            letter = "#";
        }
        return letter;
    }

    static final class SortViewHolder {
        TextView titleView;
        TextView catalogView;
    }
}
