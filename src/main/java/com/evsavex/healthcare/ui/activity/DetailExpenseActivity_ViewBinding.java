/*
 * Wires the views of the expense detail layout into fields of a DetailExpenseActivity and later
 * detaches them. The constructor looks up each id under the source view, checks its type and
 * stores it on the activity. Only the procedures button also gets a click listener, which hands
 * the tapped view to the activity's onViewClicked. unbind undoes all of this and must run at most
 * once after construction; it leaves the activity holding no views.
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

public class DetailExpenseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DetailExpenseActivity target;

  /**
   * Kept apart from target.viewProcedures so the listener can still be removed after that field
   * has been nulled.
   */
  private View viewProceduresView;

  @UiThread
  public DetailExpenseActivity_ViewBinding(final DetailExpenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different class, so a layout mismatch fails here rather than as a later null.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.timeType = Utils.findRequiredViewAsType(source, R.id.time_type, "field 'timeType'", CommonInfoView2.class);
    target.viewStar = Utils.findRequiredViewAsType(source, R.id.view_star, "field 'viewStar'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'startTime'", CommonInfoView2.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'endTime'", CommonInfoView2.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", CommonInfoView2.class);
    target.expenseDay = Utils.findRequiredViewAsType(source, R.id.expense_day, "field 'expenseDay'", CommonInfoView2.class);
    target.expenseHour = Utils.findRequiredViewAsType(source, R.id.expense_hour, "field 'expenseHour'", CommonInfoView2.class);
    target.expenseTotal = Utils.findRequiredViewAsType(source, R.id.expense_total, "field 'expenseTotal'", CommonInfoView2.class);
    target.nurseFirst = Utils.findRequiredViewAsType(source, R.id.nurse_first, "field 'nurseFirst'", CommonInfoView3.class);
    target.nurseSecond = Utils.findRequiredViewAsType(source, R.id.nurse_second, "field 'nurseSecond'", CommonInfoView3.class);
    target.serviceTimeView = Utils.findRequiredViewAsType(source, R.id.time_total, "field 'serviceTimeView'", CommonInfoView2.class);
    // Lookup and cast are split so the raw View can be kept for listener removal; the description
    // string names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.view_procedures, "field 'viewProcedures' and method 'onViewClicked'");
    target.viewProcedures = Utils.castView(view, R.id.view_procedures, "field 'viewProcedures'", Button.class);
    viewProceduresView = view;
    // The debouncing listener drops rapid repeat taps before passing a click on, so one quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.expenseActual = Utils.findRequiredViewAsType(source, R.id.expense_actual, "field 'expenseActual'", CommonInfoView2.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupView'", CommonInfoView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailExpenseActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, so double cleanup is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call trips the check above.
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
    target.nurseFirst = null;
    target.nurseSecond = null;
    target.serviceTimeView = null;
    target.viewProcedures = null;
    target.expenseActual = null;
    target.groupView = null;

    // Removing the listener breaks the path from the view through the anonymous listener back to
    // the activity.
    viewProceduresView.setOnClickListener(null);
    viewProceduresView = null;
  }
}
