/*
 * A remark box that shows either an editable field with a live character counter or a read-only
 * text, switched by setRedactable. The constructor wires the counter, applies the hint from XML or
 * a default, then calls setRedactable with the XML flag. The two views hold separate values:
 * setRemarkEdit fills the field, setRemarkText the display text, and getSaveText reads only the
 * field.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

// 通用备注栏
public class CommonRemarkView extends LinearLayout {

  RelativeLayout editLayout;
  EditText remarkEdit;
  TextView countText;
  TextView saveText;

  private Context context;
  boolean redactable;
  boolean hideBackground;
  String hint;

  public CommonRemarkView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    View view = LayoutInflater.from(this.context).inflate(R.layout.view_remark, this, true);
    editLayout = (RelativeLayout) view.findViewById(R.id.remark_edit_layout);
    remarkEdit = (EditText) view.findViewById(R.id.remark_edit);
    countText = (TextView) view.findViewById(R.id.num_left);
    saveText = (TextView) view.findViewById(R.id.remark_save);
    remarkEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Shows the current length against a fixed 50, so typing "hello" displays 5/50; nothing in
        // this class stops input beyond 50.
        countText.setText(remarkEdit.getText().toString().length() + "/50");
      }
    });
    // Sets the counter once up front, since the watcher fires only on later changes.
    countText.setText(remarkEdit.getText().toString().length() + "/50");
    TypedArray a = getResources().obtainAttributes(attrs, R.styleable.CommonRemarkView);
    redactable = a.getBoolean(R.styleable.CommonRemarkView_remark_redactable, false);
    hideBackground = a.getBoolean(R.styleable.CommonRemarkView_remark_hideBackground, false);

    hint = a.getString(R.styleable.CommonRemarkView_remark_hint);
    if (TextUtils.isEmpty(hint)) {
      hint = "请输入备注信息";
    }
    remarkEdit.setHint(hint);
    setRedactable(redactable);
    a.recycle();
  }

  public void setRedactable(boolean redactable) {
    this.redactable = redactable;
    if (this.redactable) {
      editLayout.setVisibility(VISIBLE);
      saveText.setVisibility(GONE);
      // The background is removed only from the view being shown; a later call with the other
      // value removes that view's background too, and neither is restored.
      if (hideBackground) {
        remarkEdit.setBackgroundDrawable(null);
      }
    } else {
      editLayout.setVisibility(GONE);
      saveText.setVisibility(VISIBLE);
      if (hideBackground) {
        saveText.setBackgroundDrawable(null);
      }
    }
  }

  public void setRemarkEdit(String text){
    remarkEdit.setText(text);
  }
  public void setRemarkText(String text){
    saveText.setText(text);
  }
  public void setRemarkTextColor(int color){
    saveText.setTextColor(color);
  }

  public String getSaveText() {
    return remarkEdit.getText().toString().trim();
  }
}
