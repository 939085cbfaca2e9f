/*
 * Lays out album images as cards, each with a thumbnail whose width is half of the screen width
 * less 30 pixels, a price, a name, a creation date and a sale-status badge. getView reuses cards
 * through a holder stored in the view tag and requests the image from ImageLoader at the card's
 * exact pixel size. The badge shows only for a nonzero status and only when mode is not "r".
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirovio.xdt.R;
import com.mirovio.xdt.db.AlbumImage;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.QiniuImageUrl;
import com.mirovio.xdt.utils.ScreenUtils;

import java.util.List;

public class TidyAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read on every getView call, so changes to it show after the adapter is notified.
     */
    public List<AlbumImage> items;
    private String mode;

    public TidyAdapter(Context context, List<AlbumImage> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TidyViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new TidyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tidy, null);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.rl);
            viewHolder.imageView = (RoundedImageView) convertView.findViewById(R.id.item_tidy_image);
            viewHolder.infoLayout = (LinearLayout) convertView.findViewById(R.id.layout);
            viewHolder.remarkText = (TextView) convertView.findViewById(R.id.remark);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.create_date);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
            viewHolder.saleStatusView = (ImageView) convertView.findViewById(R.id.saleStatus);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TidyViewHolder) convertView.getTag();
        }

        // Example: a 1080-pixel screen gives (1080 - 30) / 2 = 525 wide and 525 * 1.5 = 787.5
        // tall, which the cast cuts to 787.
        int width = (ScreenUtils.getScreenWidth(context)-30)/2;
        int height = (int) (width * 1.5);
        viewHolder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        // The requested URL carries the view's width and height, and the same URL is stored as the
        // view tag.
        String imageUrl = QiniuImageUrl.appendWidthHeight(items.get(position).getImageUrl(), width, height);
        ImageLoader.getInstance().displayImage(imageUrl, viewHolder.imageView, ImageLoaderHelper.defaultOptions());
        viewHolder.imageView.setTag(imageUrl);
        viewHolder.remarkText.setText(String.valueOf(items.get(position).getComm_price_max()) + "元");
        viewHolder.nameText.setText(items.get(position).getImageName());
        // Shows the first ten characters of the create date, so that string must be at least ten
        // characters long.
        viewHolder.dateText.setText(items.get(position).getCreateDate().substring(0, 10));
        // mode must be non-null. Both branches set visibility, so a recycled card never keeps an
        // old badge.
        if (items.get(position).getStatus() != 0 && !mode.equals("r")) {
            viewHolder.saleStatusView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.saleStatusView.setVisibility(View.GONE);
        }

        return convertView;
    }

    class TidyViewHolder {
        RelativeLayout container;
        RoundedImageView imageView;
        LinearLayout infoLayout;
        TextView remarkText;
        TextView dateText;
        TextView nameText;
        ImageView saleStatusView;
    }
}
