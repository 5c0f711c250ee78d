/*
 * Wires the widgets of the layout held in source into an ExpenseRenewActivity. Each view is found
 * by id, checked against the expected class and stored in a target field, including a
 * SwitchButton. The submit and view-procedures buttons get debounced click handlers that call the
 * target's onViewClicked. unbind clears every bound field, detaches both listeners and throws if
 * the binding was already cleared.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;
import com.evsavex.healthcare.view.CommonInfoView3;
import com.suke.widget.SwitchButton;

public class ExpenseRenewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards marks the binding as cleared.
   */
  private ExpenseRenewActivity target;

  /**
   * The clickable views are kept here because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View submitView;
  private View viewProceduresView;

  @UiThread
  public ExpenseRenewActivity_ViewBinding(ExpenseRenewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw at bind time, naming the field from
    // the quoted text.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.timeType = Utils.findRequiredViewAsType(source, R.id.time_type, "field 'timeType'", CommonInfoView2.class);
    target.viewStar = Utils.findRequiredViewAsType(source, R.id.view_star, "field 'viewStar'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'startTime'", CommonInfoView2.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'endTime'", CommonInfoView2.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", CommonInfoView2.class);
    target.expenseDay = Utils.findRequiredViewAsType(source, R.id.expense_day, "field 'expenseDay'", CommonInfoView2.class);
    target.expenseHour = Utils.findRequiredViewAsType(source, R.id.expense_hour, "field 'expenseHour'", CommonInfoView2.class);
    target.expenseTotal = Utils.findRequiredViewAsType(source, R.id.expense_total, "field 'expenseTotal'", CommonInfoView2.class);
    // Fetched as a plain View first so the one lookup serves both the typed field and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener ignores extra taps that come before its main-thread re-enable, so
    // one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nurseFirst = Utils.findRequiredViewAsType(source, R.id.nurse_first, "field 'nurseFirst'", CommonInfoView3.class);
    target.nurseSecond = Utils.findRequiredViewAsType(source, R.id.nurse_second, "field 'nurseSecond'", CommonInfoView3.class);
    target.serviceTimeView = Utils.findRequiredViewAsType(source, R.id.time_total, "field 'serviceTimeView'", CommonInfoView2.class);
    // The switch is bound like the other display views and has no listener set here.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchButton'", SwitchButton.class);
    // Shares onViewClicked with submit, and the handler receives the view that was tapped.
    View view2 = Utils.findRequiredView(source, R.id.view_procedures, "field 'viewProcedures' and method 'onViewClicked'");
    target.viewProcedures = Utils.castView(view2, R.id.view_procedures, "field 'viewProcedures'", Button.class);
    viewProceduresView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.expenseActual = Utils.findRequiredViewAsType(source, R.id.expense_total_actual, "field 'expenseActual'", CommonInfoView2.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupView'", CommonInfoView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseRenewActivity target = this.target;
    // Fails on any second call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.timeType = null;
    target.viewStar = null;
    target.startTime = null;
    target.endTime = null;
    target.serviceType = null;
    target.expenseDay = null;
    target.expenseHour = null;
    target.expenseTotal = null;
    target.submit = null;
    target.nurseFirst = null;
    target.nurseSecond = null;
    target.serviceTimeView = null;
    target.switchButton = null;
    target.viewProcedures = null;
    target.expenseActual = null;
    target.groupView = null;

    // The listeners capture target, so removing them stops the views from holding the activity
    // after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    viewProceduresView.setOnClickListener(null);
    viewProceduresView = null;
  }
}
