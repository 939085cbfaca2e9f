/*
 * Shows an about page in a WebView under a custom title bar. onCreate inflates the layout and
 * binds its views. It then registers the activity with ShareUtils, sets the title text and the
 * back navigation, loads the page, and attaches web view and chrome clients. Umeng analytics is
 * told when the screen resumes and pauses, and onDestroy releases the view bindings.
 */
package com.mirovio.xdt.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.ShareUtils;

public class AboutActivity extends BaseActivity{

    @InjectView(R.id.titleLayout)
    LinearLayout titlelayout;
    @InjectView(R.id.title_label)
    TextView titleLabel;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @InjectView(R.id.about_wv)
    WebView aboutWv;
    @InjectView(R.id.about_pb)
    ProgressBar aboutPb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding has to come before setupTitleBar and the WebView calls, because both read the
        // injected fields.
        butterknife.ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        setupTitleBar();
        aboutWv.loadUrl("http://www.shopmaps.example/about.html");
        aboutWv.setWebViewClient(new AboutWebViewClient(this));
        aboutWv.setWebChromeClient(new AboutWebChromeClient(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call is paired with MobclickAgent.onPause in onPause, so Umeng can measure how long
        // the page stays visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void setupTitleBar(){
        setPadding(titlelayout);
        titleLabel.setText("关于新店图");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new AboutBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After reset the injected fields are null, so nothing may touch them once onDestroy has
        // run.
        butterknife.ButterKnife.reset(this);
    }


}
