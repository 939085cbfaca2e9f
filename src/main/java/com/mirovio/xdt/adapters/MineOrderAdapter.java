/*
 * Shows a list of orders as RecyclerView rows, each with a status label, the first item's name and
 * thumbnail, freight, total price, creation date and amount paid. onCreateViewHolder inflates
 * item_order and wraps it in an OrderHolder whose fields ButterKnife fills. onBindViewHolder then
 * fills the holder through bindOrder and attaches a click listener when one is registered. The
 * orders list is shared with the caller: removeOrder changes it in place, while setOrders only
 * swaps the reference and leaves refreshing the rows to the caller.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api.OrderStatus;
import com.mirovio.xdt.modle.OrderListBean;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.QiniuImageUrl;

import java.util.List;

public class MineOrderAdapter extends RecyclerView.Adapter {
    /**
     * The backing list; getItemCount reads its size and removeOrder removes from it directly.
     */
    private List<OrderListBean.OrderListData> orders;
    private String type;
    /**
     * Optional; rows get a click handler only while this is non-null at bind time.
     */
    OnItemClickListener listener;

    public MineOrderAdapter(String type, List<OrderListBean.OrderListData> orders) {
        this.type = type;
        this.orders = orders;
    }

    /**
     * No notify call is made here, so rows show the new list only after the caller refreshes the
     * adapter.
     */
    public void setOrders(List<OrderListBean.OrderListData> orders) {
        this.orders = orders;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the row's own layout_width and
        // layout_height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderHolder viewHolder = (OrderHolder) holder;
        bindOrder(viewHolder, position);
        // A row bound before a listener is registered stays without a click handler until it is
        // bound again.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new MineOrderClickListener(this, viewHolder));
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class OrderHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvFreight)
        TextView tvFreight;
        @InjectView(R.id.order_goods_freight)
        TextView orderGoodsFreight;
        @InjectView(R.id.goods_num)
        TextView orderGoodsNum;
        @InjectView(R.id.goods_state)
        TextView orderGoodsState;
        @InjectView(R.id.goods_img)
        ImageView orderGoodsImg;
        @InjectView(R.id.goods_name)
        TextView orderGoodsName;
        @InjectView(R.id.goods_price)
        TextView orderGoodsPrice;
        @InjectView(R.id.goods_create_time)
        TextView orderGoodsCreateTime;
        @InjectView(R.id.goods_realpay)
        TextView orderGoodsRealpay;

        public OrderHolder(View view) {
            super(view);
            // itemView is the row passed to super, so the fields are looked up in this row's own
            // views.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * The list is changed before notifyItemRemoved so that getItemCount already reports the
     * smaller size when RecyclerView handles the removal. i must be a valid index into orders.
     */
    public void removeOrder(int i) {
        orders.remove(i);
        notifyItemRemoved(i);
    }

    private void bindOrder(OrderHolder holder, int position) {
        holder.orderGoodsNum.setText("共1件商品");

        if (orders.size() != 0) {
            // The order's status code is used as an index into OrderStatus.STATUS_NAMES, so it
            // must lie within that array's range.
            holder.orderGoodsState.setText(OrderStatus.STATUS_NAMES[orders.get(position).getStatus()]);
            List<OrderListBean.OrderListData.OrderComm> comm = orders.get(position).getComm();
            // An order with no goods clears the name and image that the recycled row last showed.
            if (comm.size() > 0) {
                holder.orderGoodsName.setText(comm.get(0).getComm_name());

                // Request a thumbnail matching the image view's height
                int thumbHeight = holder.orderGoodsImg.getLayoutParams().height;
                ImageLoader.getInstance().displayImage(QiniuImageUrl.appendHeight(comm.get(0).getIcon_url(), thumbHeight), holder.orderGoodsImg, ImageLoaderHelper.defaultOptions());
            } else {
                holder.orderGoodsName.setText("");
                ImageLoader.getInstance().cancelDisplayTask(holder.orderGoodsImg);
                holder.orderGoodsImg.setImageDrawable(null);
            }
            // The remaining fields are written on every bind, so a recycled row never keeps text
            // from a previous order.
            holder.orderGoodsFreight.setText(orders.get(position).getDeliver_price());
            holder.orderGoodsPrice.setText("¥" + orders.get(position).getTotal_price());
            holder.orderGoodsCreateTime.setText(orders.get(position).getCreate_date());
            holder.orderGoodsRealpay.setText(orders.get(position).getReal_price());
        }
    }
}
