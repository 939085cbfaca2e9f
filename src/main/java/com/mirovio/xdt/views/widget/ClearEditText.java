/*
 * Puts a clear icon at the right of a text field and empties the text when a tap lifts over that
 * icon. The icon shows only while the field has focus and text. onFocusChange and onTextChanged
 * both go through setClearIconVisible, and the tap check only runs while the icon is attached.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.mirovio.xdt.R;

/**
 * 带删除按钮的输入框
 *
 */
public class ClearEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;// 删除按钮图片

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {

        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables();//初始化图片
    }

    /**
     * 初始化图片
     */
    private void initDrawables() {
        // Index 2 is the right compound drawable. One set in the layout is reused as the clear
        // icon; otherwise the bundled image is used.
        clearDrawable = getCompoundDrawables()[2];//获取右侧图片资源
        if (clearDrawable == null) {
            clearDrawable = getResources()
                    .getDrawable(R.mipmap.emotionstore_progresscancelbtn);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set once here to
        // its intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),// 设置图片的范围
                clearDrawable.getIntrinsicHeight());

        setClearIconVisible(false);//设置默认

        // The view registers itself as its own focus listener. A listener set later by a caller
        // replaces it, and focus changes then no longer toggle the icon.
        setOnFocusChangeListener(this);//设置是否有焦点的变化
        addTextChangedListener(this);//输入框的监听

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {//有属性的时候

            if(event.getAction()==MotionEvent.ACTION_UP){

                // Take a width of 600, right padding of 20 and a 48 px icon. A lift with x
                // strictly between 532 and 580 clears the text, and setText("") then triggers
                // onTextChanged, which hides the icon.
                boolean  isInnerWidth=event.getX()>(getWidth()-getPaddingRight()-clearDrawable.getIntrinsicWidth());//判断是否在图标左边界右侧
                boolean isInnerHeight=event.getX()<(getWidth()-getPaddingRight());//判断是否在右内边距左侧

                if(isInnerWidth&&isInnerHeight) setText("");//如果点在删除图标上，设置内容为 ""
            }

        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);//如果有内容设置删除按钮显示
        } else {
            setClearIconVisible(false);//设置删除按钮隐藏
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     *
     * @param visible 是否可见
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;

        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);//测试是符否有内容，来设置图片显示
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * 创建晃动动画
     *
     * @param counts 1秒钟内晃动多少下
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator repeats the 10 px sideways swing counts times within the 1000 ms
        // duration, so 5 gives five swings of 200 ms each.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
