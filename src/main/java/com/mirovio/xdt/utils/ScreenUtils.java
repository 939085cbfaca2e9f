/*
 * Groups static helpers for reading screen metrics, converting between dp and px, computing layout
 * scales, and setting window brightness or alpha. Most methods read DisplayMetrics from the
 * default display on each call, while the dp conversions use the application context from
 * XdtApplication. The static scale field is only stored and returned through setScale and
 * getScale. scaleHeight and scaleWidth also overwrite the static screenHeight and screenWidth as a
 * side effect. computeImageLayout combines computeFitScale and computeRatio into an offset and
 * scale pair.
 */
package com.mirovio.xdt.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.mirovio.xdt.app.XdtApplication;

public class ScreenUtils {

    private static float scale;

    private static int screenWidth;

    private static int screenHeight;

    public static float getScale() {
        return scale;
    }

    /**
     * When the natural size exceeds the container on either axis, both inner branches return the
     * smaller natural/container ratio: 2000x1000 into 1000x1000 gives min(2, 1) = 1. Otherwise the
     * method returns the smaller container/natural ratio: 500x250 into 1000x1000 gives min(2, 4) =
     * 2. The division is in floats, so a zero size gives infinity or NaN rather than an exception.
     */
    public static double computeScaleRatio(Context mContext, float naturalWidth, float naturalHeight, float containerWidth, float containerHeight) {
        double scaleRatio = 0;
        if (naturalWidth > containerWidth || naturalHeight > containerHeight) {
            if (containerWidth / naturalWidth >= containerHeight / naturalHeight) {
                if (naturalWidth / containerWidth >= naturalHeight / containerHeight) {
                    scaleRatio = naturalHeight / containerHeight;
                } else {
                    scaleRatio = naturalWidth / containerWidth;
                }

            } else {
                if (naturalWidth / containerWidth >= naturalHeight / containerHeight) {
                    scaleRatio = naturalHeight / containerHeight;
                } else {
                    scaleRatio = naturalWidth / containerWidth;
                }
            }
        } else {
            if (containerWidth / naturalWidth >= containerHeight / naturalHeight) {
                scaleRatio = containerHeight / naturalHeight;
            } else {
                scaleRatio = containerWidth / naturalWidth;
            }
        }
        return scaleRatio;
    }


    public static void setScale(float scale) {
        ScreenUtils.scale = scale;
    }


    /**
     * Reads the window service from the application context, so any Context may be passed.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        return width;
    }

    /**
     * Unlike getScreenWidth, this asks the given context itself for the window service.
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        return height;
    }

    //图片布局页面
    public static float[] computeImageLayout(float screenWidth, float screenHeight, float width, float height, float cutW, float cutH) {
        //适配宽度
        float fitS = computeFitScale(screenWidth, width, height, cutW);
        //适配高度
        float fitH = computeRatio(screenHeight, cutH);
        //适配最小值
        float  retS = fitS <= fitH ? fitS : fitH;
        // retS is the smaller of the width fit and the height fit. It is either 0, when
        // computeFitScale found both sizes within its 5% margin, or at least 1, since both helpers
        // floor their result at 1.
        float RetW = 0;
        float[] scales = new float[2];
        //适配后无缩放
        if(retS == 1){
            RetW = 0;
        }else{
            RetW = (cutW - screenWidth * 2) / 2;
            //x轴适配后是否还留有左右边界
            if(RetW > height * retS){
                RetW = cutW * retS - cutW;
            }else{
                RetW = width * retS - RetW;
            }
            // Negative offsets are clamped to 0.
            RetW = RetW < 0 ? 0 : RetW;
        }

        scales[0] = RetW;
        scales[1] = retS;
        return scales;
    }

    /**
     * The margin is 5% of screenWidth, and the result is 0 when neither size exceeds it. Otherwise
     * the parameter cutH, which computeImageLayout fills with its cutW, minus the margin and any
     * size under it, is divided by screenWidth. Example: screenWidth 100, textWidth 3, textHeight
     * 40 and cutH 400 give (400 - 3 - 5) / 100 = 3.92.
     */
    public static float computeFitScale(float screenWidth, float textWidth, float textHeight, float cutH) {
        /**
         * 屏幕宽(边际5%)按照屏幕宽度计算缩放
         */
        float deviation = screenWidth * 0.05f;
        float scale = 0;
        if (textWidth > deviation  || textHeight > deviation ) {
            if (textWidth <= deviation) {
                scale = (cutH - textWidth - deviation) / screenWidth;
            } else if (textHeight <= deviation) {
                scale = (cutH - textHeight - deviation) / screenWidth;
            } else {
                scale = (cutH - deviation * 2) / screenWidth;
            }
            // Written as !(scale > 1) so a NaN from a zero screenWidth is also raised to 1; on
            // this path the result is never below 1.
            if (!(scale > 1)) {
                scale = 1;
            }
        } else {
            scale = 0;
        }
        return scale;
    }

