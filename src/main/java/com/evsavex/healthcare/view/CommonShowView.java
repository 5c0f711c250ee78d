/*
 * A read-only row of three texts, left, centre and right, set from the show_left, show_center and
 * show_right attributes in the constructor. Only the centre text can be changed afterwards,
 * through its text and colour setters.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

// 通用信息展示栏
public class CommonShowView extends RelativeLayout{

  TextView leftText;
  TextView rightText;
  TextView centerText;

  private Context context;

  public CommonShowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    View view = LayoutInflater.from(this.context).inflate(R.layout.view_common_show, this, true);
    leftText = (TextView) view.findViewById(R.id.left_text);
    rightText = (TextView) view.findViewById(R.id.right);
    centerText = (TextView) view.findViewById(R.id.center_text);
    TypedArray a = getResources().obtainAttributes(attrs, R.styleable.CommonShowView);
    String right = a.getString(R.styleable.CommonShowView_show_right);
    String left = a.getString(R.styleable.CommonShowView_show_left);
    String center = a.getString(R.styleable.CommonShowView_show_center);
    // A missing attribute gives null, which TextView shows as empty text; visibility stays as the
    // layout defines it.
    leftText.setText(left);
    rightText.setText(right);
    centerText.setText(center);
    a.recycle();
  }
  public void setInfoCenter(String text) {
    centerText.setText(text);
    // Also makes the centre text visible, whatever the layout set.
    centerText.setVisibility(VISIBLE);
  }

  public void setInfoCenterColor(int color) {
    centerText.setTextColor(color);
  }

}
