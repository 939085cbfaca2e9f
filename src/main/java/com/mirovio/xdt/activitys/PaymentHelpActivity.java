/*
 * Shows a fixed help page in a WebView under a toolbar with a back button. onCreate inflates the
 * layout, has ButterKnife fill the annotated fields, registers the activity with ShareUtils and
 * then sets up the toolbar. initToolbar reads injected fields, so it must run after
 * ButterKnife.inject. Every onResume reports to the Umeng analytics agent and loads HELP_URL
 * again, so the page reloads each time the screen comes back to the foreground.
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

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class PaymentHelpActivity extends BaseActivity {

    /**
     * Loaded into helpWebView on every resume.
     */
    private static final String HELP_URL = "https://pay.payhelp.example/pay/help/income";

    @InjectView(R.id.title_label)
    ScorllTextView titleLabel;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.helpWebView)
    WebView helpWebView;
    @InjectView(R.id.activity_payment_help)
    LinearLayout activityPaymentHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_help);
        // Needs the layout from setContentView already inflated, because the generated injector
        // looks the ids up in it; without it the required-view lookup fails.
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        initToolbar();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
        helpWebView.loadUrl(HELP_URL);
        //5.0以上允许https和http混合内容
        if (Build.VERSION.SDK_INT > 19) {
            helpWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A new PaymentHelpWebViewClient bound to this activity is installed on each resume.
        helpWebView.setWebViewClient(new PaymentHelpWebViewClient(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call so the analytics session for this screen is
        // closed.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    private void initToolbar() {

        setPadding(titleLayout);
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        // Back navigation is delegated to PaymentHelpBackClickListener, which is given this
        // activity.
        titleToolbar.setNavigationOnClickListener(new PaymentHelpBackClickListener(this));
    }


}