    //适配高度
    public static float computeRatio(float screenHeight, float cutH){
        float ratio = cutH * 0.80f / screenHeight;
        if(!(ratio > 1)){
            ratio = 1;
        }
        return ratio;
    }

    //dip to px
    public static int dipToPx(float dipValue) {
        // The cast truncates toward zero, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, XdtApplication.getAppContext().getResources().getDisplayMetrics());
    }

    public static float pxToDip(float pxValue) {
        final float scale = XdtApplication.getAppContext().getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public static int pxToDipRounded(float pxValue) {
        final float scale = XdtApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative values to the nearest integer: 45 px at
        // density 2 gives 22.5 + 0.5, which becomes 23.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 获取scaledDensity
     */
    public static float getScaledDensity(Context context) {
        // scaledDensity is the density multiplied by the user's font scale, which is the factor
        // applied to sp text sizes.
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.scaledDensity;
    }



    /**
     * 以 1280 像素基准高度对设置高度进行缩放
     */
    public static int scaleHeight(Activity context, int height) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();//得到屏幕分辨率
        context.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenHeight = mDisplayMetrics.heightPixels;//屏幕的像素
        // Multiplying before dividing keeps integer precision: height 100 on a 1920-pixel-tall
        // screen gives 192000 / 1280 = 150.
        int scaleHeight = (height * screenHeight) / 1280;
        return scaleHeight;
    }

    /**
     * 以 720 像素基准宽度对设置宽度进行缩放
     */
    public static int scaleWidth(Activity context, int width) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();//得到屏幕分辨率
        context.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenWidth = mDisplayMetrics.widthPixels;
        // Example: width 100 on a 1080-pixel-wide screen gives 108000 / 720 = 150. This also
        // overwrites the static screenWidth.
        int scaleWidth = (width * screenWidth) / 720;
        return scaleWidth;
    }


    public static int dipToPxInt(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, XdtApplication.getAppContext().getResources().getDisplayMetrics());
    }


    /**
     * Writes the system-wide setting, which needs the WRITE_SETTINGS permission, then notifies
     * observers of that setting's URI.
     */
    public static void setSystemBrightness(ContentResolver cr, int brightness){
        Uri uri = android.provider.Settings.System.getUriFor("screen_brightness");
        // 设置亮度的值
        android.provider.Settings.System.putInt(cr, "screen_brightness",
                brightness);
        // 使亮度生效
        cr.notifyChange(uri, null);
    }

    public static void setWindowBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        // 记录下设置了当前应用的亮度
        Settings.System
                .putInt(activity.getContentResolver(),
                        "screen_brightness", brightness);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Window brightness runs from 0 to 1, so the 0 to 255 setting is divided by 255: 128 gives
        // about 0.502.
        float f = brightness / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * Uses the same 0 to 255 mapping as setWindowBrightness but leaves system settings untouched;
     * a context that is not an Activity makes the cast throw ClassCastException.
     */
    public static void setWindowBrightnessLevel(Context context, int brightness) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public static void setWindowAlpha(Activity activity, float f){
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 调整窗口的透明度
        lp.alpha = f;
        activity.getWindow().setAttributes(lp);
    }
}
