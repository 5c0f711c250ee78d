/*
 * A title bar inflated from view_common_title, whose title, right-hand text and back area are set
 * up from XML attributes in the constructor. The view is the click listener for both the back area
 * and the right text; onClick tells them apart by identity and forwards to the matching optional
 * listener. clickRightButton drives the same path from code.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

// 页面通用标题栏布局
public class CommonHeaderView extends LinearLayout implements View.OnClickListener {

  RelativeLayout backLayout;
  TextView rightText;
  TextView titleText;

  private LeftClickListener leftClickListener;
  private RightClickListener rightClickListener;

  private Context context;

  public CommonHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    View view = LayoutInflater.from(this.context).inflate(R.layout.view_common_title, this, true);
    titleText = (TextView) view.findViewById(R.id.title_text);
    rightText = (TextView) view.findViewById(R.id.title_right);
    backLayout = (RelativeLayout) view.findViewById(R.id.title_back);
    backLayout.setOnClickListener(this);
    rightText.setOnClickListener(this);

    // An empty or missing attribute string hides the matching view, so a header without
    // header_rightText shows no right text until setRightVisible makes it visible.
    TypedArray a = getResources().obtainAttributes(attrs, R.styleable.CommonHeaderView);
    String title = a.getString(R.styleable.CommonHeaderView_header_title);
    if (TextUtils.isEmpty(title)) {
      titleText.setVisibility(GONE);
    } else {
      titleText.setText(title);
      titleText.setVisibility(VISIBLE);
    }

    String right = a.getString(R.styleable.CommonHeaderView_header_rightText);
    if (TextUtils.isEmpty(right)) {
      rightText.setVisibility(GONE);
    } else {
      rightText.setText(right);
      rightText.setVisibility(VISIBLE);
    }

    // The back area is shown unless header_showBack is explicitly false.
    boolean showIcon = a.getBoolean(R.styleable.CommonHeaderView_header_showBack, true);
    if (showIcon) {
      backLayout.setVisibility(VISIBLE);
    } else {
      backLayout.setVisibility(GONE);
    }
    a.recycle();
  }

  /**
   * Only changes the text; a right view hidden in the constructor stays hidden.
   */
  public void setRightText(String text) {
    rightText.setText(text);
  }

  @Override
  public void onClick(View v) {
    if (v == backLayout) {
      if (leftClickListener != null) {
        leftClickListener.onLeftClick();
      }
    } else if (v == rightText) {
      if (rightClickListener != null) {
        rightClickListener.onRightClick();
      }
    }
  }

  public void setLeftClickListener(LeftClickListener leftClickListener) {
    this.leftClickListener = leftClickListener;
  }

  public void setRightClickListener(RightClickListener rightClickListener) {
    this.rightClickListener = rightClickListener;
  }

  public void setRightVisible(int visible){
    rightText.setVisibility(visible);
  }

  /**
   * Unlike the constructor, this shows the title even when the given string is empty.
   */
  public void setTitle(String title){
    titleText.setText(title);
    titleText.setVisibility(VISIBLE);
  }

  public interface LeftClickListener {
    public void onLeftClick();
  }

  public interface RightClickListener {
    public void onRightClick();
  }

  public void clickRightButton() {
    // performClick runs onClick with rightText, so the right listener fires as if the text were
    // tapped.
    rightText.performClick();
  }
}
