/*
 * Shows a paged welcome guide with a row of indicator dots, and offers WeChat login or a skip.
 * Guide bitmaps come from a '|'-separated URL list in AdConfigDao or, when that is empty, from
 * three bundled drawables. The same list sizes both the pages and the dots, so dot i matches page
 * i. Login starts through the shared API on SplashActivity and goes through listener and callback
 * objects that are each handed this activity. The activity exposes the follow-up steps
 * fetchPlatformInfo, submitLoginInfo, loadUserData and fetchRemoteData, and the static jumpFlag
 * set by launch decides where skipping leads.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.GuideAdapter;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.config.AdConfigDao;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.contentPager)
    ViewPager viewPager;
    @InjectView(R.id.dot_contain)
    LinearLayout dotLayout;
    Context context;

    private GuideAdapter guideAdapter;
    //存放欢迎界面展示数据
    private List<Bitmap> guideBitmaps;
    private List<View> guideViews = new ArrayList<View>();
    private List<View> dotViews = new ArrayList<View>();
    private SHARE_MEDIA shareMedia;
    LoadingDialog loadingDialog;
    /**
     * Static, so the value launch writes before starting the activity is the one clicked reads. It
     * persists across instances until launch is called again.
     */
    static int jumpFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        context = this;
        shareMedia = SHARE_MEDIA.WEIXIN;
        // Order matters: initDots and initViewPager both iterate guideBitmaps, which is created
        // here, and both need the views bound by ButterKnife.inject above.
        loadGuideImages();
        initDots();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches every bitmap from its ImageView before the lists are cleared, so the views no
        // longer reference them.
        for (View v : guideViews) {
            ((ImageView) v).setImageBitmap(null);
        }
        System.gc();
        guideBitmaps.clear();
        guideViews.clear();
    }

    @OnClick({R.id.btn_wechat_login, R.id.tv_jump_over})
    void clicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_wechat_login: //点击登录
                loadingDialog = new LoadingDialog(context, "正在登录");
                loadingDialog.show();
                doWechatLogin();
                break;
            case R.id.tv_jump_over: //点击跳过
                // A jumpFlag of 0 opens MainActivity before closing; any other value just closes
                // this screen, returning to the activity below it.
                if (jumpFlag == 0) {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 微信登录
     */
    private void doWechatLogin() {
        // Starts WeChat authorization through the static shareApi held by SplashActivity, so that
        // field must already be set. The result goes to a listener built around this activity.
        SplashActivity.shareApi.doOauthVerify(this, shareMedia, new LoginUmengAuthListener(this));
    }

    /**
     * 获取第三方平台用户信息
     */

    public void fetchPlatformInfo() {
        SplashActivity.shareApi.getPlatformInfo(this, shareMedia, new LoginUmengUserInfoListener(this));
    }

    /**
     * 提交登陆注册信息
     */
    final void submitLoginInfo(String ssid, int level, String imgUrl, String nickName, String openId) {
        // Sends the session id, level, avatar URL, nickname and openId to UserApi.thirdLogin; the
        // callback object holds this activity.
        UserApi.thirdLogin(context, ssid, level, imgUrl, nickName, openId, new LoginRegisterCallback(this));
    }

    void loadUserData(String uid) {
        UserApi.getUserInfo(context, uid, new LoginUserInfoCallback(this, uid));
    }

    void fetchRemoteData(String imgUrl) {
        ImageLoader.getInstance().loadImage(imgUrl, new LoginImageLoadListener(this));
    }

    /**
     * Records flag in the static jumpFlag before starting the activity. context is cast, so it
     * must be an Activity or a ClassCastException is thrown.
     */
    public static void launch(Context context, int flag) {
        jumpFlag = flag;
        Intent intent = new Intent(context, LoginActivity.class);
        ActivityCompat.startActivity((Activity) context, intent, null);
    }

    private void loadGuideImages() {
        guideBitmaps = new ArrayList<Bitmap>();
        String guideUrls = AdConfigDao.getCarouselPicUrl2();
        if (!TextUtils.isEmpty(guideUrls)) {
            // split takes a regex, so the pipe is escaped; for example "a.jpg|b.jpg" yields two
            // URLs. A URL whose decode returns null is dropped, so the list can be shorter than
            // the URL count. If every decode fails, there are no pages or dots.
            String[] guideUrlArray = guideUrls.split("\\|");
            for (String url : guideUrlArray) {
                Bitmap bitmap = ImageLoaderHelper.decodeScaledBitmap(url);
                if (bitmap != null) {
                    guideBitmaps.add(bitmap);
                }
            }
        } else {
            // Fallback when no URL string is configured: exactly three bundled images.
            BitmapDrawable bitmapDrawable1 = (BitmapDrawable) getResources().getDrawable(R.drawable.nav01);
            BitmapDrawable bitmapDrawable2 = (BitmapDrawable) getResources().getDrawable(R.drawable.nav02);
            BitmapDrawable bitmapDrawable3 = (BitmapDrawable) getResources().getDrawable(R.drawable.nav03);
            guideBitmaps.add(bitmapDrawable1.getBitmap());
            guideBitmaps.add(bitmapDrawable2.getBitmap());
            guideBitmaps.add(bitmapDrawable3.getBitmap());
        }
    }

    private void initViewPager() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < guideBitmaps.size(); i++) {
            ImageView thisView = new ImageView(this);
            // FIT_XY stretches each bitmap to fill the page regardless of aspect ratio.
            thisView.setScaleType(ImageView.ScaleType.FIT_XY);
            thisView.setLayoutParams(layoutParams);
            thisView.setImageBitmap(guideBitmaps.get(i));
            guideViews.add(thisView);
        }
        guideAdapter = new GuideAdapter(guideViews);
        viewPager.setAdapter(guideAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void initDots() {
        for (int i = 0; i < guideBitmaps.size(); i++) {
            ImageView thisView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.x10);
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.x10);
            // Only the first dot starts highlighted, matching the pager's initial page 0.
            if (i == 0) {
                thisView.setBackgroundResource(R.mipmap.guide_pressed);
            } else {
                thisView.setBackgroundResource(R.mipmap.guide_normal);
            }
            dotLayout.addView(thisView, layoutParams);
            dotViews.add(thisView);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // arg0 is the newly selected page index. Because dots and pages were built from the same
        // list, it indexes dotViews directly: that one dot is highlighted and all the others are
        // reset.
        for (int i = 0; i < dotViews.size(); i++) {
            if (i == arg0) {
                // 选中状态的点
                dotViews.get(arg0).setBackgroundResource(
                        R.mipmap.guide_pressed);
            } else {
                dotViews.get(i).setBackgroundResource(
                        R.mipmap.guide_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes every activity in ShareUtils' stack and then this one. The System.exit in
        // finally ends the process even if finishing throws. Other keys return false without
        // reaching super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                List<Activity> activities = ShareUtils.getActivityStack();
                for (Activity activity : activities
                        ) {
                    activity.finish();
                }
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                System.exit(0);
            }
        }

        return false;
    }
}
