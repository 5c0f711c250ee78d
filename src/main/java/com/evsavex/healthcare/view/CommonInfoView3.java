/*
 * A fixed row with a left label, a star icon and two texts for a name and an amount; the label
 * comes from info3_left in the constructor and the rest is filled through setters. Every tap on
 * the row goes to the optional ClickListener whatever the redactable state, which only switches
 * the star icon and the label colour.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

// 护工信息Item
public class CommonInfoView3 extends RelativeLayout implements View.OnClickListener {

  ImageView starIcon;
  TextView leftText;
  TextView nurseName;
  TextView nurseMoney;

  private ClickListener clickListener;

  private Context context;
  /**
   * Set only through setRedactable; onClick does not read it, and the star keeps its layout
   * visibility until setRedactable is first called.
   */
  private boolean redactable;

  public CommonInfoView3(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    LayoutInflater inflater = LayoutInflater.from(this.context);
    View view = inflater.inflate(R.layout.view_common_info3, this, true);
    view.setOnClickListener(this);
    starIcon = (ImageView) view.findViewById(R.id.view_star);
    leftText = (TextView) view.findViewById(R.id.left_text);
    nurseName = (TextView) view.findViewById(R.id.nurse_name);
    nurseMoney = (TextView) view.findViewById(R.id.nurse_money);
    TypedArray a = getResources().obtainAttributes(attrs, R.styleable.CommonInfoView3);
    String left = a.getString(R.styleable.CommonInfoView3_info3_left);
    // An empty or missing label is set as it is rather than hiding the view.
    leftText.setText(left);
    setOnClickListener(this);
    a.recycle();
  }

  @Override
  public void onClick(View v) {
    // Without a listener the tap is dropped.
    if (clickListener != null) {
      clickListener.onItemClick();
    }
  }

  public void setOnViewClickListener(ClickListener listener) {
    clickListener = listener;
  }

  public void setInfoLeft(String left) {
    leftText.setText(left);
  }
  public void setNurseName(String name) {
    nurseName .setText(name);
  }

  public void setNurseMoney(String money) {
    nurseMoney .setText(money);
  }

  public void setRedactable(boolean redactable) {
    this.redactable = redactable;
    applyRedactable(this.redactable);
  }

  private void applyRedactable(boolean isRedactable) {
    if (isRedactable) {
      starIcon.setVisibility(VISIBLE);
      leftText.setTextColor(this.context.getResources().getColor(R.color.color_333333));
    } else {
      // 不可编辑状态
      starIcon.setVisibility(GONE);
      leftText.setTextColor(this.context.getResources().getColor(R.color.color_8f8f8f));
    }
  }

  // 编辑页的Item列表点击事件
  public interface ClickListener {
    public void onItemClick();
  }

}
