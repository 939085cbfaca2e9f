/*
 * Pairs a display title with a FilterType and an integer degree; all three are set once in the
 * constructor and only read afterwards.
 */
package com.mirovio.xdt.modle;

import com.mirovio.xdt.utils.FilterUtils.FilterType;

/**
 * 动态配置特效列表的封装类
 * 
 */
public class FilterEffect {

    private FilterType type;
    private String title;
    private int degree;

    /**
     * Arguments come in the order title, type, degree.
     */
    public FilterEffect(String title, FilterType type, int degree) {

        this.type = type;
        this.degree = degree;
        this.title = title;
    }

    public FilterType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getDegree() {
        return degree;
    }
}
