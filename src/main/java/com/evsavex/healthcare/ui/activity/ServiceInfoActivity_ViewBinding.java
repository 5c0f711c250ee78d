/*
 * Connects ServiceInfoActivity's four annotated view fields to views found by id under the given
 * root, and sets them back to null on unbind. findRequiredViewAsType throws when an id is missing
 * or its view has another type, so the layout must contain all four ids with matching types.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.ServiceInfoView;

public class ServiceInfoActivity_ViewBinding implements Unbinder {
  private ServiceInfoActivity target;

  @UiThread
  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target, View source) {
    this.target = target;

    target.wardInfo = Utils.findRequiredViewAsType(source, R.id.ward_info, "field 'wardInfo'", ServiceInfoView.class);
    target.expenseInfo = Utils.findRequiredViewAsType(source, R.id.expense_info, "field 'expenseInfo'", ServiceInfoView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ServiceInfoView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInfoActivity target = this.target;
    // target is nulled below, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wardInfo = null;
    target.expenseInfo = null;
    target.remark = null;
    target.head = null;
  }
}
