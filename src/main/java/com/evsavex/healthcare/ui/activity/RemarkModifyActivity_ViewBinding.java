/*
 * Binds RemarkModifyActivity's head and remarkView fields to required views of the given types in
 * source, throwing if either is absent or of another type. unbind sets both fields and target back
 * to null. No listeners are attached. Once target is null, a second unbind throws
 * IllegalStateException.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonRemarkView;

public class RemarkModifyActivity_ViewBinding implements Unbinder {
  private RemarkModifyActivity target;

  @UiThread
  public RemarkModifyActivity_ViewBinding(RemarkModifyActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkView'", CommonRemarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.remarkView = null;
  }
}
