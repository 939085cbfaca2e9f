/*
 * Shows one order awaiting shipment and lets the seller ship it. onCreate reads the orderId extra
 * and requests the order through OrderApi.getOrderDetail; showOrderDetail fills the goods, price,
 * consignee, note and order views. The seller picks a logistics company in LogisticsChooseActivity
 * and types or scans a tracking code. confirmShipment then copies both into fields and asks for
 * confirmation in an alert, and shipOrder later sends those fields with setLogistics. Activity
 * results are told apart by request code: 768 for the scanner, 900 for the permission screen and
 * 9120 for the logistics chooser.
 */
package com.mirovio.xdt.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api.OrderStatus;
import com.mirovio.xdt.api2.OrderApi;
import com.mirovio.xdt.config.LogisticsCompanyDao;
import com.mirovio.xdt.modle.OrderDetailBean;
import com.mirovio.xdt.modle.SortModel;
import com.mirovio.xdt.notify.MessageDisplay;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.PermissionChecker;
import com.mirovio.xdt.utils.QiniuImageUrl;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.List;

public class UnfilledOrdersActivity extends BaseActivity {
    /**
     * Request codes for the scanner and the permission screen. Together with the literal 9120 they
     * must all differ, because onActivityResult dispatches on them alone.
     */
    private static final int SCAN_REQUEST_CODE = 768;
    private static final int PERMISSION_REQUEST_CODE = 900;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar unfilledToolbar;
    @InjectView(R.id.title_label)
    TextView tvTitleLabel;
    @InjectView(R.id.goods_num)
    TextView tvGoodsNum;
    @InjectView(R.id.goods_state)
    TextView tvGoodsState;
    @InjectView(R.id.goods_img)
    ImageView imgGoodsImage;
    @InjectView(R.id.goods_name)
    TextView tvGoodsName;
    @InjectView(R.id.goods_price)
    TextView tvGoodsPrice;
    @InjectView(R.id.goods_create_time)
    TextView tvGoodsCreateTime;
    @InjectView(R.id.order_goods_freight)
    TextView tvGoodsFreight;
    @InjectView(R.id.goods_realpay)
    TextView tvGoodsRealpay;
    @InjectView(R.id.tv_unfilled_logistics)
    TextView tvUnfilledLogistics;
    @InjectView(R.id.ed_unfilled_consignee_name)
    TextView tvConsigneeName;
    @InjectView(R.id.ed_unfilled_consignee_num)
    TextView tvConsigneeNum;
    @InjectView(R.id.ed_unfilled_consignee_address)
    TextView tvConsigneeAddress;
    @InjectView(R.id.tv_unfilled_sum)
    TextView tvSum;
    @InjectView(R.id.ed_unfilled_order_id)
    EditText edOrderCode;
    @InjectView(R.id.btn_unfilled_sure)
    Button btnSure;
    @InjectView(R.id.leaveWords)
    TextView leaveWords;
    @InjectView(R.id.unOrderId)
    TextView unOrderId;
    @InjectView(R.id.unOrderCreateTime)
    TextView unOrderCreateTime;
    /**
     * Set by confirmShipment and read by shipOrder, so shipOrder sends the values from when the
     * seller tapped confirm.
     */
    String logisticsName;
    String orderCode;
    private PermissionChecker permissionHelper;
    private String unusedText;
    /**
     * Set once in onCreate from the intent; every OrderApi request in this class sends it.
     */
    private String orderId;
    Handler handler = new UnfilledOrdersHandler(this);

    /**
     * Sends the literal status "1" for this order through editOrderStatus, with the reply going to
     * UnfilledOrdersShipCallback; nothing here redraws the detail views.
     */
    final void refreshOrderDetail() {
        OrderApi.editOrderStatus(context, orderId, "1", new UnfilledOrdersShipCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfilled_orders);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        permissionHelper = new PermissionChecker(this);
        // Set before loadOrderDetail below, because every OrderApi call passes context.
        // 获取传递过来的 orderId
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null would then be sent
        // as the order id.
        orderId = intent.getStringExtra("orderId");
        initTitleBar();
        loadOrderDetail();
    }

