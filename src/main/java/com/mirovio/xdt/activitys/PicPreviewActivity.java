/*
 * Previews one album image and lets the user zoom it, share it, open a web preview or go to the
 * pricing screen. onCreate reads the AlbumImage and album id from the intent, titles the toolbar,
 * builds a floating menu and starts ImageLoadTask. That task downloads and decodes the image off
 * the main thread, then stores it in previewBitmap and shows it. onResume shows the price button
 * only for albums whose auth is "r" and loads the web preview. The three menu buttons are told
 * apart by integer tags in onClick. previewBitmap is handed to the pricing screen through
 * ImageCache and recycled in onDestroy.
 */
package com.mirovio.xdt.activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.mirovio.xdt.R;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.db.AlbumImage;
import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.utils.ImageDownloader;
import com.mirovio.xdt.utils.ShareResultListener;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.dialog.LoadingDialog;

import java.io.InputStream;

public class PicPreviewActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.title_label)
    TextView titleLabel;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.pic_comm_preview_title)
    RelativeLayout picCommPreviewTitle;
    @InjectView(R.id.pic_comm_preview_img)
    PhotoView picCommPreviewImg;
    @InjectView(R.id.pic_comm_preview_webview)
    WebView picCommPreviewWebview;
    @InjectView(R.id.picCommPrice)
    TextView picCommPrice;
    @InjectView(R.id.activity_pic_preview)
    RelativeLayout activityPicPreview;
    /**
     * These four menu views are built in code by initViews, not injected.
     */
    FloatingActionButton fabMenu;
    SubActionButton friendsButton;
    SubActionButton wechatButton;
    SubActionButton previewButton;
    Context context;
    LoadingDialog progressDialog;
    AlbumImage albumImage;
    private String albumId;   //图片所属专辑的id
    /**
     * Stays null until ImageLoadTask finishes, and stays null if the download or decode fails.
     */
    private Bitmap previewBitmap = null;
    Handler handler = new PicPreviewShareHandler(this);
    //分享的回调方法
    UMShareListener shareListener = new ShareResultListener(this);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_preview);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        context = this;
        initViews();
        Intent intent = getIntent();
        // Both extras are needed: a missing albumImage makes the next line throw, and albumId is
        // used for the auth lookup in onResume.
        albumImage = (AlbumImage) intent.getSerializableExtra("albumImage");
        albumId = (String) intent.getSerializableExtra("albumId");
        titleLabel.setText(albumImage.getImageName());
        //5.0以上允许https和http混合内容
        if (Build.VERSION.SDK_INT > 19){
            picCommPreviewWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Passes a one-element array; loadBitmap only ever reads index 0.
        new ImageLoadTask().execute(new String[]{albumImage.getImageUrl()});
    }



    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
        // Only the exact value "r" shows the price button. Any other value, such as the "r/w" that
        // PictureTidyActivity checks, hides it with GONE.
        if (AlbumDao.getAlbumAuth(albumId).equals("r")){
            picCommPrice.setVisibility(View.VISIBLE);
        }else {
            picCommPrice.setVisibility(View.GONE);
        }
        // Turns on the PhotoView's touch zoom.
        picCommPreviewImg.enable();
        picCommPreviewImg.setScaleType(ImageView.ScaleType.FIT_START);
        // The preview page is loaded on every resume. In this code, only menu tag 2 makes this
        // WebView visible.
        picCommPreviewWebview.loadUrl(albumImage.getPreview_url());
        picCommPreviewWebview.getSettings().setBlockNetworkImage(false);
        picCommPreviewWebview.setWebViewClient(new PicPreviewWebViewClient(this));
    }

    /**
     * Reached through the PicPreviewClickListener that the generated injector puts on
     * picCommPrice.
     */
    @OnClick(R.id.picCommPrice)
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.picCommPrice:
                ShareUtils.addActivity(this);
                // Hands the image to the pricing screen under the key "productBmp". It is still
                // null if the download has not finished or has failed.
                ImageCache.bitmapCache.put("productBmp",previewBitmap);
                Intent intent = new Intent(this, PricingActivity.class);
                intent.putExtra("from", 261);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles only a bitmap that was actually loaded and is not already recycled.
        if (null!=previewBitmap && !previewBitmap.isRecycled()){
            previewBitmap.recycle();
        }
    }

    /**
     * A raw AsyncTask, so the parameters and result are typed Object and cast in each step.
     */
    class ImageLoadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because execute was given a String[], which becomes the varargs array
            // itself.
            return loadBitmap((String[]) params);
        }

        @Override
        protected void onPostExecute(Object bitmap) {
            // Runs on the main thread after doInBackground; the bitmap may be null.
            showBitmap((Bitmap)bitmap);
        }

        /**
         * 加载图片
         */
        protected Bitmap loadBitmap(String... urls) {
            Bitmap bmp = null;
            ImageDownloader downloader = new ImageDownloader();
            // A null stream leaves bmp null. decodeStream also returns null when the bytes cannot
            // be decoded.
            InputStream in = downloader.getInputStream(urls[0]);
            if (in != null) {
                bmp = BitmapFactory.decodeStream(in);
            }
            return bmp;
        }

        /**
         * 设置图片
         */
        protected void showBitmap(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            previewBitmap = bitmap;
            picCommPreviewImg.setImageBitmap(previewBitmap);
        }
    }

    private void initViews() {

        setPadding(picCommPreviewTitle);
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new PicPreviewToggleClickListener(this));

        fabMenu = new FloatingActionButton.Builder(this)
                .setBackgroundDrawable(getResources().getDrawable(R.mipmap.menu_plus)).build();
        SubActionButton.Builder builder = new SubActionButton.Builder(this);
        // One builder is reused; each build() takes the background set just before it.
        friendsButton = builder.setBackgroundDrawable(getResources().getDrawable(R.mipmap.menu_friends)).build();
        wechatButton = builder.setBackgroundDrawable(getResources().getDrawable(R.mipmap.menu_wechat)).build();
        previewButton = builder.setBackgroundDrawable(getResources().getDrawable(R.mipmap.menu_preview)).build();
        // These tags, 0, 1 and 2, are the case values that onClick switches on.
        friendsButton.setTag(0);
        wechatButton.setTag(1);
        previewButton.setTag(2);
        friendsButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);

        // The built menu is not kept in a field; only fabMenu and the sub-buttons are referenced
        // later.
        new com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu.Builder(this)
                .addSubActionView(friendsButton)
                .addSubActionView(wechatButton)
                .addSubActionView(previewButton)
                .attachTo(fabMenu)
                .build();

    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag, so only views with one of the three tags set in initViews
        // belong here.
        switch ((int)v.getTag()) {
            case 0:
                // The dialog is kept in a field and is not dismissed in this method;
                // ImageLoadRunnable runs on a new plain thread, not on the AsyncTask.
                progressDialog = new LoadingDialog(context, "请稍后...");
                progressDialog.show();
                new Thread(new ImageLoadRunnable(this)).start();
                break;
            case 1:
                // Shares to WeChat, using the wiki URL both as the link and as the image source.
                // The outcome goes to shareListener.
                UMImage umImage = new UMImage(context, albumImage.getWiki_url());
                new ShareAction((Activity)context)
                        .setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
                        .withTitle(getResources().getString(R.string.app_name))
                        .withText(albumImage.getImageName())
                        .withTargetUrl(albumImage.getWiki_url())
                        .withMedia(umImage)
                        .setCallback(shareListener)
                        .share();
                break;
            case 2:
                // Swaps the zoomable image for the web preview and hides the whole menu; nothing
                // in this class shows them again.
                picCommPreviewWebview.setVisibility(View.VISIBLE);
                picCommPreviewImg.setVisibility(View.GONE);
                fabMenu.setVisibility(View.GONE);
                friendsButton.setVisibility(View.GONE);
                previewButton.setVisibility(View.GONE);
                wechatButton.setVisibility(View.GONE);
                break;
        }
    }

}
