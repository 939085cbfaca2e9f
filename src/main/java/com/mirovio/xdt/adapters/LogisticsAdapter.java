/*
 * Builds the rows of a logistics timeline for a ListView from a list of tracking entries. Each row
 * shows a status text, a time, a state icon, and line segments above and below the icon. getView
 * reuses rows through a holder stored in the view tag. It picks the icon and line visibility from
 * the row's place in the list, so the first row looks different and the first and last rows cut
 * the line off at the ends.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.LogisticsInfoBean;

import java.util.List;

public class LogisticsAdapter extends BaseAdapter{

    private Context context;
    private List<LogisticsInfoBean.InfoResult.LogisticsList> logisticsList;

    public LogisticsAdapter(Context context, List<LogisticsInfoBean.InfoResult.LogisticsList> list){
        this.context = context;
        this.logisticsList = list;
    }

    /**
     * Only swaps the list reference, so callers must call notifyDataSetChanged to redraw.
     */
    public void setLogisticsList(List<LogisticsInfoBean.InfoResult.LogisticsList> logisticsList){
        this.logisticsList = logisticsList;
    }

    @Override
    public int getCount() {
        return logisticsList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LogisticsViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new LogisticsViewHolder();
            // Inflated with a null parent, so layout_* attributes on the root of item_logistics
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics,null);
            viewHolder.lineTop = (ImageView) convertView.findViewById(R.id.line_top);
            viewHolder.lineBottom = (ImageView) convertView.findViewById(R.id.line_bottom);
            viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.logistics_state);
            viewHolder.locationText = (TextView) convertView.findViewById(R.id.logistics_location);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.logistics_time);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (LogisticsViewHolder) convertView.getTag();
        }

        viewHolder.locationText.setText(logisticsList.get(position).getStatus());
        viewHolder.timeText.setText(logisticsList.get(position).getTime());

        // Example with three entries: row 0 gets circle01 and no top line, rows 1 and 2 get
        // circle02 and a top line, and only row 2 hides the bottom line.
        if(position==0){
            // Both branches set every view they touch, so a recycled row never keeps the icon or
            // line state of its earlier position.
            viewHolder.stateIcon.setBackground(context.getResources().getDrawable(R.mipmap.circle01));
            viewHolder.lineTop.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.stateIcon.setBackground(context.getResources().getDrawable(R.mipmap.circle02));
            viewHolder.lineTop.setVisibility(View.VISIBLE);
        }

        // The last row hides the line below its icon. This runs after the first-row check, so with
        // a single item the icon keeps circle01.
        if(position == logisticsList.size()-1){
            viewHolder.stateIcon.setBackground(context.getResources().getDrawable(position == 0 ? R.mipmap.circle01 : R.mipmap.circle02));
            viewHolder.lineBottom.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.lineBottom.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class LogisticsViewHolder{
        ImageView lineTop;
        ImageView lineBottom;
        ImageView stateIcon;
        TextView locationText;
        TextView timeText;
    }
}
