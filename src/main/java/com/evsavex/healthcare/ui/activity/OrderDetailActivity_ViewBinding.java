/*
 * Binds OrderDetailActivity's fields to the views of its layout and connects three of those views
 * to the activity's click handlers; unbind later undoes all of it. The constructor finds each view
 * by id under the source view and casts it to the field's type. A missing view or a wrong type
 * raises an exception whose message uses the quoted field description. Views that carry listeners
 * are also kept in this object's own fields, so unbind can detach the listeners after the
 * activity's fields have been cleared; unbind may run only once per binding.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.ExtendListView;
import com.evsavex.healthcare.view.OrderDetailItemView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Held apart from target.phoneImg because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View phoneImgView;

  private View patientInfoView;

  private View orderRelevanceView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderStatusName = Utils.findRequiredViewAsType(source, R.id.order_status_name, "field 'orderStatusName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    // Looked up as a plain View first, so one reference can fill the typed field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.phone_img, "field 'phoneImg' and method 'onPhoneClicked'");
    target.phoneImg = Utils.castView(view, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    phoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    // Both patientInfo and orderRelevance call onViewClicked with the clicked view, so the
    // activity tells them apart by that argument; phoneImg instead calls the argument-less
    // onPhoneClicked.
    view = Utils.findRequiredView(source, R.id.patient_info, "field 'patientInfo' and method 'onViewClicked'");
    target.patientInfo = Utils.castView(view, R.id.patient_info, "field 'patientInfo'", OrderDetailItemView.class);
    patientInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceInfos = Utils.findRequiredViewAsType(source, R.id.service_infos, "field 'serviceInfos'", ExtendListView.class);
    view = Utils.findRequiredView(source, R.id.order_relevance, "field 'orderRelevance' and method 'onViewClicked'");
    target.orderRelevance = Utils.castView(view, R.id.order_relevance, "field 'orderRelevance'", OrderDetailItemView.class);
    orderRelevanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderBill = Utils.findRequiredViewAsType(source, R.id.order_bill, "field 'orderBill'", OrderDetailItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing this.target right after the check makes a second call to unbind fail here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.orderId = null;
    target.orderTime = null;
    target.orderStatusName = null;
    target.orderStatus = null;
    target.phoneImg = null;
    target.patientInfo = null;
    target.serviceInfos = null;
    target.orderRelevance = null;
    target.orderBill = null;

    // Removing the listeners releases the anonymous classes' hold on target, which they capture as
    // a final parameter.
    phoneImgView.setOnClickListener(null);
    phoneImgView = null;
    patientInfoView.setOnClickListener(null);
    patientInfoView = null;
    orderRelevanceView.setOnClickListener(null);
    orderRelevanceView = null;
  }
}
