/*
 * Order screen split into three tabs, for not delivered, delivered and completed, each a
 * CommStatusFragment given a "status" argument of 0, 1 or 2. onCreate builds the tabs, titles and
 * fragments in that same order and gives the lists to a FragmentAdapter on the ViewPager. It then
 * ties the TabLayout to the pager and opens the page named by the "classTag" extra. It also starts
 * a logistics company query through OrderApi when LogisticsCompanyDao reports none.
 */
package com.mirovio.xdt.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.FragmentAdapter;
import com.mirovio.xdt.api2.OrderApi;
import com.mirovio.xdt.config.LogisticsCompanyDao;
import com.mirovio.xdt.fragments.CommStatusFragment;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class CommStatusActivity extends BaseActivity {

    @InjectView(R.id.commStatusTab)
    TabLayout commStatusTab;
    @InjectView(R.id.commStatusToolBar)
    Toolbar commStatusToolBar;
    @InjectView(R.id.commStatusTitleLayout)
    LinearLayout commStatusTitleLayout;
    @InjectView(R.id.commStatusPager)
    ViewPager commStatusPager;

    private int classTag;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_status);
        ShareUtils.addActivity(this);
        ButterKnife.inject(this);

        initToolbar();
        // Defaults to 0, so without the extra the first tab opens; 2 opens the completed tab,
        // since page index equals the status number.
        classTag = getIntent().getIntExtra("classTag", 0);

        commStatusTab.setTabMode(TabLayout.MODE_FIXED);
        String noDelivery = getResources().getString(R.string.noDelivery);
        String delivery = getResources().getString(R.string.delivery);
        String completed = getResources().getString(R.string.completed);

        commStatusTab.addTab(commStatusTab.newTab().setText(noDelivery));
        commStatusTab.addTab(commStatusTab.newTab().setText(delivery));
        commStatusTab.addTab(commStatusTab.newTab().setText(completed));

        // Titles are added in the same order as the fragments, so position k pairs title k with
        // the fragment whose status is k.
        titles.add(noDelivery);
        titles.add(delivery);
        titles.add(completed);

        Bundle noDeliveryTab = new Bundle();
        noDeliveryTab.putInt("status", 0);
        CommStatusFragment noDeliveryFragment = new CommStatusFragment();
        noDeliveryFragment.setArguments(noDeliveryTab);

        Bundle deliveryTab = new Bundle();
        deliveryTab.putInt("status", 1);
        CommStatusFragment deliveryFragment = new CommStatusFragment();
        deliveryFragment.setArguments(deliveryTab);

        Bundle completedTab = new Bundle();
        completedTab.putInt("status", 2);
        CommStatusFragment completedFragment = new CommStatusFragment();
        completedFragment.setArguments(completedTab);

        fragments.add(noDeliveryFragment);
        fragments.add(deliveryFragment);
        fragments.add(completedFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                                            fragments, titles);

        commStatusPager.setAdapter(fragmentAdapter);
        commStatusTab.setupWithViewPager(commStatusPager);
        commStatusTab.setTabsFromPagerAdapter(fragmentAdapter);
        // Runs after the adapter is set so the index refers to the three pages; ViewPager clamps
        // values outside 0 to 2.
        commStatusPager.setCurrentItem(classTag);
        fragmentAdapter.notifyDataSetChanged();
        // The logistics company list (for shipping an order) is fetched when LogisticsCompanyDao has none yet.
        if (!LogisticsCompanyDao.hasCompanies()) {
            OrderApi.queryLogisticsCompany(this, new LogisticsCompanyCallback(this));
        }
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

    private void initToolbar() {

        setPadding(commStatusTitleLayout);
        commStatusToolBar.setNavigationIcon(R.mipmap.btn_reback);
        // The back icon is handled by CommStatusCloseListener, which is given this activity.
        commStatusToolBar.setNavigationOnClickListener(new CommStatusCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the four injected fields through the injector's reset.
        ButterKnife.reset(this);
    }
}
