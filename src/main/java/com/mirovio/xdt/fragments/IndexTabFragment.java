/*
 * Shows one tab of the home pager as a two-column staggered grid of cards, loading when
 * LazyFragment finds it created and visible. The categoryId argument picks the request. The fixed
 * proxy id sends get_proxy_list with status 1 and no category, and any other id sends
 * get_template_list with status 0 for that category. The scroll, refresh and click listeners each
 * receive this fragment, and replies reach IndexTabLoadCallback with the mode given to
 * loadTemplates.
 */
package com.mirovio.xdt.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cjj.MaterialRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.RecyclerCardAdapter;
import com.mirovio.xdt.api2.TemplateApi;
import com.mirovio.xdt.modle.IndexBean;
import com.mirovio.xdt.views.widget.LazyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IndexTabFragment extends LazyFragment {
    private Context context;
    @InjectView(R.id.indexTabRecycler)LazyRecyclerView indexTabRecycler;
    @InjectView(R.id.indexTabRefresh)MaterialRefreshLayout indexTabRefresh;
    List<IndexBean.IndexData> items = new ArrayList<>();
    int page = 1;
    RecyclerCardAdapter adapter;
    String categoryId;
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_index_tab, container, false);
        ButterKnife.inject(this, view);
        context = getActivity();
        initRecycler();
        // A missing key yields "", so categoryId is not null and the equals call in loadData
        // cannot fail on it.
        categoryId = getArguments().getString("categoryId", "");
        return view;
    }
    @Override
    protected void loadData() {
        if(categoryId.equals("da5a49d4db85825e")){
            // The first load always asks for mode 1 with an empty keyword string and the current
            // page.
            loadTemplates(1, "get_proxy_list", null, "", page, 1);
        }else{
            loadTemplates(0, "get_template_list", categoryId, "", page, 1);
        }
    }

    @Override
    protected void applyFilter(String label) {

    }

    private void initRecycler(){
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, the layout manager does not move items between columns to close
        // gaps while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        indexTabRecycler.setLayoutManager(staggeredGridLayoutManager);
        indexTabRecycler.setOnPauseListenerParams(ImageLoader.getInstance(), false, true);
        adapter = new RecyclerCardAdapter(items);
        indexTabRecycler.setAdapter(adapter);
        // The scroll listener receives the same layout manager set on the list just above.
        indexTabRecycler.addOnScrollListener(new IndexTabScrollListener(this, staggeredGridLayoutManager));
        indexTabRefresh.setMaterialRefreshListener(new IndexTabRefreshListener(this));
        adapter.setOnItemClickListener(new IndexTabItemClickListener(this));
    }
    public void loadTemplates(final int status, String api, String categoryId, String keywords, int page, final int mode) {
        TemplateApi.getTemplateList(context, status, api, categoryId, keywords, page, new IndexTabLoadCallback(this, mode));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super builds the view through createContentView and may already start loadData; the
        // second inject rebinds the same fields to the returned view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, v);
        return v;
    }


}
