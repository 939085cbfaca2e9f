/*
 * Binds eight views of IndexFragment's layout into its fields and attaches click listeners to
 * three of them: the search icon, the back image and the search cancel button. Each listener gets
 * both this injector and the target, and the lookup descriptions name the target's clicked method.
 * The cancel button has no field, so reset clears the eight fields and leaves its listener in
 * place.
 */
package com.mirovio.xdt.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

/**
 * Finder：帮助查找View的一个接口
 * target：目标：最终需要赋值的对象
 * source：源：需要查找的对象
 */
public class IndexFragment$$ViewInjector<T extends com.mirovio.xdt.fragments.IndexFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView返回的是一个View对象
        // castView:类型装化：返回一个指定类型 id:控件对应的id name：装载的VIew的对象名
        View view;
        view = finder.findRequiredView(source, R.id.indexTab, "field 'indexTab'");
        target.indexTab = finder.castView(view, R.id.indexTab, "field 'indexTab'");
        view = finder.findRequiredView(source, R.id.search_edittext, "field 'searchEdittext'");
        target.searchEdittext = finder.castView(view, R.id.search_edittext, "field 'searchEdittext'");
        view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
        target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
        view = finder.findRequiredView(source, R.id.indexSearch, "field 'indexSearch' and method 'clicked'");
        target.indexSearch = finder.castView(view, R.id.indexSearch, "field 'indexSearch'");
        // The listener goes onto the view just found; it must be set before the next line reuses
        // view for another lookup.
        view.setOnClickListener(new IndexFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.category_layout, "field 'categoryLayout'");
        target.categoryLayout = finder.castView(view, R.id.category_layout, "field 'categoryLayout'");
        view = finder.findRequiredView(source, R.id.indexPager, "field 'indexPager'");
        target.indexPager = finder.castView(view, R.id.indexPager, "field 'indexPager'");
        view = finder.findRequiredView(source, R.id.seachFragment, "field 'seachFramLayout'");
        target.seachFramLayout = finder.castView(view, R.id.seachFragment, "field 'seachFramLayout'");
        view = finder.findRequiredView(source, R.id.index_back_img, "field 'indexBack' and method 'clicked'");
        target.indexBack = finder.castView(view, R.id.index_back_img, "field 'indexBack'");
        view.setOnClickListener(new IndexSecondClickListener(this, target));
        // No field exists for this button, so only its listener is attached and reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.search_cancel, "method 'clicked'");
        view.setOnClickListener(new IndexThirdClickListener(this, target));
    }

    /**
     * Click listeners stay attached to the views; only the fragment's references are dropped.
     */
    @Override public void reset(T target) {
        target.indexTab = null;
        target.searchEdittext = null;
        target.searchLayout = null;
        target.indexSearch = null;
        target.categoryLayout = null;
        target.indexPager = null;
        target.seachFramLayout = null;
        target.indexBack = null;
    }
}
