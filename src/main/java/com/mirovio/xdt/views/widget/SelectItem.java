/*
 * Thumbnail cell built in code rather than inflated: an ImageView for the picture and a
 * delete-button ImageView in one RelativeLayout, each exposed through a getter for callers to fill
 * and wire up.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.DensityUtils;

/**
 * SelectItem 是一个RelativeLayout的子类
 *            包含：ImageView对象 用于展示缩略图
 *                 ImageView对象 用于显示删除按钮
 *                 以上两控件在此类的构造函数中创建，不从xml加载
 */
public class SelectItem extends RelativeLayout
{
    private ImageView imageView;// 缩略图
    private ImageView deleteButton;// 删除照片按钮

    public SelectItem(Context context)
    {
        super(context);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 60 dp square thumbnail, centred in the cell, with a 30 dp top margin and a 20 dp right
        // margin, all passed through DensityUtils.dpToPx.
        LayoutParams imageViewLps = new LayoutParams(
                DensityUtils.dpToPx(context, 60), DensityUtils.dpToPx(context, 60));
        imageViewLps.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageViewLps.setMargins(0, DensityUtils.dpToPx(context, 30), DensityUtils.dpToPx(context, 20), 0);
        addView(imageView, imageViewLps);
        // Added after the thumbnail, so it is drawn on top; with no position rules it sits at the
        // top-left corner, offset by 2 dp and 5 dp.
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(R.mipmap.delete_pic);
        LayoutParams buttonLps = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonLps.setMargins(DensityUtils.dpToPx(context, 2), DensityUtils.dpToPx(context, 5), 0, 0);
        addView(deleteButton, buttonLps);
    }

    /**
     * 获取对应的ImageView
     */
    public ImageView getImageView()
    {
        return imageView;
    }

    /**
     * 获取删除按钮
     */
    public ImageView getDeleteButton()
    {
        return deleteButton;
    }
}
