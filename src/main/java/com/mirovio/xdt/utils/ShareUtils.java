/*
 * Combines static app-wide helpers with an instance-based sharing flow. The helpers cover
 * selection flags, a shared activity list, parallel tab tables, a login gate before navigation,
 * slide animations, toasts, color reordering and sampled bitmap decoding. showSharePopup stores
 * the activity, shows a bottom popup and wires its two buttons to ShareImageClickListener and
 * ShareWechatClickListener. The image path runs ShareImageTask, which shows a loading dialog,
 * downloads and decodes the image in the background, and then shares it to WeChat Moments through
 * Umeng. The other path shares a link card to WeChat directly. Both paths read the activity field,
 * so showSharePopup must run first.
 */
package com.mirovio.xdt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.mirovio.xdt.R;
import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.fragments.AlbumFragment;
import com.mirovio.xdt.fragments.IndexFragment;
import com.mirovio.xdt.fragments.MineFragment;
import com.mirovio.xdt.modle.ImageItem;
import com.mirovio.xdt.views.dialog.LoadingDialog;
import com.mirovio.xdt.views.dialog.LoginTipDialog;
import com.mirovio.xdt.notify.MessageDisplay;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    public static float displayRatio;
    /**
     * Must hold at least list.size() entries before setAllSelected runs; otherwise the loop throws
     * ArrayIndexOutOfBoundsException, or NullPointerException while the array is still null.
     */
    public static boolean[] selectedFlags;

    public static void setAllSelected(boolean isSelected, List list) {
        for (int i = 0; i < list.size(); i++)
            selectedFlags[i] = isSelected;
    }

    /**
     * Shared by the whole process; entries stay until clearActivityStack runs.
     */
    private static List<Activity> activityStack = new ArrayList<Activity>();

    public static List<Activity> getActivityStack() {
        return activityStack;
    }

    public static void addActivity(Activity activity) {
        ShareUtils.getActivityStack().add(activity);
    }

    public static void clearActivityStack() {
        ShareUtils.getActivityStack().clear();
    }

    /**
     * The arrays from getTabTitles, getTabIcons, getTabSelectedIcons and getTabFragments are
     * parallel: indexes 0, 1 and 2 each describe the same tab.
     */
    public static String[] getTabTitles() {
        return new String[]{XdtApplication.getAppContext().getResources().getString(R.string.tem),
                XdtApplication.getAppContext().getResources().getString(R.string.pic),
                XdtApplication.getAppContext().getResources().getString(R.string.mine)};
    }

    public static int[] getTabIcons() {
        return new int[]{R.mipmap.tem, R.mipmap.pic, R.mipmap.mine_un};
    }

    public static int[] getTabSelectedIcons() {
        return new int[]{R.mipmap.tem_pr, R.mipmap.pic_pr, R.mipmap.mine_pr};
    }

    public static Class[] getTabFragments() {
        return new Class[]{IndexFragment.class, AlbumFragment.class, MineFragment.class};
    }

    /**
     * A missing or empty uid counts as logged out. In that case LoginTipDialog is shown with a
     * LoginHandler and code 1025, the same value LoginHandler checks before opening LoginActivity.
     * Otherwise cls is started with classTag in the "classTag" extra.
     */
    public static void navigateIfLoggedIn(Context context, Class<?> cls, int classTag) {
        String uid = (String) PrefsUtils.getValue(context, "uid", "");
        if (TextUtils.isEmpty(uid)) {
            LoginHandler handler = new LoginHandler(context);
            LoginTipDialog loginTipDialog = new LoginTipDialog(context, handler, 1025);
            loginTipDialog.showLoginTip();
        } else {
            Intent intent = new Intent(context, cls);
            intent.putExtra("classTag", classTag);
            context.startActivity(intent);
        }
    }

    /**
     * Slides the view from one full own-height below its place up into position over 500 ms.
     */
    public static void slideUp(View view) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    /**
     * startY and endY are fractions of the view's own height: 0 to 1 slides it down by its full
     * height in 200 ms.
     */
    public static void slideView(View view, float startY, float endY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, startY,
                Animation.RELATIVE_TO_SELF, endY);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void showToast(Activity context, String msg) {
        MessageDisplay messageDisplay = new MessageDisplay(context);
        messageDisplay.showToast(msg, Toast.LENGTH_SHORT);
    }

    private LoadingDialog progressDialog;

    Activity activity;

    /**
     * The activity is stored first because both share paths read it later. A focusable popup with
     * a non-null background is dismissed by the back key or by a touch outside it.
     */
    public void showSharePopup(Activity context, View view, String url, String subject, String text) {
        this.activity = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.layout_share_pop,
                null, false);
        LinearLayout weshare = (LinearLayout) contentView
                .findViewById(R.id.share_wechat_fr);
        LinearLayout wechat = (LinearLayout) contentView
                .findViewById(R.id.share_wechat);
        weshare.setOnClickListener(new ShareImageClickListener(this, url));
        wechat.setOnClickListener(new ShareWechatClickListener(this, url, subject, text));
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    class ShareImageTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Lets ShareResultListener reach the outer instance and its activity.
         */
        final ShareUtils owner = ShareUtils.this;

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            shareBitmap(result);
        }

        /**
         * Runs on the main thread before doInBackground and assigns the outer progressDialog,
         * which shareBitmap later dismisses.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new LoadingDialog(activity, "正在准备分享内容");
            progressDialog.show();
        }

        /**
         * Only the first URL is used. The result is null when ImageDownloader returns no stream or
         * decoding fails, and that null is still passed on to shareBitmap.
         */
        protected Bitmap loadBitmap(String... url) {
            ImageDownloader downloader = new ImageDownloader();
            InputStream inputStream = downloader.openStream(url[0]);
            Bitmap bitmap = null;
            if (inputStream != null) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            return bitmap;
        }

        /**
         * Called from onPostExecute on the main thread. It dismisses the dialog, then shares the
         * bitmap to WeChat Moments, with ShareResultListener showing the success toast.
         */
        protected void shareBitmap(Bitmap result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            UMImage mediaImage = new UMImage(activity, result);
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(mediaImage)
                    .setCallback(new ShareResultListener(this)).share();
        }
    }

    /**
     * Shares a link card to a WeChat chat whose thumbnail is built from the same url as the target
     * link.
     */
    void shareToWechat(String url, String subject, String text) {
        UMImage mediaImage = new UMImage(activity, url);
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withTitle(subject)
                .withText(text)
                .withTargetUrl(url)
                .withMedia(mediaImage)
                .share();
    }

    /**
     * A string of 9 or more characters is cut to its first 9 and its last two digits move right
     * after '#', so "#11223344" becomes "#44112233". This puts an RRGGBBAA string into the
     * AARRGGBB order that Android color parsing expects. A shorter string without '#' becomes
     * transparent "#00000000", a shorter one with '#' is returned unchanged, and null throws
     * NullPointerException.
     */
    public static String formatColor(String originalColor) {
        String color;
        if (originalColor.length() >= 9) {
            String temp = originalColor.substring(0, 9);
            color = "#" + temp.substring(7) + temp.substring(1, 7);
        } else {
            if (!originalColor.startsWith("#")) {
                color = "#00000000";
            } else {
                color = originalColor;
            }
        }
        return color;
    }

    /**
     * Decodes in two passes. The first uses inJustDecodeBounds to read the file's size without
     * loading pixels; the second decodes with the computed inSampleSize, and the result is then
     * scaled to the ImageView's layout-param size. MATCH_PARENT and WRAP_CONTENT are negative,
     * which gives a sample size of 0 (treated as 1) and an unscaled result.
     */
    public static Bitmap decodeScaledBitmap(ImageView imageView, ImageItem resource, String filepath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap originBitmap = BitmapFactory.decodeFile(filepath, options);
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;
        int actualWidth = imageView.getLayoutParams().width;
        int actualHeight = imageView.getLayoutParams().height;
        int sampleSize = calculateSampleSize(originWidth, originHeight, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        originBitmap = BitmapFactory.decodeFile(filepath, options);
        Bitmap bmp = scaleBitmap(originBitmap, actualWidth, actualHeight);
        return bmp;
    }

    /**
     * When the view is at least as large as the image on either axis, the larger real/view ratio
     * is truncated: 800x600 into 1000x500 gives max(0.8, 1.2), truncated to 1. Otherwise the
     * sample doubles until it reaches the larger ratio, then halves once, giving the largest power
     * of two strictly below that ratio. For 4000x3000 into 1000x1000 the ratio is 4, the loop goes
     * 1, 2, 4, and the result is 2. The decoded image therefore stays larger than the view, and
     * scaleBitmap shrinks it.
     */
    private static int calculateSampleSize(int realWidth, int realHeigh, float viewWidth,
                                           float viewHeight) {
        int sampleSize = 1;
        float widthRatio = realWidth / viewWidth;
        float heightRatio = realHeigh / viewHeight;
        if (viewWidth >= realWidth || viewHeight >= realHeigh) {
            sampleSize = (int) (widthRatio < heightRatio ? heightRatio : widthRatio);
        } else {
            float temp = widthRatio < heightRatio ? heightRatio : widthRatio;
            while (temp > sampleSize)
                sampleSize <<= 1;
            sampleSize = sampleSize >> 1;
        }

        return sampleSize;
    }

    /**
     * Applies the larger of the two axis factors to both axes, so the result covers the target box
     * and may exceed it on one axis. For example, 200x100 into 100x100 gives sx 0.5 and sy 1, so
     * the scale is 1 and the bitmap stays 200x100.
     */
    private static Bitmap scaleBitmap(Bitmap bm, float width, float height) {
        if (bm == null) {
            return null;
        }
        if (width <= 0 || height <= 0) {
            return bm;
        }
        Bitmap mBitmap = null;
        int bmW = bm.getWidth();
        int bmH = bm.getHeight();
        float sx = (float) width / bmW;
        float sy = (float) height / bmH;
        float sm = sx >= sy ? sx : sy;
        Matrix mMatrix = new Matrix();
        mMatrix.reset();
        mMatrix.postScale(sm, sm);
        mBitmap = Bitmap.createBitmap(bm, 0, 0, bmW, bmH, mMatrix, true);
        return mBitmap;
    }

}
