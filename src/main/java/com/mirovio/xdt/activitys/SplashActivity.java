/*
 * Launch screen that shows a splash image and, on every resume, fires three requests: template
 * categories, app config and upgrade info. Each request's callback gets this activity.
 * fetchSplashAd and navigateNext are not called within this class and are left for those callbacks
 * or other code to call. navigateNext opens login or the main screen depending on the uid read in
 * onResume, then finishes. AppConfigTask runs off the main thread: it downloads the carousel
 * images, saves them, and stores their joined file names together with the withdrawal limit.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.AppApi;
import com.mirovio.xdt.api2.TemplateApi;
import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.config.AdConfigDao;
import com.mirovio.xdt.modle.ADBean;
import com.mirovio.xdt.modle.AppConfigBean;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.ImageDownloader;
import com.mirovio.xdt.utils.PrefsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SplashActivity extends Activity {
    @InjectView(R.id.splash_image)
    ImageView imageView;
    Drawable splashDrawable;
    ADBean.ADData adData;
    private String userId;
    Context context;
    /**
     * Static, so the share API obtained in onCreate can be reached through the class for as long
     * as the process lives.
     */
    public static UMShareAPI shareApi;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.inject(this);
        context = this;
        shareApi = UMShareAPI.get(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawable is reloaded on each resume. onDestroy clears the callback of the last one
        // loaded.
        splashDrawable = getResources().getDrawable(R.drawable.splash);
        imageView.setImageDrawable(splashDrawable);
        JPushInterface.onResume(context);//极光推送
        MobclickAgent.onResume(context);// 获取正确的时长
        // navigateNext uses this value, so whichever screen it opens reflects the uid stored at
        // the latest resume.
        userId = (String) PrefsUtils.getValue(context, "uid", "");

        // loadAppConfig requests template categories and loadAd requests the app config, so each
        // method does what the other's name suggests.
        loadAppConfig();
        loadAd();

        fetchAdByKey("");
    }


    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(context);//极光
        MobclickAgent.onPause(context);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the callback stops the drawable from keeping a reference to the view after the
        // activity is gone.
        splashDrawable.setCallback(null);
    }

    private void loadAd() {

        AppApi.getAppConfig(context, new SplashConfigCallback(this));

    }

    private void loadAppConfig() {
        TemplateApi.getTemplateCategory(context, new SplashCategoryCallback(this));
    }


    public void fetchSplashAd() {
        AppApi.getAds(context, new SplashAdCallback(this));
    }


    /**
     * An empty uid opens login with mode 0, and any other uid opens MainActivity. finish runs in
     * both cases, so Back does not return to the splash screen.
     */
    final void navigateNext() {
        if (TextUtils.isEmpty(userId)) {
            LoginActivity.launch(context, 0);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Despite its name, this method requests upgrade info with the given key, and
     * SplashUpgradeCallback handles the reply.
     */
    private void fetchAdByKey(String key) {

        AppApi.getAppUpgrade(context, key, new SplashUpgradeCallback(this));
    }


    // 下载轮播图并缓存到本地
    class AppConfigTask extends AsyncTask<AppConfigBean, Void, Void> {

        /**
         * Only bean[0] is read, so the task must be executed with at least one config.
         */
        @Override
        protected Void doInBackground(AppConfigBean... bean) {

            String withdrawals_limit = bean[0].getData().getWithdrawals_limit();
            List<AppConfigBean.AppConfigData.Carousel> list = bean[0].getData().getApp_carousel();
            StringBuffer stringBuffer = new StringBuffer();
            for (AppConfigBean.AppConfigData.Carousel carousel : list) {
                ImageDownloader downloader = new ImageDownloader();
                InputStream is = downloader.download(carousel.getPic_url());
                // A failed download returns no stream, and that image is skipped, as is one that
                // can't be decoded. So the saved list can be shorter than the carousel list.
                if (is != null) {
                    try {

                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        if (bitmap == null) {
                            continue;
                        }
                        // Each saved file name is followed by "|". The bitmap is recycled once it
                        // is written to free its pixel memory.
                        String fileName = BitmapUtils2.saveBitmap(XdtApplication.getInstance().getDataManager().imageDir, true, bitmap);
                        stringBuffer.append(fileName).append("|");
                        bitmap.recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Removes the trailing separator. With three carousel entries where the second fails,
            // "n1|n3|" becomes "n1|n3". When no image was saved the buffer stays empty.
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }
            //存储 withdrawals_limit   stringBuffer
            AdConfigDao.saveConfig(withdrawals_limit, stringBuffer.toString());
            return null;
        }
    }
}
