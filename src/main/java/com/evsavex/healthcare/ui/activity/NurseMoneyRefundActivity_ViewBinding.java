/*
 * Binds the refund screen's views to the activity's fields by id and routes submit clicks to
 * onViewClicked; unbind undoes both. Each lookup fails at once if the id is missing or the view
 * has the wrong type. The submit view is kept in viewSubmit so unbind can remove its click
 * listener.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;

public class NurseMoneyRefundActivity_ViewBinding implements Unbinder {
  private NurseMoneyRefundActivity target;

  /**
   * Held only so unbind can clear the listener set in the constructor.
   */
  private View viewSubmit;

  @UiThread
  public NurseMoneyRefundActivity_ViewBinding(final NurseMoneyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.nurseSelect = Utils.findRequiredViewAsType(source, R.id.nurse_select, "field 'nurseSelect'", CommonInfoView2.class);
    target.serviceTimeView = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTimeView'", CommonInfoView2.class);
    target.moneyDay = Utils.findRequiredViewAsType(source, R.id.money_day, "field 'moneyDay'", CommonInfoView2.class);
    target.moneyHour = Utils.findRequiredViewAsType(source, R.id.money_hour, "field 'moneyHour'", CommonInfoView2.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", CommonInfoView2.class);
    // The submit view is found once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseMoneyRefundActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.head = null;
    target.nurseSelect = null;
    target.serviceTimeView = null;
    target.moneyDay = null;
    target.moneyHour = null;
    target.moneyTotal = null;
    target.submit = null;

    // The listener is cleared before the reference is dropped so the view no longer calls into the
    // activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
