/*
 * Base for fragments that load their data once per created view, and only while visible. lazyLoad
 * calls loadData only when three flags hold together: the view exists, the fragment is visible,
 * and a load is still pending. The first run clears the pending flag, and onCreateView sets it
 * again for each new view. Visibility comes from either setUserVisibleHint or onHiddenChanged, and
 * each becoming-visible event retries lazyLoad through onShow.
 */
package com.mirovio.xdt.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基础懒加载fragment
 */
public abstract class LazyFragment extends Fragment {
    /**
     * isVisibleToUser starts false, so a fragment that is never reported visible never loads.
     */
    private boolean isVisibleToUser, isViewCreated, needsLoad = true;
    public String label;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        needsLoad = true;
        View contentView = createContentView(inflater, container, savedInstanceState);
        isViewCreated = true;
        // Loads here only if visibility was reported before the view existed; otherwise the later
        // onShow does it.
        lazyLoad();
        return contentView;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onShow();
        } else {
            this.isVisibleToUser = false;
            onHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.isVisibleToUser = true;
            onShow();
        } else {
            this.isVisibleToUser = false;
            onHide();
        }
    }

    protected void onShow() {
        lazyLoad();
    }

    protected void onHide() {
    }

    protected void lazyLoad() {
        if (isViewCreated && isVisibleToUser && needsLoad) {
            needsLoad = false;
            loadData();
        }
    }

    protected abstract void loadData();

    public String getLabel() {
        // An unset label gives the subclass a chance to fill it through applyFilter(null); null or
        // empty still returns "".
        if (label == null) applyFilter(null);
        return TextUtils.isEmpty(label) ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    protected abstract void applyFilter(String filter);
}
