/*
 * Runs a guide screen of three stretched images in a ViewPager, with a row of dots marking the
 * current page, and offers WeChat login or a skip. Login shows a loading dialog and starts OAuth
 * verification through the social service held by SplashActivity. The later steps that fetch
 * platform info, submit account data or query user info each pass a callback built around this
 * activity. The static launchFlag, set by start, decides whether skipping opens MainActivity or
 * only closes this screen.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.GuideAdapter;
import com.mirovio.xdt.api.AccountApi;
import com.mirovio.xdt.views.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航界面
 * 包括微信登录
 */
public class NavigationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.contentPager)
    ViewPager viewPager;
    @InjectView(R.id.dot_contain)
    LinearLayout dotLayout;

    Context context;

    private List<View> guideViews = new ArrayList<>();
    private List<View> dotViews = new ArrayList<>();
    private GuideAdapter guideAdapter;
    private SHARE_MEDIA platform;
    LoadingDialog loadingDialog;

    /**
     * 图片资源Id
     */
    private int[] navImages = {R.mipmap.nav01,R.mipmap.nav02,R.mipmap.nav03};

    /**
     * Static, so it outlives any instance: start writes it before launching, and clicked reads it
     * when skip is tapped.
     */
    static int launchFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_login);
        ButterKnife.inject(this);
        context = this;
        // Dots are created before the pager gets its change listener, so onPageSelected always
        // finds a filled dotViews list.
        initDots();
        initGuide();
        platform = SHARE_MEDIA.WEIXIN;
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

    @OnClick({R.id.btn_wechat_login, R.id.tv_jump_over})
    void clicked(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_wechat_login:
                loadingDialog = new LoadingDialog(context, "正在登录");
                loadingDialog.show();
                startWechatLogin();
                break;
            case R.id.tv_jump_over:
                // With launchFlag 0, skipping opens MainActivity and then finishes; with any other
                // value, for example after start(ctx, 1), it only finishes.
                if(launchFlag == 0) {
                    intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else finish();
                break;
        }
    }

    /**
     * 发起微信登录验证
     */
    private void startWechatLogin() {
        //调用友盟授权验证，并设置验证回调接口
        SplashActivity.socialService.doOauthVerify(this,platform,new OauthCallback(this));
    }

    /**
     * 获取授权信息
     */
    public void fetchPlatformInfo() {
        SplashActivity.socialService.getPlatformInfo(this,platform,new PlatformInfoCallback(this));
    }


    /**
     * 账户用户信息录入
     */
    final void submitAccount(String openId,int type,String header,String name, String sex) {
        AccountApi.submitUserInfo(context,openId,type,header,name,sex,new AccountSubmitCallback(this));
    }

    /**
     * 查询用户信息
     */
    private void queryInfo(String openId) {
        // The openId is also given to the callback, so the callback holds the queried openId
        // alongside the response.
        AccountApi.queryUserInfo(context,openId,new AccountInfoCallback(this,openId));
    }

    public static void start(Context context,int flag) {
        launchFlag = flag;
        Intent intent = new Intent(context, NavigationActivity.class);
        // The context is cast to Activity, so callers must pass an activity; any other Context
        // throws ClassCastException.
        ActivityCompat.startActivity((Activity)context,intent,null);
    }

    /**
     * 初始化ViewPage
     */
    private void initGuide() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Creates one ImageView per entry of navImages, stretched with FIT_XY, so the page count
        // equals the image count, which is three here.
        for(int i=0;i<navImages.length;i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            imageView.setImageResource(navImages[i]);
            guideViews.add(imageView);
        }

        guideAdapter = new GuideAdapter(guideViews);
        viewPager.setAdapter(guideAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void initDots() {
        for (int i=0;i<navImages.length;i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // getDimension returns a float in pixels, which is truncated to int for both
            // horizontal margins.
            params.leftMargin = (int)getResources().getDimension(R.dimen.x10);
            params.rightMargin = (int)getResources().getDimension(R.dimen.x10);

            // Only the first dot starts pressed, matching the pager's initial page 0.
            if (i == 0) dot.setBackgroundResource(R.mipmap.guide_pressed);
            else dot.setBackgroundResource(R.mipmap.guide_normal);

            dotLayout.addView(dot, params);
            dotViews.add(dot);
        }
    }


    //----------ViewPager的Listener接口回调------------
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        for (int i=0;i<dotViews.size();i++) {
            // For example, selecting page 2 sets dot 2 to pressed and dots 0 and 1 to normal.
            // Every dot is reset on each call, so no earlier selection lingers.
            if (i==position) dotViews.get(position).setBackgroundResource(R.mipmap.guide_pressed);
            else dotViews.get(i).setBackgroundResource(R.mipmap.guide_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
