/*
 * Feeds a RecyclerView grid of images in which adapter position 0 is a fixed camera tile and every
 * later position p shows imageList entry p-1, loaded from its file path. Selection state is kept
 * outside the adapter in the shared array ShareUtils.selectedFlags, indexed by adapter position.
 * onBindViewHolder reads that array to show or hide the tag overlay, and toggleSelected flips one
 * entry and then rebinds that row. Clicks go to an AllPicClickListener built with this adapter and
 * the position, but only after setListener has supplied a listener.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.ImageBean;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.List;

public class AllPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ImageBean> imageList;

    OnPicClickListener listener;

    public void setListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    public AllPicAdapter(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * Replaces the list and rebinds every row; getItemCount follows the new size at once.
     */
    public void setImages(List<ImageBean> imageList){
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout_ attributes apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_pic,parent,false);
        AllImgViewHolder allImgViewHolder = new AllImgViewHolder(itemView);
        return allImgViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllImgViewHolder allImgViewHolder = (AllImgViewHolder) holder;
        // the first item is the camera entry, images start at position 1
        if (position == 0){
            ImageLoaderHelper.displayResource(R.drawable.ic_camera_switch_back,allImgViewHolder.itemAllImg);
            allImgViewHolder.itemTagImg.setVisibility(View.GONE);
        }else {
            // Shifts by one for the camera tile, so position 3 reads imageList index 2.
            ImageBean bean = imageList.get(position - 1);
            // Stores the adapter position, not the list index, on the bean: the bean at index 2
            // records 3.
            bean.setPosition(position);
            ImageLoaderHelper.displayFile(bean.getPath(),allImgViewHolder.itemAllImg);
            // With no flags array, the tag keeps whatever visibility the reused holder last had.
            if (ShareUtils.selectedFlags != null){
                // Indexed by adapter position, so the array needs at least imageList.size() + 1
                // entries.
                if (ShareUtils.selectedFlags[position]){
                    allImgViewHolder.itemTagImg.setVisibility(View.VISIBLE);
                }else {
                    allImgViewHolder.itemTagImg.setVisibility(View.GONE);
                }
            }
        }
        // A listener set after a row was bound reaches that row only when it is bound again.
        if(listener != null){
            allImgViewHolder.itemAllImg.setOnClickListener(new AllPicClickListener(this,position));
        }

    }
    /**
     * For a non-negative position this needs ShareUtils.selectedFlags to be non-null. A negative
     * position skips the flip but still calls notifyItemChanged.
     */
    public void toggleSelected(int positon){
        if (positon >=0){
            ShareUtils.selectedFlags[positon] = !ShareUtils.selectedFlags[positon];
        }
        notifyItemChanged(positon);

    }


    /**
     * Returns the position itself as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the camera tile, so an empty list still shows one item.
        return imageList.size() + 1;
    }

    class AllImgViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_all_img)
        ImageView itemAllImg;
        @InjectView(R.id.item_all_img_tag)
        ImageView itemTagImg;

        public AllImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnPicClickListener{
        void onPicClick(int position);
    }
}
