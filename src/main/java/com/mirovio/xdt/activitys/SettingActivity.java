/*
 * Settings screen that shows the app's version name, labels the exit button as log-in or log-out
 * depending on whether a user id is stored, and dispatches taps on five rows through toNext.
 * onCreate inflates the layout and injects views before anything touches a view field. onResume
 * re-reads the stored uid on every resume, so the label changes after the user returns from the
 * login screen. MobclickAgent is told about each resume and pause so analytics can time the
 * session.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.notify.MessageDisplay;

public class SettingActivity extends BaseActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar settingToolbar;
    @InjectView(R.id.title_label)
    TextView settingLabel;
    @InjectView(R.id.setting_btn_exit)
    Button btnExit;
    @InjectView(R.id.settingVersion)
    TextView settingVersion;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;

    private String userId;
    Context context;

    /**
     * The order matters here: setContentView must come before inject, and inject before
     * initTitleBar and settingVersion use the bound views.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        context = this;
        ShareUtils.addActivity(this);

        initTitleBar();
        String verName = DensityUtils.getVersionName(XdtApplication.getAppContext());
        settingVersion.setText(verName);

    }

    @OnClick({R.id.account_binding_setting, R.id.clearCache,
            R.id.setting_btn_exit, R.id.setting_about, R.id.setting_feedBack})
    void toNext(View v) {
        // Dispatch is by view id. Any id without a case falls through and does nothing.
        switch (v.getId()) {
            case R.id.account_binding_setting:
                ShareUtils.navigateIfLoggedIn(this, AccountBindingActivity.class, 0);
                break;
            case R.id.clearCache:
                showClearCacheDialog();
                break;
            // This case runs whether the button reads log-in or log-out. It clears all stored
            // preferences, opens the login screen with mode 1 (the splash screen passes 0), and
            // closes this screen.
            case R.id.setting_btn_exit:
                //清空 用户状态
                PrefsUtils.clearValues(context);
                LoginActivity.launch(context, 1);
                finish();
                break;
            case R.id.setting_about:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.setting_feedBack:
                startActivity(new Intent(context, FaceBackActivity.class));
                break;
        }
    }

    private void showClearCacheDialog() {
        // Shows a confirm/cancel alert asking whether to clear the cache. The confirm listener
        // gets this activity and does the clearing, and the cancel listener gets the activity as
        // well.
        new MessageDisplay(this).showAlert("提示", "是否清除缓存?", "确定", new SettingClearDataDialogListener(this), "取消", new SettingDialogEmptyListener(this), true);

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);// 获取正确的时长
        // A missing uid yields the empty default, so a user who is not logged in sees the log-in
        // label.
        userId = (String) PrefsUtils.getValue(context, "uid", "");
        if (TextUtils.isEmpty(userId)) {
            btnExit.setText("登录");
        } else {
            btnExit.setText("退出当前账号");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    /**
     * Sets the padding of the title bar container through BaseActivity, then the title text and a
     * back icon whose click is handled by SettingBackClickListener.
     */
    private void initTitleBar() {
        setPadding(titleLayout);
        settingLabel.setText("设置");
        settingToolbar.setNavigationIcon(R.mipmap.btn_reback);
        settingToolbar.setNavigationOnClickListener(new SettingBackClickListener(this));
    }


}
