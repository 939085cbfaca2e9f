/*
 * Screen for entering an item's name, description, postage and one or more spec rows (model,
 * price, stock), which then either publishes a new item or edits an existing one, chosen by the
 * int extra "from" (261 publish, 260 edit). onCreate injects views, reads the stored uid and
 * builds the UI; in edit mode it fetches the item through CommApi and fills the form and rows from
 * the result. All four clickable views route through addCommModel. publish validates the form and
 * rows, then either requests a QR code with the data packed in an Intent for
 * ProductPublishActivity, or calls editComm. Callback and listener classes receive the activity
 * and reach its private methods through the static entry points; formatViews is the shared state
 * that decides which rows are submitted.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.CommNameAdapter;
import com.mirovio.xdt.api2.CommApi;
import com.mirovio.xdt.modle.CommDetailBean;
import com.mirovio.xdt.modle.CommFormat;
import com.mirovio.xdt.modle.CommNameBean;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ScreenUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.dialog.LoadingDialog;
import com.mirovio.xdt.views.dialog.LoginTipDialog;
import com.mirovio.xdt.views.widget.FormatView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 定价页
 * 1.发布商品（261）
 * 2.修改商品（260）
 */
public class PricingActivity extends BaseActivity {
    /**
     * Holds the "from" extra; initViews treats any value other than 261 as edit mode, while
     * publish acts only on 261 or 260.
     */
    private int source;
    Bitmap qrBitmap;
    /**
     * Replaced each time a QR code flow starts, so this field refers only to the most recently
     * shown dialog.
     */
    LoadingDialog loadingDialog;

    @InjectView(R.id.priTitlelayout)
    LinearLayout titlelayout;
    @InjectView(R.id.release_title_label)
    TextView releaseTitleLabel;//标题
    @InjectView(R.id.release_title_toolbar)
    Toolbar releaseTitleToolbar;
    @InjectView(R.id.edInputCommName)
    EditText edInputCommName;
    @InjectView(R.id.edCommDetail)
    EditText edCommDetail;
    @InjectView(R.id.release_content)
    LinearLayout releaseContent;
    @InjectView(R.id.btnReleaseNext)
    TextView btnReleaseNext;
    @InjectView(R.id.edCommPostage)
    EditText edCommPostage;
    @InjectView(R.id.priceJumpOver)
    TextView btnPriceJumpOver;

    /**
     * Set only when source is 260, from the "commId" extra; stays null otherwise.
     */
    private String commId;
    private static final int INITIAL_MODE = 1;
    private String uid;

    /**
     * Rows added by addFormatView() and rows filled from an existing item are both keyed by a
     * generated view id. publish() submits exactly the rows in this
     * map, not what the layout contains.
     */
    Map<Integer, FormatView> formatViews = new HashMap<>();
    /**
     * Installed on the postage field by initViews.
     */
    InputFilter priceFilter = new PricingPriceInputFilter(this);

    /**
     * Passed to LoginTipDialog when the name drop-down is opened without a stored uid.
     */
    Handler handler = new PricingLoginRedirectHandler(this);

    //供回调类调用的私有方法入口
    static void startUploadImage(PricingActivity activity, Intent intent, String qrcodeHead, String comm_remark, int isNext, String remarks) {
        activity.uploadImage(intent, qrcodeHead, comm_remark, isNext, remarks);
    }

    /**
     * Reached from the detail callback with the fetched bean; fills the form and spec rows.
     */
    static void showCommDetail(PricingActivity activity, CommDetailBean commDetailBean) {
        activity.fillCommDetail(commDetailBean);
    }

