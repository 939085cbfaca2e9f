/*
 * Shows CommListData rows in a RecyclerView: name, first-spec price, sales count and stock,
 * creation date, and a height-scaled icon. A single adapter-wide state sets the mode for every
 * row: with 0 the row offers preview, popularize and a 下架 button, and with any other value it
 * offers a 发布 button and a more icon, plus a row click when a state listener is set. Taps are
 * handed to small listener classes built with this adapter and the row's position or holder.
 * changeCommState sends a status change through CommApi. The three optional host listeners are set
 * through setters and may stay null.
 */
package com.mirovio.xdt.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.CommApi;
import com.mirovio.xdt.modle.CommListBean;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.QiniuImageUrl;

import java.util.List;

public class AllCommAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 全部商品
     */
    public List<CommListBean.CommListData> commList;
    /**
     * 0：上架 1：下架
     */
    public int state;
    /**
     * Supplied by the constructor and used for dimension lookups and the status API call.
     */
    Context context;
    StateChangeListener stateListener;
    ShareResultListener shareListener;
    PopularizeClickListener popularizeListener;

    public AllCommAdapter(Context context, List<CommListBean.CommListData> commList, int state) {
        this.context = context;
        this.commList = commList;
        this.state = state;

    }


    public void setStateListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    public void setShareListener(ShareResultListener listener) {
        this.shareListener = listener;
    }

    public void setPopularizeListener(PopularizeClickListener listener) {
        this.popularizeListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the inflater applies the item root's
        // layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_comm, viewGroup, false);
        RecyclerView.ViewHolder holder = new AllCommHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AllCommHolder allCommHolder = (AllCommHolder) holder;
        // State 0 gets the 下架 action with preview and popularize visible; every other state value
        // gets the 发布 action with the more icon instead.
        if (state == 0) {
            allCommHolder.btnChangeState.setText("下架");
            allCommHolder.commListMore.setVisibility(View.INVISIBLE);
            allCommHolder.priviewImg.setVisibility(View.VISIBLE);
            allCommHolder.popularize.setVisibility(View.VISIBLE);
        } else {
            allCommHolder.btnChangeState.setText("发布");
            allCommHolder.commListMore.setVisibility(View.VISIBLE);
            allCommHolder.priviewImg.setVisibility(View.GONE);
            allCommHolder.popularize.setVisibility(View.GONE);
            // The row click is attached only in non-zero state and only when a state listener
            // exists.
            if (stateListener != null)
                allCommHolder.itemView.setOnClickListener(new CommHolderClickListener(this, allCommHolder));
        }


        allCommHolder.commName.setText(commList.get(position).getComm_name());
        List<CommListBean.CommListData.Spec> spec = commList.get(position).getSpec();
        // Only the first spec entry is shown; with no specs, the three numeric fields are blanked
        // so a recycled holder shows no stale values.
        if (spec.size() > 0) {
            allCommHolder.commPrice.setText(String.valueOf(spec.get(0).getPrice()));
            allCommHolder.commSaleNum.setText(String.valueOf(spec.get(0).getSale_num()));
            allCommHolder.commRepertory.setText(String.valueOf(spec.get(0).getNum()));
        } else {
            allCommHolder.commPrice.setText("");
            allCommHolder.commSaleNum.setText("");
            allCommHolder.commRepertory.setText("");
        }

        allCommHolder.allCommCreateTime.setText(commList.get(position).getCreate_date());
        // The pixel size of R.dimen.x100 is appended to the icon URL by QiniuImageUrl.appendHeight
        // so a scaled image is requested.
        int height = (int) context.getResources().getDimension(R.dimen.x100);
        String imageUrl = QiniuImageUrl.appendHeight(commList.get(position).getIcon_url(), height);
        ImageLoader.getInstance().displayImage(imageUrl, allCommHolder.commImageView, ImageLoaderHelper.defaultOptions());

        // Each listener captures the position at bind time.
        allCommHolder.priviewImg.setOnClickListener(new CommPreviewClickListener(this, position));
        allCommHolder.btnChangeState.setOnClickListener(new CommIdClickListener(this, position));
        allCommHolder.popularize.setOnClickListener(new WikiClickListener(this, position));

    }


    /**
     * Forwards the given string, together with the adapter's current state as a decimal string (1
     * becomes "1"), to CommApi.editCommStatus. CommStatusCallback receives the result.
     */
    void changeCommState(String position) {
        CommApi.editCommStatus(context, position, String.valueOf(this.state), new CommStatusCallback(this));
    }

    @Override
    public int getItemCount() {
        return commList.size();
    }

    /**
     * Host callbacks: a state change, a share with id, title and description, and a refresh
     * request.
     */
    public interface StateChangeListener {
        void onStateChange(int state);
    }

    public interface ShareResultListener {
        void onShare(String commId, String title, String desc);
    }

    public interface PopularizeClickListener {
        void onRefresh();
    }

    class AllCommHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.allComm_create_time)
        TextView allCommCreateTime;
        @InjectView(R.id.allComm_comm_price)
        TextView commPrice;
        @InjectView(R.id.allComm_comm_name)
        TextView commName;
        @InjectView(R.id.allComm_comm_sales_num)
        TextView commSaleNum;
        @InjectView(R.id.allComm_comm_repertory)
        TextView commRepertory;
        @InjectView(R.id.allComm_comm_priview)
        LinearLayout priviewImg;
        @InjectView(R.id.allComm_comm_img)
        ImageView commImageView;
        @InjectView(R.id.allComm_comm_changState)
        Button btnChangeState;
        @InjectView(R.id.commListMore)
        ImageView commListMore;
        @InjectView(R.id.allcomm_comm_popularize)
        LinearLayout popularize;

        /**
         * ButterKnife.inject fills the annotated fields here, before any bind reads them.
         */
        public AllCommHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }
}
