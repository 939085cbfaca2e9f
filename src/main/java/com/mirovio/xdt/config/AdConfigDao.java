/*
 * Static helpers over the local ad and app-config tables: downloadAd hands the ad image to a
 * background AdDownloadTask, and the other methods read or write the first row of AdEntity or
 * AppConfigEntity through DbHelper's DbManager. Each DbException is printed and swallowed, so
 * callers get null, or nothing is saved, instead of an error.
 */
package com.mirovio.xdt.config;

import android.content.Context;

import com.mirovio.xdt.db.AdEntity;
import com.mirovio.xdt.db.AppConfigEntity;
import com.mirovio.xdt.modle.ADBean;
import com.mirovio.xdt.utils.DbHelper;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class AdConfigDao {

    /**
     * 下载广告图片
     *
     * @param adData
     */
    public static void downloadAd(Context context, ADBean.ADData adData) {

        // Starts a new thread on each call and returns at once; the image file and AdEntity row
        // exist only after that task finishes.
        Thread mThread = new Thread(new AdDownloadTask(adData, context));
        mThread.start();

    }


    //读取本地保存的广告信息

    public static AdEntity getAd() {
        AdEntity adDBHelper = null;
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            // First row or null, both for an empty table and after a DbException.
            adDBHelper = dbUtils.selector(AdEntity.class).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return adDBHelper;
    }


    //保存广告信息  配置信息
    public static void saveConfig(String withdrawals_limit, String carouselPicUrl) {
        AppConfigEntity appConfigDBHelper;
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            // The first row is updated in place and a new row is inserted only when the table is
            // empty; uid is never set here.
            appConfigDBHelper = dbUtils.selector(AppConfigEntity.class).findFirst();
            if (appConfigDBHelper != null) {
                appConfigDBHelper.setCarouselPicUrl(carouselPicUrl);
                appConfigDBHelper.setWithdrawals_limit(withdrawals_limit);
                dbUtils.saveOrUpdate(appConfigDBHelper);
            } else {
                appConfigDBHelper = new AppConfigEntity();
                appConfigDBHelper.setCarouselPicUrl(carouselPicUrl);
                appConfigDBHelper.setWithdrawals_limit(withdrawals_limit);
                dbUtils.save(appConfigDBHelper);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }


    //获得广告地址 APP配置信息
    public static String getCarouselPicUrl2() {
        AppConfigEntity appConfigDBHelper;
        String carouselPicUrl = null;
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            // Null when no config row exists or the read fails.
            appConfigDBHelper = dbUtils.selector(AppConfigEntity.class).findFirst();
            if (appConfigDBHelper != null) {
                carouselPicUrl = appConfigDBHelper.getCarouselPicUrl();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return carouselPicUrl;
    }


    //获得提现限制金额
    public static String getWithdrawalsLimit() {
        AppConfigEntity appConfigDBHelper;
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            appConfigDBHelper = dbUtils.selector(AppConfigEntity.class).findFirst();
            // Returns the stored text as it is, or null with no row or on error.
            if (appConfigDBHelper != null)
                return appConfigDBHelper.getWithdrawals_limit();
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

}
