/*
 * Pages a list of fragments in a ViewPager through FragmentStatePagerAdapter; the page count comes
 * from the fragment list and the titles come from a separate list.
 */
package com.mirovio.xdt.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    private List<String > titles;

    public FragmentAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Wraps titles when there are fewer than pages: with 3 titles, page 4 gets titles.get(1).
        // An empty titles list makes the modulo divide by zero.
        return titles.get(position % titles.size());
    }
}