    /**
     * The raw List is handed to showCommNamePopup, which expects CommNameData elements.
     */
    static void showCommNames(PricingActivity activity, List list) {
        activity.showCommNamePopup(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        // Must run before initViews, which reads the injected fields.
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        Intent intent = getIntent();
        // Read before initViews, because initViews picks the labels and the initial row from it.
        source = intent.getIntExtra("from", 0);
        // fetchQrCode() and loadUserInfo() read the preference again, so a login after creation
        // is seen there but not here.
        uid = (String) PrefsUtils.getValue(context, "uid", "");
        //初始化控件
        initViews();
        //商品修改（edit）
        if (source == 260) {
            //有commId，加载数据
            commId = intent.getStringExtra("commId");
            // An absent extra leaves commId null, and it is passed to the request unchanged.
            loadCommDetail(commId);
            //隐藏跳过
            btnPriceJumpOver.setVisibility(View.GONE);
        }
        edCommPostage.setOnFocusChangeListener(new PricingPostageFocusListener(this));
    }

    //根据商品ID，获取商品信息
    private void loadCommDetail(String commId) {
        CommApi.getCommDetail(context, commId, new PricingCommDetailCallback(this));
    }

    //填充物品数据
    private void fillCommDetail(CommDetailBean commDetailBean) {
        // Each spec becomes a row whose label keeps the spec id, so publish sends it back as
        // specId. Unlike addFormatView, these rows get no view id and no delete listener, and
        // their map key is a fresh generated id.
        CommDetailBean.CommDetailData data = commDetailBean.getData();
        //填充商品名称
        edInputCommName.setText(data.getComm_name());
        //填充商品详情
        edCommDetail.setText(data.getRemark());
        //运费
        edCommPostage.setText(String.valueOf(data.getDeliver_price()));
        List<CommDetailBean.CommDetailData.CommSpec> spec = data.getSpec();
        for (int i = 0; i < spec.size(); i++) {
            FormatView formatView = new FormatView(context);
            formatView.modelEdit.setText(spec.get(i).getSpec_name());
            formatView.priceEdit.setText(String.valueOf(spec.get(i).getPrice()));
            formatView.inventoryEdit.setText(String.valueOf(spec.get(i).getNum()));
            formatView.label = spec.get(i).getSpec_id();

            releaseContent.addView(formatView);
            formatViews.put(DensityUtils.generateViewId(), formatView);
        }
    }

    /**
     * Dispatches by the clicked view's id; the injector wires the same four ids to listeners.
     */
    @OnClick({R.id.btnReleaseNext, R.id.btnAddCommModle, R.id.dropImageView, R.id.priceJumpOver})
    void addCommModel(View view) {
        switch (view.getId()) {
            case R.id.btnReleaseNext:
                //发布或修改
                publish();
                break;
            case R.id.btnAddCommModle:
                //添加规格
                addFormatView();
                break;
            case R.id.priceJumpOver:
                //跳过
                loadingDialog = new LoadingDialog(context, "正在处理二维码");
                loadingDialog.show();
                //拿到二维码下载的URl
                String downLoadUrl = System.getProperty("xdt.baseUrl", "http://pic.shop.example") + "/notdelete/download.jpg";
                Intent activityIntent = new Intent(this, ProductPublishActivity.class);
                String remarks = context.getResources().getString(R.string.downLoadApp);
                uploadImage(activityIntent, downLoadUrl, "", 0, remarks);
                break;
            case R.id.dropImageView://下拉-->显示已上传商品名称
                loadUserInfo();
                break;
        }
    }

    //加载二维码图片
    private void uploadImage(Intent intent, String qrcodeHead, String comm_remark, int isNext, String remarks) {
        // Universal Image Loader fetches the image at qrcodeHead asynchronously; the listener
        // receives the intent, remarks, isNext and comm_remark, so the next step happens in the
        // listener's callbacks.
        ImageLoader.getInstance().loadImage(qrcodeHead, new PricingQrCodeImageLoadListener(this, remarks, intent, isNext, comm_remark));
    }

    //发布或修改
    private void publish() {
        //商品名称
        String commName = edInputCommName.getText().toString().trim();
        // Checks run in order (name, description, rows), and the first failure shows a toast and
        // returns without any request.
        if (TextUtils.isEmpty(commName)) {
            ShareUtils.showToast(PricingActivity.this, "请输入商品名称");
            return;
        }
        //商品描述
        String commDetail = edCommDetail.getText().toString().trim();
        if (TextUtils.isEmpty(commDetail)) {
            ShareUtils.showToast(PricingActivity.this, "请输入商品详情");
            return;
        }
        //运费
        String queryPostage = edCommPostage.getText().toString().trim();
        // Empty postage, or a lone ".", counts as 0. Other text goes straight to Float.parseFloat,
        // which throws NumberFormatException on anything it cannot parse, so the field's input
        // type must keep such text out.
        float commPostage;
        if (TextUtils.isEmpty(queryPostage) || ".".equals(queryPostage)) {
            commPostage = 0f;
        } else {
            commPostage = Float.parseFloat(queryPostage);
        }

        //商品规格
        List<CommFormat> lstModel = new ArrayList<>();
        // HashMap iteration order need not match the order rows were added, so lstModel order and
        // which empty row is reported first follow the map's order. All rows are validated before
        // anything is sent.
        if (formatViews.size() > 0) {
            Set<Map.Entry<Integer, FormatView>> entries = formatViews.entrySet();
            for (Map.Entry<Integer, FormatView> formatViewEntry : entries) {
                FormatView formatView = formatViewEntry.getValue();
                //商品型号
                String modle = formatView.modelEdit.getText().toString().trim();
                if (TextUtils.isEmpty(modle)) {
                    ShareUtils.showToast(PricingActivity.this, "请输入商品型号");
                    return;
                }
                //商品价格
                String price = formatView.priceEdit.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ShareUtils.showToast(PricingActivity.this, "请输入商品价格");
                    return;
                }
                //商品库存
                String inventory = formatView.inventoryEdit.getText().toString().trim();
                if (TextUtils.isEmpty(inventory)) {
                    ShareUtils.showToast(PricingActivity.this, "请输入库存");
                    return;
                }

                String label = formatView.label;
                CommFormat format = new CommFormat();
                // Rows added in this screen have a null label and submit an empty spec id; rows
                // filled from an existing item carry their spec id.
                if (label != null) {
                    format.setSpecId(label);
                } else {
                    format.setSpecId("");
                }
                format.setSpec_name(modle);
                // Price and stock are sent as the trimmed text without parsing, e.g. "12.50" is
                // sent as "12.50".
                format.setPrice(price);
                format.setNum(inventory);
                lstModel.add(format);
            }
        } else {
            ShareUtils.showToast(PricingActivity.this, "请添加商品规格");
            return;
        }

        //从项目中发布跳入
        if (source == 261) {
            Intent intent = new Intent(context, ProductPublishActivity.class);
            intent.putExtra("commName", commName);
            intent.putExtra("commDetail", commDetail);
            // The postage goes as String.valueOf(float), e.g. empty text gives "0.0" and "5" gives
            // "5.0".
            intent.putExtra("commPostage", String.valueOf(commPostage));
            // The cast compiles because ArrayList implements Serializable.
            intent.putExtra("commModel", (Serializable) lstModel);
            //生成二维码
            fetchQrCode(intent);
        }
        //编辑商品跳入
        if (source == 260) {
            updateComm(commId, commName, commPostage, commDetail, lstModel);
        }
    }

