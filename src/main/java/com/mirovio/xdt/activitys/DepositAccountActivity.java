/*
 * Shows a titled screen with two tabs, a WeChat account tab and an Alipay account tab, each backed
 * by a fragment in a ViewPager. setupViews fills the parallel titles and fragments lists once per
 * creation. onResume builds a FragmentAdapter from those lists and ties the TabLayout to the
 * pager. Analytics resume and pause calls bracket the visible period.
 */
package com.mirovio.xdt.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.FragmentAdapter;
import com.mirovio.xdt.fragments.AlipayAccountFragment;
import com.mirovio.xdt.fragments.WechatAccountFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 存款账户Activity
 */
public class DepositAccountActivity extends BaseActivity {

    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar toolbar;
    @InjectView(R.id.title_label)
    TextView label;
    @InjectView(R.id.tabs)
    TabLayout tabLayout;
    @InjectView(R.id.vp)
    ViewPager viewPager;


    /**
     * Kept parallel to titles: index 0 is the WeChat fragment and index 1 the Alipay fragment,
     * matching their tab labels.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up the annotated views in
        // it. setupViews relies on those fields being filled.
        setContentView(R.layout.activity_deposit_account);
        ButterKnife.inject(this);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        // setupWithViewPager repopulates the tab strip from the adapter, so the tabs shown follow
        // the adapter's pages rather than only the tabs added in setupViews.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void setupViews() {
        setPadding(titleLayout);
        label.setText("账户");
        toolbar.setNavigationIcon(R.mipmap.btn_reback);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText("微信账户"));
        tabLayout.addTab(tabLayout.newTab().setText("支付宝账户"));

        titles.add("微信账户");
        titles.add("支付宝账户");

        fragments.add(WechatAccountFragment.getInstance());
        fragments.add(AlipayAccountFragment.getInstance());
    }
}
