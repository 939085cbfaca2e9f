/*
 * Backs a grid for picking album images: each cell shows the image name and a height-sized
 * thumbnail, plus a tag icon when the image is selected and a cover overlay when it is selected in
 * edit mode. Selection lives not in the adapter but in the static ShareUtils.selectedFlags array,
 * indexed by the same positions as the image list, so that array needs at least as many entries as
 * there are images before the grid binds. toggleSelection and setEditMode redraw the grid;
 * setImages only swaps the list.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirovio.xdt.R;
import com.mirovio.xdt.db.AlbumImage;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.QiniuImageUrl;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.List;

public class ImageChooseAdapter extends BaseAdapter {

    private Context context;

    private List<AlbumImage> images;

    /**
     * Affects selected cells only: in edit mode they also show the cover overlay.
     */
    private boolean editMode = false;

    public ImageChooseAdapter(Context context, List<AlbumImage> images) {
        this.context = context;
        this.images = images;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setImages(List<AlbumImage> images) {
        // No redraw happens here, so callers call notifyDataSetChanged after swapping the list.
        this.images = images;
    }

    public void toggleSelection(int position) {
        // A negative position skips the flip but still redraws; toggling position 2 twice returns
        // its flag to where it started.
        if (position >= 0)
            ShareUtils.selectedFlags[position] = !ShareUtils.selectedFlags[position];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageChooseHolder holder;
        if (convertView == null) {
            holder = new ImageChooseHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_grid, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.choose_goods_name);
            holder.thumbnail = (RoundedImageView) convertView.findViewById(R.id.choose_imageView);
            holder.coverView = (ImageView) convertView.findViewById(R.id.chooseCoverImg);
            holder.tagView = (ImageView) convertView.findViewById(R.id.tvChooseTag);
            convertView.setTag(holder);
        } else {
            holder = (ImageChooseHolder) convertView.getTag();
        }
        holder.nameView.setText(images.get(position).getImageName());
        // Every branch sets both the tag and the cover, so a recycled cell never keeps the marks
        // of the image it showed before.
        if (ShareUtils.selectedFlags[position]) {
            holder.tagView.setVisibility(View.VISIBLE);
            if (editMode)
                holder.coverView.setVisibility(View.VISIBLE);
            else holder.coverView.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the tag's space in the layout, whereas the cover uses GONE and takes
            // no space.
            holder.tagView.setVisibility(View.INVISIBLE);
            holder.coverView.setVisibility(View.GONE);
        }

        String imageUrl = images.get(position).getImageUrl();
        // The thumbnail's layout height is appended to the URL so the fetched image matches the
        // cell size.
        int height = holder.thumbnail.getLayoutParams().height;
        ImageLoader.getInstance().displayImage(QiniuImageUrl.appendHeight(imageUrl, height),
                holder.thumbnail, ImageLoaderHelper.defaultOptions());
        return convertView;
    }

    private class ImageChooseHolder {
        TextView nameView;
        ImageView coverView;
        RoundedImageView thumbnail;
        ImageView tagView;
    }
}
