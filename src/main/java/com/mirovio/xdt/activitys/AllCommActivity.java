/*
 * Shows two fragment pages in a swipeable pager with a fixed tab strip above it. onCreate binds
 * the views and runs initViews once. initViews fills two parallel lists, one of fragments and one
 * of tab titles, and hands both to a FragmentAdapter. It then links the tabs to the pager and sets
 * the toolbar's back navigation. The lists are matched by index, so the first fragment added takes
 * the first title.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.FragmentAdapter;
import com.mirovio.xdt.fragments.SellFragment;
import com.mirovio.xdt.fragments.SoldOutFragment;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class AllCommActivity extends BaseActivity {
    @InjectView(R.id.allcommToolbar)
    Toolbar allcommToolbar;
    @InjectView(R.id.allcommTitle)
    LinearLayout allcommTitle;
    @InjectView(R.id.allCommPager)
    ViewPager allCommPager;
    @InjectView(R.id.allCommTab)
    TabLayout allCommTab;

    /**
     * This shadows the context field inherited from BaseActivity; both refer to this activity once
     * onCreate has run.
     */
    private Context context;
    /**
     * The lists are filled only in initViews, which runs once per instance, so each holds exactly
     * two entries.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comm);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        context = this;
        initViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
    private void initViews() {
        setPadding(allcommTitle);
        // MODE_FIXED gives the two tabs equal shares of the width instead of a scrolling strip.
        allCommTab.setTabMode(TabLayout.MODE_FIXED);


        SoldOutFragment saleOutFragment = SoldOutFragment.getInstance();
        SellFragment stayPublishFragment = SellFragment.getInstance();
        fragments.add(saleOutFragment);
        fragments.add(stayPublishFragment);

        tabTitles.add("出售中");
        tabTitles.add("待发布");
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        allCommPager.setAdapter(fragmentAdapter);
        // Ties tab selection and pager page together, so swiping the pager moves the tab indicator
        // and tapping a tab changes the page.
        allCommTab.setupWithViewPager(allCommPager);
        allCommTab.setTabsFromPagerAdapter(fragmentAdapter);
        fragmentAdapter.notifyDataSetChanged();

        allcommToolbar.setNavigationIcon(R.mipmap.btn_reback);
        allcommToolbar.setNavigationOnClickListener(new AllCommFinishListener(this));

    }
}
