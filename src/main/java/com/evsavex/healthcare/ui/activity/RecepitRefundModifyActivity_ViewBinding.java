/*
 * Butter Knife view binding for RecepitRefundModifyActivity. The constructor looks up each of the
 * nine annotated views in the source view and stores it, cast, in the activity's field, and unbind
 * sets them all back to null. findRequiredViewAsType throws if an id is missing from the layout or
 * has the wrong type, naming the field in the message.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;

public class RecepitRefundModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private RecepitRefundModifyActivity target;

  @UiThread
  public RecepitRefundModifyActivity_ViewBinding(RecepitRefundModifyActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.recepitId = Utils.findRequiredViewAsType(source, R.id.recepit_id, "field 'recepitId'", CommonInfoView.class);
    target.refundName = Utils.findRequiredViewAsType(source, R.id.refund_name, "field 'refundName'", CommonInfoView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", CommonInfoView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", CommonInfoView.class);
    target.recepitDate = Utils.findRequiredViewAsType(source, R.id.recepit_date, "field 'recepitDate'", CommonInfoView.class);
    target.signPerson = Utils.findRequiredViewAsType(source, R.id.sign_person, "field 'signPerson'", CommonInfoView.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", CommonInfoView.class);
    target.recepitLayout = Utils.findRequiredViewAsType(source, R.id.recepit_layout, "field 'recepitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecepitRefundModifyActivity target = this.target;
    // A second unbind call fails here, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity no longer holds them after unbinding.
    target.head = null;
    target.recepitId = null;
    target.refundName = null;
    target.payMethod = null;
    target.payMoney = null;
    target.recepitDate = null;
    target.signPerson = null;
    target.orderDetail = null;
    target.recepitLayout = null;
  }
}