    //生成二维码和图片
    private void fetchQrCode(Intent intent) {
        loadingDialog = new LoadingDialog(context, "正在处理二维码");
        loadingDialog.show();
        // An empty uid is passed to createQrcode as it is.
        uid = (String) PrefsUtils.getValue(context, "uid", "");
        CommApi.createQrcode(context, uid, new PricingQrCodeCallback(this, intent));
    }

    //商品发布修改
    private void updateComm(String commId, String commName, float commPostage, String commDetail, List<CommFormat> lstModel) {
        // editComm takes the description before the postage, which is the reverse of updateComm's
        // own parameter order.
        CommApi.editComm(context, commId, commName, commDetail, commPostage, lstModel, new PricingEditCallback(this));
    }

    private void initViews() {
        setPadding(titlelayout);
        int width = (int) getResources().getDimension(R.dimen.x50);
        int height = (int) getResources().getDimension(R.dimen.x40);
        //结果下一步按钮，统一设置
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // The left margin is screen width minus button width, and the top margin is the status bar
        // height, which puts the button at the top right just below the status bar, e.g. screen
        // 1080 and width 150 give a left margin of 930.
        params.setMargins(ScreenUtils.getScreenWidth(context) - width, DensityUtils.getStatusBarHeight(context), 0, 0);
        btnReleaseNext.setLayoutParams(params);

        releaseTitleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        releaseTitleToolbar.setNavigationOnClickListener(new PricingCloseClickListener(this));

        // Publish mode starts with one empty row; edit mode starts with none and gets its rows
        // from fillCommDetail once the detail request returns.
        if (source == 261) {//发布
            releaseTitleLabel.setText("发布");
            btnReleaseNext.setText("下一步");
            addFormatView();
        } else {
            btnReleaseNext.setText("修改");
        }
        //运费限制输入
        edCommPostage.setFilters(new InputFilter[]{priceFilter});
    }

    /**
     * 添加商品规格
     */
    private void addFormatView() {
        // The generated id serves both as the view id and as the map key, and the delete listener
        // is given the row itself.
        FormatView formatView = new FormatView(context);
        int formatId = DensityUtils.generateViewId();
        formatView.setId(formatId);
        formatView.setDeleteListener(new PricingFormatRemoveListener(this, formatView));
        releaseContent.addView(formatView);
        formatViews.put(formatId, formatView);
    }

    //显示下拉修改商品名称
    private void showCommNamePopup(List<CommNameBean.CommNameData> list) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_drop, null, false);
        // The popup takes the name field's current width; the field is already laid out when this
        // runs from a click.
        int width = edInputCommName.getWidth();
        int height = (int) getResources().getDimension(R.dimen.x300);
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
        RecyclerView drop_rv = (RecyclerView) popupView.findViewById(R.id.drop_rv);
        drop_rv.setLayoutManager(new LinearLayoutManager(context));
        CommNameAdapter adapter = new CommNameAdapter(list);
        drop_rv.setAdapter(adapter);
        //设置点击监听
        adapter.setListener(new PricingCommNameSelectListener(this, popupWindow));
        // A color of 0x000000 has alpha zero, so the background is fully transparent. A non-null
        // background together with focusable is what lets the popup close on outside touches on
        // older platform versions.
        ColorDrawable dw = new ColorDrawable(0x000000);
        // 点击其他地方消失
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(edInputCommName, 0, 0);
    }

    //加载每个商品名称  如果uid为空：显示登陆
    private void loadUserInfo() {
        // This local uid shadows the field, so the field is not updated here.
        String uid = (String) PrefsUtils.getValue(context, "uid", "");
        if (TextUtils.isEmpty(uid)) {
            // With no stored uid, a login prompt is shown instead of the request, and the name
            // list is not loaded.
            LoginTipDialog loginTipDialog = new LoginTipDialog(context, handler, 560);
            loginTipDialog.showLoginTip();
        } else {
            CommApi.getCommName(context, uid, new PricingCommNameCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng's page-session tracking pairs this onResume call with the onPause call below.
        com.umeng.analytics.MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(context);
    }
}
