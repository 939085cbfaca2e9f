/*
 * Backs an album picker list: each row shows the album name, how many images it holds, a thumbnail
 * of its first image, and a highlight when its index equals selectedPosition. getView inflates a
 * row only when no recycled view is given, caches the child views in an AlbumHolder stored as the
 * view tag, and on every bind fetches the album's images through AlbumDao. Both the album list and
 * selectedPosition are public and are read at bind time, so callers change them and then call
 * notifyDataSetChanged for the rows to update.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirovio.xdt.R;
import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.db.AlbumBean;
import com.mirovio.xdt.db.AlbumImage;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.QiniuImageUrl;

import java.util.List;

public class AlbumListAdapter extends BaseAdapter {

    private Context context;

    public List<AlbumBean> albums;

    /**
     * Index of the highlighted row, starting at the first album; nothing bounds it, so a value
     * outside the list leaves every row unhighlighted.
     */
    public int selectedPosition = 0;

    public AlbumListAdapter(Context context, List<AlbumBean> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumHolder holder;
        // A null convertView means no recycled row exists, so the layout is inflated and its views
        // are looked up once; a recycled row takes the holder from its tag instead.
        if (convertView == null) {
            holder = new AlbumHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_list, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.list_item_bg);
            holder.thumbnail = (RoundedImageView) convertView.findViewById(R.id.choose_pic_roundimage);
            holder.nameView = (TextView) convertView.findViewById(R.id.choose_pic_name);
            holder.countView = (TextView) convertView.findViewById(R.id.choose_pic_num);
            convertView.setTag(holder);
        } else {
            holder = (AlbumHolder) convertView.getTag();
        }
        holder.nameView.setText(albums.get(position).getAlbumName());
        // The image lookup runs on every bind, so it repeats for each row that scrolls into view.
        List<AlbumImage> images = AlbumDao.getAlbumImages(albums.get(position).getAlbumId());
        // A null result and an empty result are treated alike, with a count of zero and the
        // default picture.
        if (images != null && images.size() > 0) {
            holder.countView.setText(images.size() + "张");
            String imageUrl = images.get(0).getImageUrl();
            // The thumbnail's layout height goes into appendHeight so the requested image is sized
            // for this view.
            int height = holder.thumbnail.getLayoutParams().height;
            ImageLoader.getInstance().displayImage(QiniuImageUrl.appendHeight(imageUrl, height),
                    holder.thumbnail, ImageLoaderHelper.defaultOptions());
        } else {
            holder.countView.setText("0张");
            ImageLoaderHelper.displayResource(R.mipmap.default_img, holder.thumbnail);
        }

        // Both branches set a color, so a recycled row never keeps the highlight of the album it
        // showed before.
        if (selectedPosition == position)
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.title));
        else
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.grayE7));
        return convertView;
    }

    private class AlbumHolder {
        LinearLayout container;
        RoundedImageView thumbnail;
        TextView nameView;
        TextView countView;
    }

}
