/*
 * The clicked position indexes activity.filterEffects, so the list adapter's order must match that
 * list. FilterUtils turns the entry's FilterType into a new GPUImageFilter, which replaces the
 * image view's current filter.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import com.mirovio.xdt.modle.FilterEffect;
import com.mirovio.xdt.utils.FilterUtils;

import it.sephiroth.android.library.widget.AdapterView;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 类功能描述：点击滤镜效果时，更改GPUImageView的滤镜
 * onItemClick：滤镜列表Item的点击事件
 */

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final TemplateEditActivity activity;

    FilterItemClickListener(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every element of filterEffects is a FilterEffect; any other type throws
        // ClassCastException here.
        FilterUtils.FilterType type = ((FilterEffect) activity.filterEffects.get(position)).getType();
        GPUImageFilter filter = FilterUtils.createFilter(activity.activityContext,type);
        activity.mGPUImageView.setFilter(filter);
    }
}
