/*
 * Builds an anchor row (a title and a line) from an inflated layout, and recolours both depending
 * on whether a scroll offset falls within the range passed to setY. Callers store the range first.
 * updateState then checks each scroll value against it. showAnchor sets the title along with the
 * out-of-range styling.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovio.xdt.R;

public class AnchorView extends RelativeLayout {


  private View anchorLine;


  public float minY;
  private float maxY;
  public TextView anchorName;

  public AnchorView(Context context) {
    this(context,null);
  }

  public AnchorView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public AnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * This overloads View.setY with two arguments, so it does not move the view. It only stores the
   * inclusive range that updateState uses.
   */
  public void setY(float minY, float maxY) {
    this.minY = minY;
    this.maxY = maxY;
  }

  public void showAnchor(String title) {
    anchorName.setText(title);
    anchorLine.setBackgroundColor(getResources().getColor(R.color.black_overlay));
    anchorName.setTextColor(getResources().getColor(R.color.title));
  }
  public void updateState(float scrollY) {
    // Both bounds are inclusive. With minY 100 and maxY 300, a scrollY of 300 highlights the row
    // and 301 does not.
    if (minY <=scrollY && maxY >= scrollY) {
      anchorName.setTextColor(getResources().getColor(R.color.title));
      anchorLine.setBackgroundResource(R.mipmap.line_background);
    } else {
      anchorName.setTextColor(getResources().getColor(R.color.white));
      anchorLine.setBackgroundColor(getResources().getColor(R.color.black_overlay));
    }
  }


  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_anchor_view,this,true);
    anchorName = (TextView) findViewById(R.id.anchorName);
    anchorLine = findViewById(R.id.anchorLine);
  }
}
