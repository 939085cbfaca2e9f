package com.mirovio.xdt.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.views.dialog.LoadingDialog;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Device helpers: dp to px, status bar height, view ids, app and device info for the common
 * request parameters, a shared loading dialog and the soft keyboard.
 */
public class DensityUtils {

    /**
     * Kept in its own preferences file, so PrefsUtils.clearValues on logout does not change the
     * device id.
     */
    private static final String DEVICE_PREFS_NAME = "xdt_device";
    private static final String KEY_DEVICE_UUID = "device_uuid";

    // Same scheme as View.generateViewId (API 17+): ids above 0x00FFFFFF are left to aapt.
    private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    private static Dialog loadingDialog;

    //dp转px
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * 获取状态栏高度; 0 when the system has no status bar dimension.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int generateViewId() {
        for (; ; ) {
            final int result = nextGeneratedId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = 1;
            }
            if (nextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * 获取版本名; "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(DensityUtils.class, e.toString());
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A random id made on the first call and kept for later calls, so each request of this
     * install carries the same device_uuid.
     */
    public static synchronized String getDeviceUuid() {
        SharedPreferences sp = XdtApplication.getAppContext().getSharedPreferences(DEVICE_PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_UUID, uuid).commit();
        }
        return uuid;
    }

    /**
     * Seconds since the epoch.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * One shared loading dialog; a second call replaces the first, and dismissLoading closes it.
     */
    public static void showLoadingDialog(Context context) {
        dismissLoading(context);
        loadingDialog = new LoadingDialog(context, "请稍候...");
        loadingDialog.show();
    }

    public static void dismissLoading(Context context) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard for whichever view of the activity has focus, or its window.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
