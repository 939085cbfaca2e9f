/*
 * Account-binding screen with a back-navigating title bar and a phone-binding button. Tapping the
 * button opens BindPhoneActivity with the stored uid. A WeChat OAuth helper sends its result to an
 * AccountBindingAuthListener. Umeng analytics is told about resume and pause. The static start
 * method launches the screen for a result and records the request code in a static field.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;

public class AccountBindingActivity extends BaseActivity{

    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar bindToolbar;
    @InjectView(R.id.title_label)
    TextView bindLabel;

    @InjectView(R.id.phonebind)
    Button phoneBind;

    /**
     * This stays null until startWeixinAuth fetches the UMShareAPI instance.
     */
    private UMShareAPI shareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_binding);
        butterknife.ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        setupTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.phonebind})
    void onClickBind(View view){
        switch (view.getId()){
            case R.id.phonebind:
                Intent intent = new Intent(context, BindPhoneActivity.class);
                // The uid defaults to "" when none is stored and is passed on unchanged. fromTag
                // is always 1 from this screen.
                String uid = (String) PrefsUtils.getValue(context, "uid", "");
                intent.putExtra("uid",uid);
                intent.putExtra("fromTag", 1);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /***微信授权***/
    private void startWeixinAuth(){
        // The OAuth result arrives asynchronously at authListener, not as a return value.
        shareApi = UMShareAPI.get(this);
        shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /** 授权监听*/
    private UMAuthListener authListener = new AccountBindingAuthListener(this);

    private void setupTitleBar(){
        setPadding(titleLayout);
        bindLabel.setText("账号绑定");
        bindToolbar.setNavigationIcon(R.mipmap.btn_reback);
        bindToolbar.setNavigationOnClickListener(new AccountBindingFinishListener(this));
    }

    /**
     * Being static, this field is shared by every instance and is overwritten by each call to
     * start.
     */
    private static int requestCode = 0;
    public static void start(Context context, int requestCode) {
        AccountBindingActivity.requestCode = requestCode;
        Intent intent = new Intent(context, AccountBindingActivity.class);
        // The context must be an Activity, because anything else fails the cast. The result comes
        // back to that activity under the given requestCode.
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
    }
}
