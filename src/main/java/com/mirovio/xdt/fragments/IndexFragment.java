/*
 * Hosts the home screen: a tab strip and pager of IndexTabFragment pages, plus a search panel that
 * slides in over them. createContentView builds the page list either from the stored categories
 * (fromTag 0) or as one fixed page. It then places a new SeachFragment in the search container and
 * sends message 4128 to its handler. clicked switches between browsing and searching by changing
 * visibilities and starting slide animations. fragments and titles belong to the object shared
 * through getInstance and are cleared only in onDestroy, so a rebuilt view reuses the pages
 * already made.
 */
package com.mirovio.xdt.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mirovio.xdt.R;
import com.mirovio.xdt.db.Category;
import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.receiver.NetBroadcastReceiver;
import com.mirovio.xdt.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends LazyFragment implements NetBroadcastReceiver.NetworkChangeListener {
    private Context context;
    @InjectView(R.id.indexTab)TabLayout indexTab;
    @InjectView(R.id.search_edittext)EditText searchEdittext;
    @InjectView(R.id.search_layout)LinearLayout searchLayout;
    @InjectView(R.id.indexSearch)ImageView indexSearch;
    @InjectView(R.id.category_layout)RelativeLayout categoryLayout;
    @InjectView(R.id.indexPager)ViewPager indexPager;
    @InjectView(R.id.seachFragment)FrameLayout seachFramLayout;
    @InjectView(R.id.index_back_img)ImageView indexBack;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * The handler holds this fragment and receives the 4128 message sent at the end of
     * createContentView.
     */
    Handler handler = new IndexHandler(this);
    SeachFragment searchFragment;
    private static IndexFragment instance;
    /**
     * Returns the current object, creating a new one if none exists or the previous one was
     * destroyed.
     */
    public static IndexFragment getInstance(){
        if(instance == null){
            instance = new IndexFragment();
        }
        return instance;
    }
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.inject(this, view);
        // From KitKat on, categoryLayout gets top padding equal to the status bar height, e.g. a
        // 24-pixel bar gives 24 pixels; the other three sides become 0. Earlier versions keep the
        // layout's own padding.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            categoryLayout.setPadding(0,DensityUtils.getStatusBarHeight(getActivity()),0,0);
        }
        context = getActivity();
        // Arguments must be set; fromTag 0 gives one tab per category, any other value a single
        // fixed tab, and the same value is passed to the search fragment as "arg".
        int mode = getArguments().getInt("fromTag");
        searchFragment = new SeachFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg", mode);
        searchFragment.setArguments(bundle);
        // The search fragment goes into the seachFragment container through the activity's
        // fragment manager. A new one replaces any earlier one every time the view is created.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.seachFragment, searchFragment).commit();
        if(mode == 0){
            indexTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            List<Category> categoryList = TemplateDao.loadCategories();
            // Tabs are built once per object: pages from an earlier view are kept, and a null or
            // empty category list leaves no tabs.
            if(categoryList != null && categoryList.size() != 0 && fragments.size() == 0){
                Category category;
                IndexTabFragment indexTabFragment;
                Bundle scrollBundle;
                for (int i = 0 ; i < categoryList.size() ; i++ ) {
                    category = categoryList.get(i);
                    indexTabFragment = new IndexTabFragment();
                    scrollBundle = new Bundle();
                    // Titles are added in the same order as the pages, so index i of both lists
                    // describes the same tab.
                    scrollBundle.putString("categoryId", category.getCategoryId());
                    indexTabFragment.setArguments(scrollBundle);
                    fragments.add(indexTabFragment);
                    titles.add(category.getCategoryName());
                }
            }
        }else{
            indexTab.setTabMode(TabLayout.MODE_FIXED);
            // A transparent indicator keeps the single tab from showing an underline.
            indexTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorTransparent));
            if(fragments.size() == 0){
                IndexTabFragment indexTabFragment = new IndexTabFragment();
                Bundle scrollBundle = new Bundle();
                // IndexTabFragment.loadData compares its categoryId with this same literal to
                // choose the proxy list request over the template list.
                scrollBundle.putString("categoryId", "da5a49d4db85825e");
                indexTabFragment.setArguments(scrollBundle);
                fragments.add(indexTabFragment);
                titles.add("招代理");
            }
        }
        // Sent only after fragments and titles hold their final entries.
        handler.sendEmptyMessage(4128);
        searchEdittext.setOnEditorActionListener(new IndexSearchListener(this));
        return view;
    }
    /**
     * Opening search hides the pager, tabs, back and search icons, then slides the search frame up
     * and the search bar in from the right. Cancel reverses this, hides the keyboard and empties
     * the query and shared results. Back closes the activity.
     */
    @OnClick({R.id.indexSearch, R.id.search_cancel, R.id.index_back_img})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.indexSearch:
                indexPager.setVisibility(View.GONE);
                indexTab.setVisibility(View.GONE);
                // The frame starts one full height below its place, e.g. 600 pixels down for a
                // 600-pixel frame, and rises to it.
                animateSearchFrame(1f, 0f);
                seachFramLayout.setVisibility(View.VISIBLE);
                indexBack.setVisibility(View.GONE);
                indexSearch.setVisibility(View.GONE);
                animateSearchLayout(1f, 0f);
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.search_cancel:
                DensityUtils.hideSoftInput(context, searchEdittext);
                // The frame slides down out of place, but it is set to GONE right after the
                // animation starts.
                animateSearchFrame(0f, 1f);
                indexPager.setVisibility(View.VISIBLE);
                indexTab.setVisibility(View.VISIBLE);
                indexBack.setVisibility(View.VISIBLE);
                seachFramLayout.setVisibility(View.GONE);
                animateSearchLayout(0f, 1f);
                searchLayout.setVisibility(View.GONE);
                indexSearch.setVisibility(View.VISIBLE);
                searchEdittext.setText("");
                // results and adapter are static members of SeachFragment, so this empties the
                // list shown by the current search fragment. The adapter is notified only when
                // there was something to remove.
                if(SeachFragment.results.size()>0){
                    SeachFragment.results.clear();
                    SeachFragment.adapter.notifyDataSetChanged();
                }
                break;
            case R.id.index_back_img:
                getActivity().finish();
                break;
        }
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected void applyFilter(String label) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page lists are emptied only here, not in onDestroyView, which is why
        // createContentView's size checks find them filled on a rebuilt view.
        fragments.clear();
        titles.clear();
        // Clears the cache only if this is the cached object, so destroying another IndexFragment
        // does not drop the current one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onNetworkChanged() {

    }

    private void animateSearchLayout(float from, float to){
        // Horizontal slide with from and to as fractions of the bar's own width, e.g. (1, 0)
        // starts one width to the right and ends in place after 500 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,Animation.RELATIVE_TO_SELF, to,Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        searchLayout.startAnimation(animation);

    }
    private void animateSearchFrame(float from, float to){
        // Vertical slide with from and to as fractions of the frame's own height, lasting 300 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, from,Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(300);
        seachFramLayout.startAnimation(animation);

    }
}
