/*
 * Process-wide Android Application that sets up the app's libraries once in onCreate and then
 * hands out static access to itself, its context and the xUtils database config. The order in
 * onCreate matters: context and instance are stored first, xUtils is initialised before any
 * DbManager work, and the DaoConfig is built last, so getDaoConfig returns null until onCreate has
 * finished. Display metrics are fetched lazily and cached for the screen-size and dp helpers.
 */
package com.mirovio.xdt.app;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.PlatformConfig;
import com.mirovio.xdt.AppEnvironment;
import com.mirovio.xdt.TemplateCache;

import org.xutils.DbManager;
import org.xutils.x;

public class XdtApplication extends Application {
    protected static XdtApplication instance;
    private static DbManager.DaoConfig daoConfig;
    private static Context appContext;

    {
        // Runs at construction, so instance is set even before onCreate is called.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        instance = this;

        dataManager = new AppEnvironment(this);

        x.Ext.init(this);
        x.Ext.setDebug(false);


        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);


        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(configuration);

        TemplateCache.init(this);

        // Database file xdt_db at version 1; the open listener enables WAL and the upgrade
        // listener does nothing, so raising the version here migrates nothing.
        daoConfig = new DbManager.DaoConfig()
                .setDbName("xdt_db")
                .setDbVersion(1)
                .setDbOpenListener(new AppDbOpenListener(this))
                .setDbUpgradeListener(new AppDbUpgradeListener(this));

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    public static DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }


    public static XdtApplication getInstance() {
        if (instance == null || !(instance instanceof XdtApplication)) {
            instance = new XdtApplication();
            instance.onCreate();
        }
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public AppEnvironment getDataManager() {
        return dataManager;
    }

    public AppEnvironment dataManager;

    private DisplayMetrics displayMetrics = null;

    public int getScreenHeight() {
        // Metrics are read once and cached; later calls reuse them unless setDisplayMetrics
        // replaces them.
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;
    }

    public void setDisplayMetrics(DisplayMetrics m) {
        displayMetrics = m;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel: 1 dp at density 2.625 is 2.625 +
     * 0.5 = 3.125, cast to 3.
     */
    public int dpToPx(float dp) {
        float density = getDensity();
        return (int) (dp * density + 0.5f);
    }

    public float getDensity() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.density;
    }


}