    @OnClick({R.id.rl_unfilled_logistics, R.id.img_unfilled_scan, R.id.btn_unfilled_sure})
    void onClicked(View v) {
        // One handler serves all three ids in the annotation; any other id falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.rl_unfilled_logistics:
                startActivityForResult(new Intent(context,
                        LogisticsChooseActivity.class), 9120);
                break;
            case R.id.img_unfilled_scan:
                startScan();
                break;
            case R.id.btn_unfilled_sure:
                confirmShipment();
                break;
            default:
                break;
        }
    }

    /**
     * 开始扫描
     */
    @TargetApi(23)
    private void startScan() {
        // Without camera permission, the permission screen opens under code 900 and the scanner
        // starts only after it returns. With permission, the scanner opens at once under 768.
        if (permissionHelper.lacksPermissions(CAMERA_PERMISSIONS)) {
            PermissionsActivity.startForResult(this, PERMISSION_REQUEST_CODE, CAMERA_PERMISSIONS);
        } else {
            Intent intent = new Intent(this, ScanCodeActivity.class);
            startActivityForResult(intent, SCAN_REQUEST_CODE);
        }

    }

    /**
     * 关于摄像头动态权限
     */
    static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    /**
     * 活动返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The scanner's text arrives in the "result" extra and replaces the tracking-code
                // field, which stays editable.
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                edOrderCode.setText(scanResult);
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            // A result code of 0 from the permission screen opens the scanner; any other code only
            // logs.
            if (resultCode == 0) {
                Intent intent = new Intent(UnfilledOrdersActivity.this, ScanCodeActivity.class);
                startActivityForResult(intent, SCAN_REQUEST_CODE);
            } else {
                Logger.debug(UnfilledOrdersActivity.class, "授权失败");
            }
        } else if (requestCode == 9120 && resultCode == RESULT_OK) {
            // Only the company name is kept; shipOrder maps it back to a type with
            // LogisticsCompanyDao.getTypeByName.
            SortModel sortModel = (SortModel) data.getSerializableExtra("sortModel");
            tvUnfilledLogistics.setText(sortModel.getName());

        }
    }

    /**
     * 确认发货
     */
    private void confirmShipment() {
        // 检测物流及物流订单号
        logisticsName = tvUnfilledLogistics.getText().toString().trim();
        orderCode = edOrderCode.getText().toString().trim();
        // Both values are trimmed first, so a field holding only spaces counts as empty. Company
        // "A" with code "  " gets the second alert, which offers to pick a company or to ship as
        // an in-person deal.
        if (!TextUtils.isEmpty(logisticsName) && !TextUtils.isEmpty(orderCode)) {
            new MessageDisplay(this).showAlert("提示", "是否发货?", "确认发货", new UnfilledOrdersConfirmDialogListener2(this), "先不发货", new UnfilledOrdersDialogListener(this));
        } else {
            // 询问当面交易，还是去填写
            new MessageDisplay(this).showAlert("提示", "是否选择快递公司?", "选择快递公司", new UnfilledOrdersCancelDialogListener(this), "当面交易,确认发货", new UnfilledOrdersConfirmDialogListener1(this));
        }
    }

    // 加载订单详情
    public void loadOrderDetail() {
        OrderApi.getOrderDetail(context, orderId, new UnfilledOrdersDetailCallback(this));
    }

    // 显示订单详情
    void showOrderDetail(OrderDetailBean.OrderDatailData order) {
        // 1,更新状态
        tvGoodsState.setText(OrderStatus.STATUS_NAMES[order.getStatus()]);
        // 商品
        tvGoodsCreateTime.setText(order.getCreate_date());
        tvGoodsFreight.setText(order.getDeliver_price());
        // The total price is shown here first and is replaced below by the first item's price
        // whenever the item list is non-empty.
        tvGoodsPrice.setText(order.getTotal_price());
        tvGoodsRealpay.setText(order.getReal_price());
        // 收货人
        tvConsigneeName.setText(order.getReceiver());
        tvConsigneeAddress.setText(order.getReceiver_address());
        tvConsigneeNum.setText(order.getReceiver_phone());
        tvSum.setText("¥" + order.getReal_price() + "元");
        // 获取商品列表
        List<OrderDetailBean.OrderDatailData.OrderDetailComm> listComms = order.getComms();
        // Only the first item is shown; a null or empty list leaves the image, count and name
        // untouched.
        if (listComms != null && listComms.size() > 0) {
            OrderDetailBean.OrderDatailData.OrderDetailComm comm = listComms.get(0);
            // The view's layout height is appended to the image URL through
            // QiniuImageUrl.appendHeight, so the image is requested at that height.
            int height = imgGoodsImage.getLayoutParams().height;
            ImageLoader.getInstance().displayImage(QiniuImageUrl.appendHeight(comm.getIcon_url(), height), imgGoodsImage, ImageLoaderHelper.defaultOptions());
            // The count is the first item's num, not a sum over all items; num 3 shows 共3件商品.
            tvGoodsNum.setText("共" + comm.getNum() + "件商品");
            tvGoodsName.setText(comm.getComm_name());
            tvGoodsPrice.setText(String.valueOf(comm.getPrice()));
        }
        //留言
        String note = order.getMsg2saler();
        if (TextUtils.isEmpty(note)) {
            leaveWords.setText("无");
        } else {
            leaveWords.setText(note);
        }
        //订单信息
        unOrderId.setText(order.getOrder_id());
        unOrderCreateTime.setText(order.getCreate_date());
    }

    /**
     * 发货
     */
    final void shipOrder() {
        // Depends on confirmShipment having set orderCode and logisticsName; before that call,
        // both are null.
        OrderApi.setLogistics(context, orderId, orderCode, LogisticsCompanyDao.getTypeByName(logisticsName), new UnfilledOrdersLogisticsCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page tracking; this call is paired with the onPause call below.
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    private void initTitleBar() {
        setPadding(titleLayout);
        tvTitleLabel.setText("订单详情");
        unfilledToolbar.setNavigationIcon(R.mipmap.btn_reback);
        unfilledToolbar.setNavigationOnClickListener(new UnfilledOrdersFinishListener(this));
    }
}
