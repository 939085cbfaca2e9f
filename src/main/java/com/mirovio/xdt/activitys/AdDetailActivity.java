/*
 * Shows an ad page in a web view. When the user leaves with the back key, it sends them to login
 * or to the main screen, depending on whether a uid is stored. onCreate binds the views, reads the
 * uid and sets the web view's content settings. onResume loads the "adUrl" extra and installs the
 * URL and chrome clients, each given this activity. checkLoginAndNavigate is the single exit path
 * used by onKeyDown, and it is package-visible for the other helper classes.
 */
package com.mirovio.xdt.activitys;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class AdDetailActivity extends BaseActivity {
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.title_label)
    ScorllTextView titleLabel;
    @InjectView(R.id.adDetail_pb)
    ProgressBar adDetailPb;
    @InjectView(R.id.adDetail)
    WebView adDetail;

    private String userId;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        initTitleBar();
        // The uid is read only once here, so a login completed while this screen stays alive is
        // not seen until the activity is recreated.
        userId = (String) PrefsUtils.getValue(this, "uid", "");
        if (Build.VERSION.SDK_INT > 19) {
                    /*https页面不加载http内容*/
            adDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Network image loading is explicitly left on so pictures on the ad page load.
        adDetail.getSettings().setBlockNetworkImage(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen reloads the ad URL from the start.
        String adUrl = getIntent().getStringExtra("adUrl");
        adDetail.loadUrl(adUrl);
        adDetail.setWebViewClient(new AdDetailUrlClient(this));
        adDetail.setWebChromeClient(new AdDetailChromeClient(this));

    }


    /**
     * An empty or missing uid counts as logged out. The ad page closes behind the next screen.
     */
    final void checkLoginAndNavigate() {
        if (TextUtils.isEmpty(userId)) {
            //登陆
            LoginActivity.launch(this, 0);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    private void initTitleBar() {
        setPadding(titleLayout);
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new AdDetailBackListener(this));
    }

    /**
     * Back leads to login or the main screen instead of simply finishing. Other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkLoginAndNavigate();
            // Returning true consumes the back event, so the default handling does not also finish
            // the activity a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);


    }
}
