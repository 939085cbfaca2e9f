/*
 * Runnable that fetches the ad image from adData's ad address, re-encodes it as ad.png in
 * app-private storage, and then records the ad in the first AdEntity row. It runs on the thread
 * AdConfigDao.downloadAd starts; the file is written and closed before the row is saved.
 */
package com.mirovio.xdt.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mirovio.xdt.db.AdEntity;
import com.mirovio.xdt.modle.ADBean;
import com.mirovio.xdt.utils.DbHelper;
import com.mirovio.xdt.utils.ImageDownloader;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.DbManager;

 final class AdDownloadTask implements Runnable {
    final ADBean.ADData adData;
    final Context context;

    AdDownloadTask(ADBean.ADData adData, Context context) {
        this.adData = adData;
        this.context = context;
    }

    @Override
    public void run() {
        ImageDownloader downloader = new ImageDownloader();
        Bitmap bitmap = BitmapFactory.decodeStream(downloader.openStream(adData.getAd_url()));
        // Nothing could be decoded: no file is written and the stored ad row stays as it was.
        if (bitmap == null) {
            return;
        }
        try {
            // MODE_PRIVATE replaces any earlier ad.png, so only the latest ad image is kept.
            FileOutputStream outputStream = context.openFileOutput("ad.png", Context.MODE_PRIVATE);
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } finally {
                outputStream.close();
            }
            //保存广告信息至本地
            DbManager dbUtils = DbHelper.getDbManager();
            AdEntity adDBHelper = dbUtils.selector(AdEntity.class).findFirst();

            if (adDBHelper != null) {
                adDBHelper.setAdId(adData.getAd_id());
                // adUrl stores the local file name, not the remote address.
                adDBHelper.setAdUrl("ad.png");
                adDBHelper.setClickUrl(adData.getClick_url());
                adDBHelper.setCountDown(adData.getCount_down());
                dbUtils.saveOrUpdate(adDBHelper);
            } else {
                adDBHelper = new AdEntity();
                adDBHelper.setAdId(adData.getAd_id());
                adDBHelper.setAdUrl("ad.png");
                adDBHelper.setClickUrl(adData.getClick_url());
                adDBHelper.setCountDown(adData.getCount_down());
                dbUtils.saveOrUpdate(adDBHelper);

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
    }
}
