/*
 * A form row with a left label, a star view and a right value held either in a read-only TextView
 * or in an EditText, set up from XML attributes in the constructor. The redactable flag, applied
 * through setRedactable, chooses which of the two is shown, along with the star and the label
 * colour. textOnly rows keep the TextView even when editable and report taps through ClickListener
 * so the caller supplies the value. setRedactText writes and getSaveText reads the same view for a
 * given textOnly setting.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

// 通用输入Item
public class CommonInfoView extends RelativeLayout implements View.OnClickListener {

  TextView leftText;
  TextView rightText;
  EditText editText;
  View starView;

  private ClickListener clickListener;

  String hint;
  int maxLength;
  private Context context;
  boolean textOnly;
  private boolean redactable;
  boolean showStar;
  boolean phoneMode;
  int inputType; // 1.数字和字母 2.三位数字 3.纯数字

  public CommonInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    LayoutInflater inflater = LayoutInflater.from(this.context);
    setOnClickListener(this);
    View view = inflater.inflate(R.layout.view_patient_info, this, true);
    view.setOnClickListener(this);
    leftText = (TextView) view.findViewById(R.id.view_left);
    rightText = (TextView) view.findViewById(R.id.view_right);
    editText = (EditText) view.findViewById(R.id.view_right_edit);
    starView = view.findViewById(R.id.view_star);
    TypedArray a = getResources().obtainAttributes(attrs, R.styleable.CommonInfoView);

    String left = a.getString(R.styleable.CommonInfoView_info_left);
    if (TextUtils.isEmpty(left)) {
      leftText.setVisibility(GONE);
    } else {
      leftText.setText(left);
      leftText.setVisibility(VISIBLE);
    }

    // A missing info_rightColor falls back to color_333333; the attribute holds a resource id that
    // is resolved to a colour here.
    int colorId = a.getResourceId(R.styleable.CommonInfoView_info_rightColor, R.color.color_333333);
    rightText.setTextColor(this.context.getResources().getColor(colorId));
    hint = a.getString(R.styleable.CommonInfoView_info_hint);
    editText.setHint(hint);

    textOnly = a.getBoolean(R.styleable.CommonInfoView_info_textOnly, false);
    showStar = a.getBoolean(R.styleable.CommonInfoView_info_showStar, false);
    phoneMode = a.getBoolean(R.styleable.CommonInfoView_info_phoneMode, false);
    inputType = a.getInteger(R.styleable.CommonInfoView_info_inputType, -1);
    maxLength = a.getInteger(R.styleable.CommonInfoView_info_maxLength, -1);

    if (phoneMode) {
      editText.setInputType(InputType.TYPE_CLASS_NUMBER);
      editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
    }
    // Values other than 1 to 3, including the default -1, leave the field's XML input settings as
    // they are.
    if (inputType == 1) {
      // 数字与字母混合
      editText.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
      // A text keyboard, so letters can be typed; the listener above still filters.
      editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
    } else if (inputType == 2) {
      // 三位数字
      editText.setInputType(InputType.TYPE_CLASS_NUMBER);
      editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
    } else if (inputType == 3) {
      // 纯数字
      editText.setInputType(InputType.TYPE_CLASS_PHONE);
      editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    // setFilters replaces the whole filter array, so a set info_maxLength overrides the
    // 11-character phone limit or the 3-digit limit above.
    if (maxLength != -1) {
      editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }
    redactable = a.getBoolean(R.styleable.CommonInfoView_info_redactable, false);

    // Opens the soft keyboard whenever the field gains focus, which is how the requestFocus call
    // in onClick brings up the keyboard for a tap on the row.
    editText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (editText.hasFocus()) {
          InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
      }
    });

    setRedactable(redactable);
    a.recycle();
  }

  @Override
  public void onClick(View v) {
    // An editable textOnly row hands the tap to the listener and stops; without a listener it
    // falls through, and because textOnly is set the second branch does nothing.
    if (redactable && textOnly) {
      if (clickListener != null) {
        clickListener.onRedactClick();
        return;
      }
    }
    if (redactable && !textOnly) {
      editText.requestFocus();
    }
  }

  public void setRedactable(boolean redactable) {
    this.redactable = redactable;
    applyRedactable(this.redactable);
  }

  /**
   * Editable rows show the star only with showStar, keeping its space otherwise, and use the dark
   * label; unless textOnly, they swap rightText for the edit field. Read-only rows remove the
   * star, grey the label, show rightText and clear the edit field, so typed text is lost.
   */
  private void applyRedactable(boolean isRedactable) {
    if (isRedactable) {
      if (showStar) {
        starView.setVisibility(VISIBLE);
      } else {
        starView.setVisibility(INVISIBLE);
      }
      leftText.setTextColor(this.context.getResources().getColor(R.color.color_333333));
      if (!textOnly) {
        rightText.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
      }
    } else {
      // 不可编辑状态
      starView.setVisibility(GONE);
      leftText.setTextColor(this.context.getResources().getColor(R.color.color_8f8f8f));
      rightText.setVisibility(VISIBLE);
      editText.setVisibility(GONE);
      editText.setText("");
    }
  }

  public void setOnViewClickListener(ClickListener listener) {
    clickListener = listener;
  }

  public void setRightColor(int colorId) {
    // Takes a colour value, not a resource id as info_rightColor does.
    rightText.setTextColor(colorId);
  }
  public void setEditHint(String text) {
    editText.setHint(text);
  }

  /**
   * Forces display mode by hiding the edit field, without changing redactable.
   */
  public void setInfoRight(String text) {
    rightText.setText(text);
    rightText.setVisibility(VISIBLE);
    editText.setVisibility(GONE);
  }

  public void setRedactText(String text) {
    // An empty value on a textOnly row shows the hint in grey inside rightText, so getSaveText
    // then returns the hint; on other rows an empty value leaves the edit field untouched.
    if (TextUtils.isEmpty(text)) {
      if (textOnly) {
        rightText.setText(hint);
        rightText.setTextColor(this.context.getResources().getColor(R.color.color_8f8f8f));
      }
    } else {
      if (textOnly) {
        rightText.setText(text);
        rightText.setTextColor(this.context.getResources().getColor(R.color.color_333333));
      } else {
        editText.setText(text);
      }
    }
  }

  public String getSaveText() {
    if (textOnly) {
      return rightText.getText().toString().trim();
    } else {
      return editText.getText().toString().trim();
    }
  }

  public void setRightEdit(String text){
    editText.setText(text);
  }

  // 编辑页的Item列表点击事件
  public interface ClickListener {
    public void onRedactClick();
  }

}
