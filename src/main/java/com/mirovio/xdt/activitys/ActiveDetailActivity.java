/*
 * Displays an activity page in a web view, titled with the activity's name. The page comes from an
 * ActiveBean.ActiveData object passed as the "activeData" intent extra. onCreate binds the views
 * and sets up back navigation. onResume reports to the analytics agent, then sets the title, loads
 * the page and installs the URL and chrome clients. Because all of this happens in onResume, the
 * page loads again each time the screen returns to the foreground.
 */
package com.mirovio.xdt.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.modle.ActiveBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class ActiveDetailActivity extends BaseActivity {
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.title_label)
    ScorllTextView titleLabel;
    @InjectView(R.id.active_pb)
    ProgressBar activePb;
    @InjectView(R.id.active_wv)
    WebView activeWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_detail);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        initTitleBar();

    }
    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
            // Callers must supply the "activeData" extra; without it the cast yields null and the
            // next line throws.
            ActiveBean.ActiveData activeData= (ActiveBean.ActiveData) getIntent().getSerializableExtra("activeData");
            titleLabel.setText(activeData.getActivity_name());
            activeWv.loadUrl(activeData.getClick_url());
            activeWv.setWebViewClient(new    ActiveDetailUrlClient(this));
            activeWv.setWebChromeClient(new ActiveDetailChromeClient(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    private void initTitleBar() {
        // Pads the title layout below the status bar; unlike the other screens, no fixed title
        // text is set, because onResume supplies it.
        setPadding(titleLayout);
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new ActiveDetailFinishListener(this));
    }
}
