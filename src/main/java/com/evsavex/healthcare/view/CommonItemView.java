/*
 * A form row with a title and, on the right, either a hint text with an arrow or an edit field,
 * chosen once in the constructor by item_editMode. It has no setters or listeners, so everything
 * it shows comes from XML attributes.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

// 通用点击项
public class CommonItemView extends RelativeLayout {
  /**
   * 左边文字
   */
  TextView titleText;
  /**
   * 表单项右边文字 hint+箭头组合
   */
  TextView hintText;
  ImageView arrowIcon;
  /**
   * 表单项右边输入栏,单独显示
   */
  EditText editText;

  private Context context;

  public CommonItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    View view = LayoutInflater.from(this.context).inflate(R.layout.view_common_item, this, true);
    titleText = (TextView) view.findViewById(R.id.item_title);
    hintText = (TextView) view.findViewById(R.id.item_hint);
    arrowIcon = (ImageView) view.findViewById(R.id.item_arrow);
    editText = (EditText) view.findViewById(R.id.item_edit);
    TypedArray a = getResources().obtainAttributes(attrs, R.styleable.CommonItemView);

    String title = a.getString(R.styleable.CommonItemView_item_title);
    if (TextUtils.isEmpty(title)) {
      titleText.setVisibility(GONE);
    } else {
      titleText.setText(title);
      titleText.setVisibility(VISIBLE);
    }

    // The hint visibility set here is overridden below by item_editMode.
    String hint = a.getString(R.styleable.CommonItemView_item_hint);
    if (TextUtils.isEmpty(hint)) {
      hintText.setVisibility(GONE);
    } else {
      hintText.setText(hint);
      hintText.setVisibility(VISIBLE);
    }

    // false 默认 样式1
    // true  样式2
    boolean editMode = a.getBoolean(R.styleable.CommonItemView_item_editMode, false);

    // So in style 1 the hint view is shown even when item_hint is empty, and in style 2 the hint
    // is hidden even when given.
    if (editMode) {
      hintText.setVisibility(GONE);
      arrowIcon.setVisibility(GONE);
      editText.setVisibility(VISIBLE);
    } else {
      hintText.setVisibility(VISIBLE);
      arrowIcon.setVisibility(VISIBLE);
      editText.setVisibility(GONE);
    }

    a.recycle();
  }

}
