/*
 * A lazily created singleton that holds the fixed list of editor effects, built once in its
 * constructor. Each entry pairs a label with a FilterType, and FilterUtils.createFilter turns that
 * type into a GPUImage filter.
 */
package com.mirovio.xdt.utils;

import com.mirovio.xdt.modle.FilterEffect;
import com.mirovio.xdt.utils.FilterUtils.FilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜列表: the effects offered in the photo editor, in display order. The first one is the
 * unfiltered picture, which the cancel button goes back to.
 */
public class FilterManager {

    private static FilterManager instance;

    private final List<FilterEffect> filters = new ArrayList<FilterEffect>();

    public static synchronized FilterManager getInstance() {
        if (instance == null) {
            instance = new FilterManager();
        }
        return instance;
    }

    private FilterManager() {
        // The order of these adds is the order on screen. The cancel button depends on the NORMAL
        // entry staying at index 0.
        filters.add(new FilterEffect("原图", FilterType.NORMAL, 0));
        filters.add(new FilterEffect("怀旧", FilterType.SEPIA, 0));
        filters.add(new FilterEffect("黑白", FilterType.GRAYSCALE, 0));
        filters.add(new FilterEffect("对比", FilterType.CONTRAST, 0));
        filters.add(new FilterEffect("鲜艳", FilterType.SATURATION, 0));
        filters.add(new FilterEffect("明亮", FilterType.BRIGHTNESS, 0));
        filters.add(new FilterEffect("锐化", FilterType.SHARPEN, 0));
        filters.add(new FilterEffect("暗角", FilterType.VIGNETTE, 0));
        filters.add(new FilterEffect("负片", FilterType.INVERT, 0));
        filters.add(new FilterEffect("素描", FilterType.SKETCH, 0));
        filters.add(new FilterEffect("卡通", FilterType.TOON, 0));
        filters.add(new FilterEffect("浮雕", FilterType.EMBOSS, 0));
    }

    public List<FilterEffect> getFilters() {
        // Returns the live list, not a copy, so any change a caller makes is seen by every later
        // caller of the singleton.
        return filters;
    }
}
