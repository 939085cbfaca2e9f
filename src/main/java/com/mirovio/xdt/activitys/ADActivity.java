/*
 * Shows a full-screen ad and then leaves for the login or main screen. onCreate reads the ADData
 * extra and starts an ImageLoadTask, which downloads and decodes the ad image on a background
 * thread. When the task finishes, it shows the bitmap if there is one and schedules message
 * 2097152 on the handler after the ad's countdown. Tapping the image cancels that message and
 * opens AdDetailActivity with the click URL. Tapping the action button cancels it and sends
 * message 2097153 at once. onDestroy cancels the task, drops pending messages and frees the
 * bitmap.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.ADBean;
import com.mirovio.xdt.utils.ImageDownloader;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;

import java.io.InputStream;

public class ADActivity  extends AppCompatActivity {

    @InjectView(R.id.adImg)
    ImageView adImg;

    private String adUrl;

    private Context context;
    private ADBean.ADData adData;
    Bitmap loadedBitmap;
    private Bitmap placeholderBitmap;
    /**
     * This holds 100 only until a load finishes. After that it is count_down seconds times 1000,
     * so "3" becomes 3000 ms.
     */
    private long countDownMillis = 100;
    private ImageLoadTask imageLoadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        context = this;
        // The "ad" extra must be present: with no extra, adData is null and the next use of adData
        // fails.
        adData = (ADBean.ADData) getIntent().getSerializableExtra("ad");
        imageLoadTask = new ImageLoadTask();
        imageLoadTask.execute(adData.getAd_url());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before the image came starts no countdown, and a pending one is dropped.
        imageLoadTask.cancel(true);
        handler.removeCallbacksAndMessages(null);
        // The view lets go of the bitmap before it is recycled, so it never draws a recycled
        // bitmap.
        adImg.setImageBitmap(null);
        if (loadedBitmap != null) {
            loadedBitmap.recycle();
        }
        System.gc();
    }

    /***点击事件***/
    @OnClick({R.id.adImg, R.id.adActionBtn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.adImg:
                // Removing the countdown message stops it from firing after the ad detail screen
                // opens. finish then takes this screen off the back stack.
                handler.removeMessages(2097152);
                Intent intent = new Intent(context, AdDetailActivity.class);
                intent.putExtra("adUrl", adData.getClick_url());
                startActivity(intent);
                finish();
                break;
            case R.id.adActionBtn:
                // 取消倒计时消息，立即发送跳过消息
                handler.removeMessages(2097152);
                handler.sendEmptyMessage(2097153);
                break;
            default:
                break;
        }
    }

    //打开下一个界面
    final void openNextScreen() {
        // An empty stored uid ("" by default) sends the user to LoginActivity, and any other uid
        // sends them to MainActivity. finish keeps Back from returning to the ad.
        String uid = (String) PrefsUtils.getValue(context, "uid", "");
        Intent intent = new Intent();
        if (TextUtils.isEmpty(uid)) {
            intent.setClass(context, LoginActivity.class);
        } else {
            intent.setClass(context, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... args) {
            ImageDownloader downloader = new ImageDownloader();
            InputStream inputStream = downloader.downloadStream(args[0]);
            // decodeStream yields null for data it cannot decode. The result is also kept in
            // loadedBitmap so that onDestroy can recycle it.
            loadedBitmap = BitmapFactory.decodeStream(inputStream);
            if (loadedBitmap != null) {
                return loadedBitmap;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }

        protected void onBitmapLoaded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                adImg.setImageBitmap(bitmap);
            }
            // The countdown starts even when no bitmap was decoded. A count_down that is not an
            // integer string makes parseInt throw NumberFormatException. For example, "5" gives
            // 5000 ms before message 2097152 arrives.
            countDownMillis = Integer.parseInt(adData.getCount_down()) * 1000;
            handler.sendEmptyMessageDelayed(2097152, countDownMillis);
        }
    }

    /*****主线程处理消息*****/
    Handler handler = new ADHandler(this);

}
