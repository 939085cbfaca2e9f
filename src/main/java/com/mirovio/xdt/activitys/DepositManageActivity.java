/*
 * Shows the withdrawal screen as two swipeable tabs, a WeChat account page and an Alipay account
 * page. onCreate inflates and binds the views, then setupViews fills the titles and fragments
 * lists, and only then builds the FragmentAdapter from those lists and attaches it to the
 * ViewPager and TabLayout. Umeng analytics session calls bracket each resume and pause.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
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
import com.mirovio.xdt.fragments.AlipayFragment;
import com.mirovio.xdt.fragments.WechatFragment;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class DepositManageActivity extends BaseActivity{

    @InjectView(R.id.tabs)
    TabLayout tabLayout;
    @InjectView(R.id.vp)
    ViewPager viewPager;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_toolbar)
    Toolbar depositToolbar;
    @InjectView(R.id.title_label)
    TextView depositLabel;

    /**
     * Parallel to titles: index 0 is the WeChat page and index 1 the Alipay page, so both lists
     * must keep the same length and order for each tab label to match its page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);

        context = this;

        // 初始化界面
        setupViews(getIntent().getBundleExtra("userBundle"));

        // Built only after setupViews, so the lists already hold both pages when the ViewPager
        // first asks the adapter for its count and titles.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below on the same context, so the analytics session for
        // this screen opens and closes together.
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    /**
     * The same userBundle instance becomes the arguments of both fragments, so both pages get the
     * same user data. It is null when the intent carries no such extra.
     */
    private void setupViews(Bundle bundle) {
        setPadding(titleLayout);
        depositLabel.setText("提现");
        depositToolbar.setNavigationIcon(R.mipmap.btn_reback);
        depositToolbar.setNavigationOnClickListener(new DepositManageCloseListener(this));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText("微信账户"));
        tabLayout.addTab(tabLayout.newTab().setText("支付宝账户"));

        titles.add("微信账户");
        titles.add("支付宝账户");
        Fragment fragment1 = WechatFragment.getInstance();
        fragment1.setArguments(bundle);
        fragments.add(fragment1);

        AlipayFragment alipayFragment = AlipayFragment.getInstance();
        alipayFragment.setArguments(bundle);
        fragments.add(alipayFragment);
    }
}
