/*
 * Shows album rows in a RecyclerView: a cover, a name with an optional origin suffix, a creation
 * date, and up to six thumbnails laid out in two rows, or a placeholder when the album has no
 * pictures. onCreateViewHolder captures the parent's context, which later binding and
 * showSharePopup use for dimensions and inflation. onBindViewHolder fills the row and attaches
 * small listener classes built with this adapter plus the holder or position. The options listener
 * leads to showSharePopup, which anchors a share menu beside the tapped view. Item clicks go to
 * the host only when an AlbumItemClickListener has been set.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareListener;
import com.mirovio.xdt.R;
import com.mirovio.xdt.db.AlbumBean;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.QiniuImageUrl;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    AlbumItemClickListener listener;
    /**
     * Handler and share listener are built with this adapter, so callbacks they receive can reach
     * its state.
     */
    Handler handler = new AlbumHandler(this);
    List<AlbumBean> albums;
    int selectedPosition;
    UMShareListener shareListener = new AlbumShareListener(this);
    /**
     * Overwritten on every bind, so it only refers to the most recently bound row, not to any
     * particular position.
     */
    private AlbumHolder albumHolder;

    public AlbumAdapter(List<AlbumBean> albums) {
        this.albums = albums;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller still has to call
     * a notify method before rows redraw.
     */
    public void setAlbums(List<AlbumBean> albums) {
        this.albums = albums;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stored for later binds and for showSharePopup; RecyclerView creates a holder before
        // binding it, so context is set before use.
        context = viewGroup.getContext();
        // Inflated against the parent without attaching, so the inflater applies the item root's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_album, viewGroup, false);
        RecyclerView.ViewHolder holder = new AlbumHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.albumHolder = (AlbumHolder) holder;
        String wikiUrl = albums.get(position).getWiki_url();
        if (!TextUtils.isEmpty(wikiUrl)) {
            // getDimension returns pixels for the device, and that width is appended to the image
            // URL by QiniuImageUrl.appendWidth so a scaled image is requested.
            int dimension = (int) context.getResources().getDimension(R.dimen.x70);
            String imageUrl = QiniuImageUrl.appendWidth(wikiUrl, dimension);
            ImageLoader.getInstance().displayImage(imageUrl, albumHolder.ablumImage, ImageLoaderHelper.defaultOptions());
        } else {
            albumHolder.ablumImage.setImageResource(R.mipmap.album_default);
        }

        String albumOrigin = albums.get(position).getAlbum_origin();
        if (!TextUtils.isEmpty(albumOrigin)) {
            // A non-empty origin is appended in parentheses, e.g. name Trip with origin Team shows
            // "Trip(分享自Team)".
            albumHolder.albumName.setText(albums.get(position).getAlbumName() + "(分享自" + albumOrigin + ")");
        } else {
            albumHolder.albumName.setText(albums.get(position).getAlbumName());
        }
        albumHolder.albumCreateTime.setText(albums.get(position).getCreateDate());
        String pics = albums.get(position).getPics();
        if (pics != null && pics.length() > 0) {
            albumHolder.albimNoImage.setVisibility(View.GONE);
            // a recycled holder may have had them hidden for an empty album
            albumHolder.albumShare.setVisibility(View.VISIBLE);
            albumHolder.picLine1.setVisibility(View.VISIBLE);
            albumHolder.picLine2.setVisibility(View.VISIBLE);
            // String.split drops trailing empty entries but keeps inner ones. For example,
            // "a.jpg,,b.jpg" gives three entries: pic1 and pic3 load images, pic2 is cleared, and
            // pic4 to pic6 are hidden by the loop below.
            String[] picUrls = pics.split(",");
            int imageCount = picUrls.length;
            for (int i = 0; i < imageCount; i++) {
                ImageView pictureView = albumHolder.pictureViews.get(i);
                pictureView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(picUrls[i])) {
                    int size = (int) context.getResources().getDimension(R.dimen.x70);
                    String imageUrl = QiniuImageUrl.appendWidth(picUrls[i], size);
                    ImageLoader.getInstance().displayImage(imageUrl, pictureView, ImageLoaderHelper.defaultOptions());
                } else {
                    // Cancels any load still pending on this recycled view, so an earlier row's
                    // image cannot land in it after it is cleared.
                    ImageLoader.getInstance().cancelDisplayTask(pictureView);
                    pictureView.setImageDrawable(null);
                }
            }
            // Hides the remaining slots up to the six picture views, so a recycled holder does not
            // show thumbnails from a fuller album.
            for (int i = imageCount; i < 6; i++) {
                ImageView pictureView = albumHolder.pictureViews.get(i);
                pictureView.setVisibility(View.GONE);
            }
        } else {
            // Empty album: the share option and all six thumbnails are hidden, and the placeholder
            // image is shown.
            albumHolder.albumShare.setVisibility(View.GONE);
            for (int i = 0; i < 6; i++) {
                ImageView pictureView = albumHolder.pictureViews.get(i);
                pictureView.setVisibility(View.GONE);
                albumHolder.albimNoImage.setVisibility(View.VISIBLE);
            }
        }

        // For null or empty pics, the two picture rows are hidden and the placeholder shown; the
        // non-empty branch above re-shows the rows for recycled holders.
        if (pics == null || pics.length() == 0) {
            albumHolder.picLine1.setVisibility(View.GONE);
            albumHolder.picLine2.setVisibility(View.GONE);
            albumHolder.albimNoImage.setVisibility(View.VISIBLE);
        }

        if (listener != null) {
            // Fresh listeners replace any from the holder's previous row. They receive the holder
            // rather than a fixed position.
            albumHolder.itemView.setOnClickListener(new AlbumHolderClickListener(this, holder));
            albumHolder.itemView.setOnLongClickListener(new AlbumItemLongClickListener(this, holder));
        }
        // These two listeners capture the position at bind time.
        albumHolder.albumName.setOnClickListener(new AlbumRenameClickListener(this, position));
        albumHolder.albumShare.setOnClickListener(new AlbumOptionsClickListener(this, position));
    }

    /**
     * Inflates the share menu with no parent, then wires both entries to close the same popup and
     * act on the given position.
     */
    void showSharePopup(View v, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_share, null, false);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView wxShare = (TextView) view.findViewById(R.id.shareWechat);
        TextView wxShare2 = (TextView) view.findViewById(R.id.checkShareRecord);

        wxShare.setOnClickListener(new AlbumShareClickListener(this, position, popupWindow));
        wxShare2.setOnClickListener(new ShareRecordClickListener(this, position, popupWindow));

        // A focusable popup with a transparent, non-null background is dismissed by a touch
        // outside it or by the back key.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Measured with unspecified specs, so its natural width is known before it is shown.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int wL = view.getMeasuredWidth();
        // showAsDropDown places the popup at the anchor's bottom-left, so these offsets move it
        // left by its own width and up by the anchor's height. For example, a 200px-wide popup
        // beside a 40px-tall anchor ends with its top-right corner at the anchor's top-left.
        popupWindow.showAsDropDown(v, -wL, -v.getHeight());
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public void setOnItemClickListener(AlbumItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks for taps and long presses on a whole album row.
     */
    public interface AlbumItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * pictureViews keeps pic1 to pic6 in order, so index i of the split URL list maps to pic(i+1).
     */
    class AlbumHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.album_image)
        RoundedImageView ablumImage;
        @InjectView(R.id.album_name)
        TextView albumName;
        @InjectView(R.id.album_share)
        TextView albumShare;
        @InjectView(R.id.album_create_time)
        TextView albumCreateTime;
        @InjectView(R.id.pic1)
        ImageView pic1;
        @InjectView(R.id.pic2)
        ImageView pic2;
        @InjectView(R.id.pic3)
        ImageView pic3;
        @InjectView(R.id.pic4)
        ImageView pic4;
        @InjectView(R.id.pic5)
        ImageView pic5;
        @InjectView(R.id.pic6)
        ImageView pic6;
        @InjectView(R.id.album_no_image)
        ImageView albimNoImage;
        @InjectView(R.id.pic_line1)
        LinearLayout picLine1;
        @InjectView(R.id.pic_line2)
        LinearLayout picLine2;
        List<ImageView> pictureViews = new ArrayList<>();

        public AlbumHolder(View view) {
            super(view);
            // Must run before the list is filled; otherwise null fields would be added to
            // pictureViews.
            ButterKnife.inject(this, view);
            pictureViews.add(pic1);
            pictureViews.add(pic2);
            pictureViews.add(pic3);
            pictureViews.add(pic4);
            pictureViews.add(pic5);
            pictureViews.add(pic6);
        }
    }
}
