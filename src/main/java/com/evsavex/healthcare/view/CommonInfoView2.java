/*
 * A form row with a left label, a star and a centre area that is either a read-only TextView or an
 * edit layout with an EditText and optional right-hand text, chosen once in the constructor from
 * XML flags. centerOnly wins over editMode: only when centerOnly is off and editMode is on does
 * the edit layout appear. The same test decides where onClick sends focus and which view
 * getSaveText reads. setRedactable later toggles the star, the label colour and the centre/edit
 * swap.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

// 通用输入Item样式2
public class CommonInfoView2 extends RelativeLayout implements View.OnClickListener {

  TextView leftText;
  TextView rightText;
  EditText editText;
  LinearLayout editLayout;
  View starView;
  TextView centerText;

  private ClickListener clickListener;

  private Context context;
  /**
   * Starts true, so a centerOnly row forwards taps to its listener before setRedactable is ever
   * called; the constructor never applies this flag.
   */
  private boolean redactable = true;

  boolean editMode;         // 可编辑模式
  boolean showStar;         // 是否显示星号
  boolean centerOnly;       // 仅文本展示模式
  boolean decimalInput;     // 是否支持小数输入
  int inputType;           // 1.纯数字

  public CommonInfoView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    LayoutInflater inflater = LayoutInflater.from(this.context);
    setOnClickListener(this);
    View view = inflater.inflate(R.layout.view_common_info2, this, true);
    view.setOnClickListener(this);
    leftText = (TextView) view.findViewById(R.id.left_text);
    rightText = (TextView) view.findViewById(R.id.right);
    editText = (EditText) view.findViewById(R.id.center_edit);
    editLayout = (LinearLayout) view.findViewById(R.id.edit_layout);
    starView = view.findViewById(R.id.view_star);
    centerText = (TextView) view.findViewById(R.id.center_text);
    // decimalInput defaults to true; the rest default to false or -1.
    TypedArray a = getResources().obtainAttributes(attrs, R.styleable.CommonInfoView2);
    editMode = a.getBoolean(R.styleable.CommonInfoView2_info2_editMode, false);
    String right = a.getString(R.styleable.CommonInfoView2_info2_right);
    centerOnly = a.getBoolean(R.styleable.CommonInfoView2_info2_centerOnly, false);
    showStar = a.getBoolean(R.styleable.CommonInfoView2_info2_showStar, false);
    decimalInput = a.getBoolean(R.styleable.CommonInfoView2_info2_decimalInput, true);
    String left = a.getString(R.styleable.CommonInfoView2_info2_left);
    inputType = a.getInteger(R.styleable.CommonInfoView2_info2_inputType, -1);
    if (TextUtils.isEmpty(left)) {
      leftText.setVisibility(GONE);
    } else {
      leftText.setVisibility(VISIBLE);
      leftText.setText(left);
    }

    if (showStar) {
      starView.setVisibility(VISIBLE);
    } else {
      starView.setVisibility(INVISIBLE);
    }

    if (centerOnly) {
      editLayout.setVisibility(GONE);
      centerText.setVisibility(VISIBLE);
    } else {
      if (editMode) {
        editLayout.setVisibility(VISIBLE);
        centerText.setVisibility(GONE);
        // DecimalTextWatcher is added only here, so rows outside edit mode or with decimalInput
        // false never get it.
        if (decimalInput) {
          editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
          editText.addTextChangedListener(new DecimalTextWatcher());
        }
        // Runs after the decimal setup, so inputType 1 replaces the decimal input type with digits
        // only while the decimal watcher stays attached.
        if (inputType == 1) {
          editText.setInputType(InputType.TYPE_CLASS_PHONE);
          editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        // The right-hand text is applied only in edit mode; other rows leave rightText as the
        // layout defines it.
        if (TextUtils.isEmpty(right)) {
          rightText.setVisibility(GONE);
        } else {
          rightText.setVisibility(VISIBLE);
          rightText.setText(right);
        }
      } else {
        editLayout.setVisibility(GONE);
        centerText.setVisibility(VISIBLE);
      }
    }
    setOnClickListener(this);
    a.recycle();
  }

  @Override
  public void onClick(View v) {
    // A redactable centerOnly row reports the tap to its listener and stops; an edit-mode row
    // requests focus for its field whatever redactable is; all other taps are ignored.
    if (redactable && centerOnly) {
      if (clickListener != null) {
        clickListener.onRedactClick();
        return;
      }
    }
    if (!centerOnly && editMode) {
      editText.requestFocus();
    }
  }

  public void setOnViewClickListener(ClickListener listener) {
    clickListener = listener;
  }

  /**
   * Also shows the centre text on an edit-mode row, where the constructor hid it.
   */
  public void setInfoCenter(String text) {
    centerText.setText(text);
    centerText.setVisibility(VISIBLE);
  }

  public void setInfoCenterColor(int color) {
    centerText.setTextColor(color);
  }

  public void setEditColor(int color){
    editText.setTextColor(color);
  }

  public void setEditText(String text) {
    editText.setText(text);
  }

  /**
   * Uses the same mode test as onClick, so edit-mode rows read the edit field even after
   * setRedactable(false) has hidden it.
   */
  public String getSaveText() {
    if (!centerOnly && editMode) {
      return editText.getText().toString().trim();
    } else {
      return centerText.getText().toString().trim();
    }
  }

  public void addTextWatcher(TextWatcher textWatcher){
    editText.addTextChangedListener(textWatcher);
  }


  public void setRedactable(boolean redactable) {
    this.redactable = redactable;
    applyRedactable(this.redactable);
  }


  /**
   * Read-only hides editText and shows centerText for every row; editable shows editText again
   * only for edit-mode rows. Only editText itself is toggled, never editLayout.
   */
  private void applyRedactable(boolean isRedactable) {
    if (isRedactable) {
      if (showStar) {
        starView.setVisibility(VISIBLE);
      } else {
        starView.setVisibility(INVISIBLE);
      }
      leftText.setTextColor(this.context.getResources().getColor(R.color.color_333333));
      // Only a row with an edit field swaps its text for it.
      if (!centerOnly && editMode) {
        centerText.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
      }
    } else {
      // 不可编辑状态
      starView.setVisibility(GONE);
      leftText.setTextColor(this.context.getResources().getColor(R.color.color_8f8f8f));
      centerText.setVisibility(VISIBLE);
      editText.setVisibility(GONE);
    }
  }

  /**
   * Sets the star directly, ignoring showStar and redactable until the next setRedactable call.
   */
  public void setStarVisible(int visible){
    starView.setVisibility(visible);
  }

  // 编辑页的Item列表点击事件
  public interface ClickListener {
    public void onRedactClick();
  }

}
