/*
 * Shows index entries as cards in a RecyclerView, each with an image scaled to half the screen
 * width, a name and a popularity count. Each card slides in with an animation the first time its
 * position is reached in the forward direction. Its animation is cleared when its view leaves the
 * window. The Context used for the screen width is captured in onCreateViewHolder and read in
 * onBindViewHolder, so a holder is created before any bind. A click listener is attached only when
 * one has been registered.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.IndexBean;
import com.mirovio.xdt.utils.ColorUtils;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.QiniuImageUrl;
import com.mirovio.xdt.utils.ScreenUtils;

import java.util.List;

public class RecyclerCardAdapter extends RecyclerView.Adapter {
    public List<IndexBean.IndexData> items;

    /**
     * The highest position animated so far; it only increases, and -1 means nothing has been
     * animated yet.
     */
    private int lastAnimatedPosition = -1;

    OnItemClickListener listener;

    private android.content.Context context;

    public RecyclerCardAdapter(List<IndexBean.IndexData> items) {
        this.items = items;
    }

    // Only animate items that appear for the first time
    private void animateItem(View view, int position) {
        // Scrolling back to an earlier position shows no animation, because only positions beyond
        // the highest one animated so far qualify.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_bottom_in);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Clearing the animation here stops a card that leaves the window in the middle of its
     * slide-in from carrying that animation when its view is reused.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ItemViewHOlder viewHolder = (ItemViewHOlder) holder;
        viewHolder.cardView.clearAnimation();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored for the screen-width lookup in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclercard_item, parent, false);
        return new ItemViewHOlder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHOlder viewHolder = (ItemViewHOlder) holder;

        animateItem(viewHolder.cardView, position);

        String wikiKey = items.get(position).getWiki_url();
        float wikiWidth = items.get(position).getWidth();
        float wikiHeight = items.get(position).getHeight();

        // Scale the image to half the screen width, keeping its aspect ratio
        int temImgW = ScreenUtils.getScreenWidth(context) / 2;
        // Example: on a 1080 px wide screen temImgW is 540. A 1000×2000 image gives scale 0.54 and
        // temImgH 1080.
        float scale = temImgW / wikiWidth;
        int temImgH = (int) (wikiHeight * scale);

        viewHolder.temHot.setText(String.valueOf(items.get(position).getHot()));
        // Cap very tall images
        if (temImgH > temImgW * 3) {
            // With temImgW 540 the limit is 1620, so a 1000×4000 image (2160 tall) is capped to
            // (int)(1620 × 0.618) = 1001.
            temImgH = (int) (temImgW * 3 * 0.618);
        }
        viewHolder.itemImg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, temImgH));

        ((ItemViewHOlder) holder).itemImg.setBackgroundColor(Color.parseColor("#" + ColorUtils.getColorHex()));


        // With an empty key, neither the image nor the name is loaded for this row.
        if (!TextUtils.isEmpty(wikiKey)) {
            float ratio = 100;
            // With scale 0.54, the value passed as the thumbnail's first argument is 100 × 0.54 =
            // 54, along with the row height.
            String url = QiniuImageUrl.appendThumbnail(wikiKey, ratio * scale, temImgH);

            ImageLoader.getInstance().displayImage(url, viewHolder.itemImg, ImageLoaderHelper.defaultOptions());
            viewHolder.temName.setText(items.get(position).getTemplate_name());
        }

        // Rows bound before a listener is registered get no click handler until they are bound
        // again.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new RecyclerCardClickListener(this, viewHolder));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHOlder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_img)
        ImageView itemImg;
        @InjectView(R.id.cardview)
        CardView cardView;
        @InjectView(R.id.tv_goods_name)
        TextView temName;
        @InjectView(R.id.temHot)
        TextView temHot;

        public ItemViewHOlder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
