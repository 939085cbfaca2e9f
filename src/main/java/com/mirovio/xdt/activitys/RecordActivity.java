/*
 * Builds the records screen. It sets the layout, registers with ShareUtils and styles the shared
 * title bar. It then fills two parallel lists, which a FragmentAdapter turns into ViewPager pages
 * with TabLayout headers. Last, it opens the tab named by the intent.
 */
package com.mirovio.xdt.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.FragmentAdapter;
import com.mirovio.xdt.fragments.IncomeFragment;
import com.mirovio.xdt.fragments.WithdrawFragment;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Income and withdrawal records, one tab each. The "classTag" extra picks the tab shown first:
 * 0 (or absent) income, 1 withdrawals.
 */
public class RecordActivity extends BaseActivity {

    /**
     * Parallel to titles: the adapter pairs fragments.get(i) with titles.get(i), so both lists
     * must be filled in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ShareUtils.addActivity(this);

        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        Toolbar titleToolbar = (Toolbar) findViewById(R.id.title_toolbar);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp);

        setPadding(titleLayout);
        titleLabel.setText("记录");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new RecordBackClickListener(this));

        // Titles and fragments share their order: 0 income, 1 withdrawals.
        titles.add("收入记录");
        titles.add("提现记录");
        fragments.add(IncomeFragment.getInstance());
        fragments.add(WithdrawFragment.getInstance());

        // Fixed mode splits the width evenly between the two tabs instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter already on the pager, so setAdapter must come first.
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager clamps an out-of-range classTag, so 5 would open the last page, the
        // withdrawals.
        viewPager.setCurrentItem(getIntent().getIntExtra("classTag", 0));
    }
}
