/*
 * Shows a web page inside a WebView under a toolbar whose back icon is handled by
 * CommPreviewCloseListener; the page address arrives as the "pre_url" Intent extra. onCreate sets
 * up the views and the WebView settings once. onResume loads the address each time the screen
 * returns, so leaving and coming back reloads the page.
 */
package com.mirovio.xdt.activitys;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.ShareUtils;

public class CommPreviewActivity extends BaseActivity {

    @InjectView(R.id.commPreTitle)
    LinearLayout titleLayout;
    @InjectView(R.id.commPreview)
    WebView commPreview;
    @InjectView(R.id.commpre_toolbar)
    Toolbar titleToolbar;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_preview);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        initToolbar();
        // setMixedContentMode is a Lollipop API, which the TargetApi annotation declares;
        // MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http resources.
        if (Build.VERSION.SDK_INT > 19) {
            commPreview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Leaves image loading over the network switched on.
        commPreview.getSettings().setBlockNetworkImage(false);
    }

    private void initToolbar() {
        setPadding(titleLayout);
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new CommPreviewCloseListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        String url = getIntent().getStringExtra("pre_url");
        commPreview.loadUrl(url);
        // Pages the WebView navigates to are handled by CommPreviewWebViewClient, which is given
        // this activity.
        commPreview.setWebViewClient(new CommPreviewWebViewClient(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected fields through the injector's reset.
        ButterKnife.reset(this);
    }
}
