/*
 * Shows a product image with a QR-code card below it, and either publishes the product or shares
 * the image, depending on the status extra. With a nonzero status, the create button slices the
 * product image and uploads each slice, then the card, the merged image and the full image, one at
 * a time. It collects their urls in order and sends them with the product data to
 * CommApi.createComm. With status 0, the share buttons post the merged image to WEIXIN_CIRCLE
 * directly, or upload it first and share its url to WEIXIN. The two source bitmaps come from
 * ImageCache.bitmapCache, and onResume scales them for display.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.CommApi;
import com.mirovio.xdt.api.CommonCallback;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.dialog.LoadingView;
import com.mirovio.xdt.modle.CommFormat;
import com.mirovio.xdt.utils.BitmapSplitter;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ScreenUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.views.dialog.LoadingDialog;
import com.mirovio.xdt.views.dialog.RateProgressDialog;
import com.mirovio.xdt.views.widget.ObservableScrollView;
import com.mirovio.xdt.views.widget.ScorllTextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProductPublishActivity extends BaseActivity implements LoadingView {

    @InjectView(R.id.title_toolbar)
    Toolbar toolbar;
    @InjectView(R.id.title_label)
    ScorllTextView titleLabel;
    @InjectView(R.id.tem_qrCode)
    ImageView temQrCode;
    @InjectView(R.id.tem_publish_image)
    ImageView publishImage;
    @InjectView(R.id.tem_publish_name)
    TextView publishName;
    @InjectView(R.id.tem_publish_sd)
    SlidingDrawer slidingDrawer;
    @InjectView(R.id.tem_publish_image_display)
    CheckBox cbDisplayPrice;
    @InjectView(R.id.shareLayout)
    LinearLayout shareLayout;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;


    @InjectView(R.id.publishScroll)
    ObservableScrollView publishScroll;
    @InjectView(R.id.tem_comm_create)
    Button btnCreate;

    private String userId;
    private String commId;
    String commName;
    private String commDetail;
    private String commPostage;
    private String qrCodeUrl;

    /**
     * Formats passed in with the intent; only the first entry's price is shown, and the list stays
     * null when status is 0.
     */
    List<CommFormat> commModels;

    /**
     * Source image read from ImageCache; onDestroy leaves it alone, and only exitActivity recycles
     * it, when fromCreate is set.
     */
    private Bitmap productBitmap;
    Bitmap qrCodeBitmap;
    /**
     * Card built from qrCodeBitmap, with or without the product name and first price depending on
     * cbDisplayPrice; qrBitmap is this card scaled to screen width.
     */
    Bitmap priceBitmap;
    Bitmap qrBitmap;
    /**
     * productBitmap stacked above priceBitmap; rebuilt by startCreate, show and hide.
     */
    private Bitmap combinedBitmap;
    private Bitmap publishBitmap;

    RateProgressDialog uploadDialog;
    /**
     * Upload queue built by startCreate: slices of productBitmap, then priceBitmap, combinedBitmap
     * and productBitmap, in that order.
     */
    List<Bitmap> bitmapList;
    /**
     * Index into bitmapList of the image being uploaded; advanced only by the handler after a
     * successful upload.
     */
    int uploadIndex = 0;

    /**
     * Urls in the same order as bitmapList, so the last is productBitmap's and the second to last
     * is combinedBitmap's.
     */
    List<String> shareUrls = new ArrayList<String>();

    /**
     * 0 selects the share-only layout; any other value selects product publishing.
     */
    int status;


    boolean fromCreate = false;

    /**
     * 处理图片上传结果
     */
    Handler handler = new Handler() {
        // Each success appends a url, bumps the progress and starts the next upload, so uploads
        // run strictly one after another. After the last one, publishComm gets the full list.
        // Example: with 3 slices bitmapList holds 6 images, so the sixth success resets
        // uploadIndex and publishes six urls.
        @Override
        public void handleMessage(Message msg) {
            // 131088: one image of bitmapList has been uploaded, obj holds its url
            if (msg.what == 131088) {

                //如果上传失败，提示用户
                if (!(msg.obj instanceof String)) {
                    // A failed upload carries its ResponseInfo instead of a url; the run stops
                    // here, with uploadIndex and shareUrls left as they are until startCreate
                    // resets them.
                    uploadDialog.close();
                    Toast.makeText(context, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                    return;
                }

                //否则继续上传
                shareUrls.add((String) msg.obj);
                uploadIndex++;
                uploadDialog.addProgress(1);
                if (uploadIndex < bitmapList.size()) {
                    // msg.what is passed back, so the next completion posts the same code.
                    uploadImage(msg.what);
                } else {
                    uploadDialog.close();
                    uploadIndex = 0;
                    publishComm(shareUrls);
                }
            }
        }
    };

    /**
     * 分享回调监听
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {

            Toast.makeText(ProductPublishActivity.this, "分享成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            Toast.makeText(ProductPublishActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            Toast.makeText(ProductPublishActivity.this, "取消分享", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tem_publish);

        ButterKnife.inject(this);

        //添加Activity到堆栈
        ShareUtils.addActivity(this);

        //传参用于区分发布新品上架还是保存主页二维码
        Intent it = getIntent();
        // Defaults to 0 when the extra is absent, which selects share-only mode.
        status = it.getIntExtra("status", 0);

        //初始化views
        initViews();

        //需要立即上架
        if (status != 0) {

            userId = (String) PrefsUtils.getValue(context, "uid", "");

            commId = it.getStringExtra("commId");
            Logger.debug(ProductPublishActivity.class, "ProductPublishActivity" + commId);
            commName = it.getStringExtra("commName");
            commDetail = it.getStringExtra("commDetail");
            commPostage = it.getStringExtra("commPostage");
            commModels = (List<CommFormat>) it.getSerializableExtra("commModel");
            qrCodeUrl = (String) PrefsUtils.getValue(context, "qrCodeUrl", "");
            titleLabel.setText(commName);
            publishName.setText(commName);

        }

        // Both bitmaps are read on every create, and onResume dereferences productBitmap, so this
        // cache entry has to exist by then.
        productBitmap = ImageCache.bitmapCache.get("productBmp");
        qrCodeBitmap = ImageCache.bitmapCache.get("qrCodeBmp");

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);

        // status is tested first, so commModels, which is null in share-only mode, is only read
        // when publishing.
        if (status != 0&&cbDisplayPrice.isChecked() && commModels.size() > 0) {
            priceBitmap = BitmapUtils2.composeCommInfo(context, qrCodeBitmap, true,
                    commName, getResources().getString(R.string.moreIn),
                    commModels.get(0).getPrice());
        }else{
            priceBitmap = BitmapUtils2.composeCommInfo(context, qrCodeBitmap, false,
                    "",
                    "",
                    "");
        }

        if(productBitmap.isRecycled()){

        }

        // The displayed images are scaled copies made on every resume; onDestroy recycles them.
        publishBitmap = BitmapUtils2.scaleToWidth(productBitmap, ScreenUtils.getScreenWidth(context));
        publishImage.setImageBitmap(publishBitmap);

        qrBitmap = BitmapUtils2.scaleToWidth(priceBitmap, ScreenUtils.getScreenWidth(context));
        temQrCode.setImageBitmap(qrBitmap);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only bitmaps this activity built are recycled here; the cached productBitmap and
        // qrCodeBitmap are left for exitActivity.
        try{
            if (qrBitmap != null && !qrBitmap.isRecycled()) {
                qrBitmap.recycle();
                qrBitmap = null;
            }
            if (publishBitmap != null && !publishBitmap.isRecycled()) {
                publishBitmap.recycle();
                publishBitmap = null;
            }
            if (priceBitmap != null && !priceBitmap.isRecycled()) {
                priceBitmap.recycle();
                priceBitmap = null;
            }
            if (combinedBitmap != null && !combinedBitmap.isRecycled()) {
                combinedBitmap.recycle();
                combinedBitmap = null;
            }
        }catch (Exception e){
            Logger.error(ProductPublishActivity.class,e.toString());
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        setPadding(titleLayout);
        slidingDrawer.animateOpen();
        toolbar.setNavigationIcon(R.mipmap.btn_reback);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //监听滚动的视图控件
        publishScroll.setOnScrollChangeListener(new ObservableScrollView.OnScrollChangeListener(){
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            }
        });

        //监听滚动停止事件，重新显示分享栏
        publishScroll.setOnScrollStopListener(new ObservableScrollView.OnScrollStopListener() {
            @Override
            public void onScrollStarted() {
            }

            @Override
            public void onScrollStopped(ObservableScrollView scable,int[] position) {
                // Brings the share bar back to its resting position over 500 ms, easing in and
                // out, once scrolling stops.
                shareLayout.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500);
            }
        });


        // Rebuilds the card on each toggle the same way onResume does and redisplays it, so
        // startCreate uploads whichever card was shown last.
        cbDisplayPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b && commModels.size() > 0) {
                    priceBitmap = BitmapUtils2.composeCommInfo(context, qrCodeBitmap, true,
                            commName, getResources().getString(R.string.moreIn),
                            commModels.get(0).getPrice());
                } else {
                    priceBitmap = BitmapUtils2.composeCommInfo(context, qrCodeBitmap, false, "", "", "");
                }

                qrBitmap = BitmapUtils2.scaleToWidth(priceBitmap, ScreenUtils.getScreenWidth(context));
                temQrCode.setImageBitmap(qrBitmap);

            }
        });

        //区分新品上架和二维码保存显示不同内容
        if (status == 0) {
            // Share-only mode hides the create button and the drawer and shows the share bar;
            // publishing mode does the reverse.
            btnCreate.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
            slidingDrawer.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.GONE);
            slidingDrawer.setVisibility(View.VISIBLE);
            btnCreate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tem_comm_create, R.id.tem_publish_image_display, R.id.share_wechat, R.id.share_wechat_fr})
    void onClicked(View view) {
        // Every click forwarded by the injector arrives here and is dispatched by view id.
        switch (view.getId()) {
            case R.id.tem_comm_create:
                startCreate();
                break;
            case R.id.share_wechat_fr:
                show();
                break;
            case R.id.share_wechat:

                //新品上架时分享已上传的图片，否则先上传合成图片再分享
                if (status != 0) {
                    // Shares the url of the merged image from the last upload run, which sits
                    // second to last in shareUrls.
                    setMessage(shareUrls.get(shareUrls.size() - 2));
                }else{
                    hide();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 向服务器发送商品信息，创建商品
     */
    void publishComm(List<String> commImages){

        // Passes the last url (productBitmap) and the second to last (combinedBitmap) as separate
        // arguments, as well as the whole list. With 6 urls, indices 5 and 4 are used.
        CommApi.createComm(context, userId, commId, commName,
                "", String.valueOf(1), commImages.get(commImages.size() - 1),
                commImages.get(commImages.size() - 2), qrCodeUrl, commDetail, commPostage, commImages, commModels, new CommonCallback() {
                    @Override
                    public void onSuccess(String str) {
                        super.onSuccess(str);

                        try {
                            JSONObject object = new JSONObject(str);
                            String note = object.optString("note");
                            Toast.makeText(context, note, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            Logger.error(ProductPublishActivity.class, e.toString());
                        }
                        // The handler also serves as a timer: two seconds after success the screen
                        // leaves through onBackPressed.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 2000);

                    }
                });
    }

    /**
     * 开始创建商品
     */
    private void startCreate(){

        ImageCache.cachedPages.clear();

        // The next run begins again at the first image with an empty url list.
        uploadIndex = 0;
        shareUrls.clear();

        //上传前把图片切割上传
        uploadDialog = new RateProgressDialog(context, "正在创建商品");
        uploadDialog.showDialog();
        // Built before the queue so the merged image is uploaded as its own entry.
        combinedBitmap = BitmapUtils2.mergeVertically(productBitmap, priceBitmap);

        bitmapList = BitmapSplitter.splitBitmap(productBitmap);

        bitmapList.add(priceBitmap);
        bitmapList.add(combinedBitmap);
        bitmapList.add(productBitmap);

        // One progress step per image, matching the addProgress(1) in handleMessage.
        uploadDialog.setMax(bitmapList.size());
        uploadDialog.addProgress(0.0);

        // Starts the chain at index 0; every later upload is started by handleMessage.
        uploadImage(131088);
    }

    /**
     * 从bitmapList中循环上传图片
     *
     * @param status
     */
    void uploadImage(final int status) {
        // The status parameter is the message code and shadows the screen-mode field. Each call
        // makes a fresh UploadManager and a random UUID key, so each image gets its own key.
        UploadManager uploadManager = newUploadManager();
        String key2 = UUID.randomUUID().toString();
        String token = StringUtils.buildUploadToken();
        uploadManager.put(BitmapUtils2.toJpegBytes(bitmapList.get(uploadIndex)), key2, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // The completion only posts to the handler, so the list and index updates
                        // happen in handleMessage.
                        Message message = handler.obtainMessage(status);
                        if (info.isOK() && response != null) {
                            message.obj = response.optString("url");
                        } else {
                            // A failure, or a success without a JSON body, sends the ResponseInfo,
                            // which handleMessage treats as an error.
                            message.obj = info;
                        }
                        handler.sendMessage(message);
                    }
                },
                new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        uploadDialog.updateProgress(String.valueOf(percent));
                    }
                }, null));
    }


    /**
     * The SDK uploads to Qiniu's host; the xdt.baseUrl setting points it at the server replacement.
     */
    static UploadManager newUploadManager() {
        String host = System.getProperty("xdt.baseUrl");
        // Without the property, the SDK's default configuration is used.
        if (host == null) {
            return new UploadManager();
        }
        ServiceAddress up = new ServiceAddress(host);
        // Both Zone arguments get the same address, so the configuration names only that host.
        return new UploadManager(new Configuration.Builder().zone(new Zone(up, up)).build());
    }

    @Override
    public void setMessage(String message) {

        // message is the url of an uploaded image. It is always the share link, and when
        // publishing it is also the cover; in share-only mode the local productBitmap is the
        // cover.
        UMImage image = null;
        if (status != 0) {
            image = new UMImage(context, message);  //封面图
        } else {
            image = new UMImage(context, productBitmap);  //封面图
        }

        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        if (status != 0) {
            shareAction.withTitle(commName);
        } else {
            shareAction.withTitle(context.getResources().getString(R.string.app_name));
        }

        shareAction.setCallback(shareListener);
        shareAction.withTargetUrl(message);
        shareAction.withMedia(image);


        if (status != 0) {
            shareAction.withText(commDetail);
        } else {
            shareAction.withText("新店图");
        }
        shareAction.share();

    }

    /**
     * 显示分享朋友圈
     */
    @Override
    public void show(){

        //将图片合并，获得分享图片
        combinedBitmap = BitmapUtils2.mergeVertically(productBitmap, priceBitmap);
        // Shares the merged bitmap itself to WEIXIN_CIRCLE without uploading it, unlike hide.
        UMImage image = new UMImage(context, combinedBitmap);

        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .setCallback(shareListener)
                .share();

    }

    /**
     * 分享本地图片
     */
    @Override
    public void hide(){

        // Uploads the merged image and shares its url to WEIXIN through setMessage; on failure the
        // dialog is dismissed and nothing is shared.
        combinedBitmap = BitmapUtils2.mergeVertically(productBitmap, priceBitmap);
        final LoadingDialog loadingDialog = new LoadingDialog(context, "请稍候...");
        loadingDialog.show();
        UploadManager uploadManager = newUploadManager();
        String key = UUID.randomUUID().toString();
        String token = StringUtils.buildUploadToken();

        byte[] data = BitmapUtils2.toJpegBytes(combinedBitmap);
        uploadManager.put(data, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo info, JSONObject jsonObject) {

                if (info.isOK() && jsonObject != null) {
                    String url = jsonObject.optString("url");
                    setMessage(url);
                    Logger.debug(ProductPublishActivity.class, info.toString());
                }
                loadingDialog.dismiss();
            }
        }, null);

    }


    /**
     * android导航键返回处理
     */
    @Override
    public void onBackPressed() {
        // super runs first, then exitActivity releases resources depending on fromCreate.
        super.onBackPressed();
        exitActivity();
    }

    /**
     * 退出Activity，清理资源
     */
    final void exitActivity() {

        //如果是发布新品，需要释放图片，关闭Activity
        if (fromCreate) {

            // Clears the shared caches before recycling, so no later lookup returns the recycled
            // bitmaps.
            ImageCache.cachedPages.clear();
            ImageCache.bitmapCache.clear();

            if (productBitmap != null && !productBitmap.isRecycled()) {
                productBitmap.recycle();
                productBitmap = null;
            }

            if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
                qrCodeBitmap.recycle();
                qrCodeBitmap.recycle();
                qrCodeBitmap = null;
            }

            // Finishes every activity registered through ShareUtils.addActivity, ProxyActivity and
            // this one among them.
            for (Activity activity : ShareUtils.getActivityStack()) {
                activity.finish();
            }

            finish();

        } else {
            finish();
        }
    }
}
