/*
 * Draws the theme's list divider after each RecyclerView child and reserves matching space: below
 * each child in vertical mode, right of each child in horizontal mode. The constructor reads the
 * drawable from the context's theme. The orientation decides both which draw pass runs and which
 * edge of the item offsets grows.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * With a single attribute, the divider sits at index 0 of the returned TypedArray.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    private Drawable divider;
    private int orientation;

    public ListDividerDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        // The TypedArray is recycled once read; only the drawable is kept.
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted; any other value throws, from the constructor as well.
        if (orientation == 0 || orientation == 1) {
            this.orientation = orientation;
            return;
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // 1 selects vertical; any other stored value, so only 0, draws horizontal.
        if (this.orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Dividers span the parent's width inside its padding. Each one starts at the child's
        // bottom plus its bottom margin: a bottom of 200, a margin of 8 and a 2 px drawable give
        // rows 208 to 210.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            this.divider.setBounds(left, top, right, top + this.divider.getIntrinsicHeight());
            this.divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same layout turned sideways: a strip starting at the child's right edge plus its
            // right margin, spanning the padded height.
            int left = child.getRight() + params.rightMargin;
            this.divider.setBounds(left, top, left + this.divider.getIntrinsicWidth(), bottom);
            this.divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The gap equals the drawable's intrinsic size, so onDraw paints each divider into space
        // the items leave free.
        if (this.orientation == 1) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }
}
