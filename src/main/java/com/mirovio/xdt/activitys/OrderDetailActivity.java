/*
 * Shows one order. onCreate binds the views, reads the order id from the launching intent and
 * calls loadOrderDetail, which opens a loading dialog and requests the order from OrderApi with an
 * OrderDetailCallback. showOrderDetail fills the order, first-commodity and carrier fields from an
 * OrderDetailBean, then calls loadLogistics, which queries OrderApi with a LogisticsCallback. The
 * logistics list is handed to the LogisticsAdapter in onCreate, and the ListView shows entries
 * through that adapter.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.LogisticsAdapter;
import com.mirovio.xdt.api.OrderStatus;
import com.mirovio.xdt.api2.OrderApi;
import com.mirovio.xdt.config.LogisticsCompanyDao;
import com.mirovio.xdt.modle.LogisticsInfoBean;
import com.mirovio.xdt.modle.OrderDetailBean;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.QiniuImageUrl;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar orderDetailToolbar;
    @InjectView(R.id.title_label)
    TextView orderDetailLabel;
    @InjectView(R.id.lv_logistics)
    ListView logisticsListView;

    /**
     * Replaced by a new dialog on every loadOrderDetail call; it is shown there and not dismissed
     * anywhere in this class.
     */
    LoadingDialog loadingDialog;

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
    @InjectView(R.id.order_goods_freight)
    TextView orderGoodsFreight;
    @InjectView(R.id.goods_realpay)
    TextView orderGoodsRealpay;
    @InjectView(R.id.order_code)
    TextView orderCode;

    @InjectView(R.id.logistics_name)
    TextView logisticsName;
    @InjectView(R.id.logistics_code)
    TextView logisticsCode;
    
    @InjectView(R.id.msg2Saler)
    TextView tvMsg2Saler;

    private String orderId;

    LogisticsAdapter logisticsAdapter;
    /**
     * Starts empty and is passed to the LogisticsAdapter in onCreate.
     */
    private List<LogisticsInfoBean.InfoResult.LogisticsList> logisticsList = new ArrayList<LogisticsInfoBean.InfoResult.LogisticsList>();

    Handler handler = new OrderDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up every annotated view in
        // it; initTitle then relies on those injected views.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);

        initTitle();
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that value is passed
        // unchanged to OrderApi.getOrderDetail.
        orderId = intent.getStringExtra("orderId");

        logisticsAdapter = new LogisticsAdapter(context, logisticsList);
        logisticsListView.setAdapter(logisticsAdapter);

        loadOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the Umeng analytics session spans only
        // the time this screen is in the foreground.
        com.umeng.analytics.MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(context);
    }

    private void initTitle() {
        setPadding(titleLayout);

        orderDetailLabel.setText("订单详情");

        orderDetailToolbar.setNavigationIcon(R.mipmap.btn_reback);
        orderDetailToolbar.setNavigationOnClickListener(new OrderDetailBackClickListener(this));

    }

    /**
     * Package-private, so other classes in this package can call it. Only the first commodity and
     * the first logistics entry are displayed; any further entries in either list are ignored.
     */
    void showOrderDetail(OrderDetailBean orderDetailBean) {
        String logisticsNames = null;
        String logisticsCodes = null;
        OrderDetailBean.OrderDatailData orderDetailData = orderDetailBean.getData();

        // set order infos
        orderGoodsCreateTime.setText(orderDetailData.getCreate_date());
        orderGoodsFreight.setText(orderDetailData.getDeliver_price());
        orderGoodsPrice.setText(orderDetailData.getTotal_price());
        orderGoodsRealpay.setText(orderDetailData.getReal_price());
        orderCode.setText(orderDetailData.getOrder_id());
        // The numeric status is used directly as an index into OrderStatus.statusNames, so a
        // status outside the array's bounds throws ArrayIndexOutOfBoundsException.
        orderGoodsState.setText(OrderStatus.statusNames[orderDetailData.getStatus()]);
        String msg2SalerStr = orderDetailData.getMsg2saler();
        // Both a null and an empty message show the placeholder 无.
        if(TextUtils.isEmpty(msg2SalerStr))
        	tvMsg2Saler.setText("无");
        else
        	tvMsg2Saler.setText(msg2SalerStr);

        // set spu info
        List<OrderDetailBean.OrderDatailData.OrderDetailComm> spuList = orderDetailData.getComms();
        // With no commodities, the count, name and image views keep their content from the layout.
        if (spuList.size() > 0) {
            OrderDetailBean.OrderDatailData.OrderDetailComm spu = spuList.get(0);
            orderGoodsNum.setText("共" + spu.getNum() + "件商品");
            orderGoodsName.setText(spu.getComm_name());
            // The image view's layout height goes to QiniuImageUrl.appendHeight together with the
            // icon URL. This is a pixel size when the layout fixes one; a match_parent or
            // wrap_content height arrives as a negative constant.
            int thumbSize = orderGoodsImg.getLayoutParams().height;

            ImageLoader.getInstance().displayImage(QiniuImageUrl.appendHeight(spu.getIcon_url(), thumbSize), orderGoodsImg,
                    ImageLoaderHelper.defaultOptions());
        }

        // 物流公司及单号
        List<OrderDetailBean.OrderDatailData.Logistics> logisticsInfo = orderDetailData.getLogistics();
        if (logisticsInfo.size() > 0) {
            OrderDetailBean.OrderDatailData.Logistics info = logisticsInfo.get(0);
            // 查询物流服务的type
            logisticsNames = LogisticsCompanyDao.getNameByType(info.getLogistics_name());
            logisticsCodes = info.getLogistics_code();

            logisticsName.setText(logisticsNames);
            logisticsCode.setText(logisticsCodes);
        } else {
            // With no logistics entry both locals stay null, so loadLogistics below is still
            // called, with two null arguments.
            logisticsName.setText("无 (当面交易)");
            logisticsCode.setText("无");
        }

        // get logistics info
        loadLogistics(logisticsCodes, logisticsNames);
    }

    /**
     * load order detail
     */
    public void loadOrderDetail() {
        loadingDialog = new LoadingDialog(context, "正在加载...");
        loadingDialog.show();

        OrderApi.getOrderDetail(context, orderId, new OrderDetailCallback(this));
    }

    /**
     * The order's logistics code arrives as stype and the carrier name as days.
     */
    private void loadLogistics(String stype, String days) {
        OrderApi.queryLogistics(context, stype, days, new LogisticsCallback(this));
    }

}
