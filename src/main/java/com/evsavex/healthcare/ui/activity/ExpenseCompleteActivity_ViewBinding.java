/*
 * Binds the completed-expense layout to an ExpenseCompleteActivity and releases it again. The
 * constructor resolves each id under the source view into a typed field, including a
 * RelativeLayout and a SwitchButton that are only stored. Two buttons, submit and procedures, get
 * click listeners that both forward to the same onViewClicked. So the activity must tell them
 * apart from the view it receives. unbind must run at most once; it nulls every field and detaches
 * both listeners.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;
import com.evsavex.healthcare.view.CommonInfoView3;
import com.suke.widget.SwitchButton;

public class ExpenseCompleteActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulled by unbind, which marks the bindings as cleared.
   */
  private ExpenseCompleteActivity target;

  /**
   * Raw submit view, kept so its listener can be removed in unbind even after target.submit is
   * cleared.
   */
  private View submitView;

  /**
   * Raw procedures view, kept for the same reason as submitView.
   */
  private View viewProceduresView;

  @UiThread
  public ExpenseCompleteActivity_ViewBinding(final ExpenseCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.timeType = Utils.findRequiredViewAsType(source, R.id.time_type, "field 'timeType'", CommonInfoView2.class);
    target.viewStar = Utils.findRequiredViewAsType(source, R.id.view_star, "field 'viewStar'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'startTime'", CommonInfoView2.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'endTime'", CommonInfoView2.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", CommonInfoView2.class);
    target.expenseDay = Utils.findRequiredViewAsType(source, R.id.expense_day, "field 'expenseDay'", CommonInfoView2.class);
    target.expenseHour = Utils.findRequiredViewAsType(source, R.id.expense_hour, "field 'expenseHour'", CommonInfoView2.class);
    target.expenseTotal = Utils.findRequiredViewAsType(source, R.id.expense_total, "field 'expenseTotal'", CommonInfoView2.class);
    // Fetched as a plain View first so it can be saved in submitView before the cast to Button.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Debouncing ignores rapid repeat taps, which keeps one quick double tap on submit from
    // reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nurseFirst = Utils.findRequiredViewAsType(source, R.id.nurse_first, "field 'nurseFirst'", CommonInfoView3.class);
    target.nurseSecond = Utils.findRequiredViewAsType(source, R.id.nurse_second, "field 'nurseSecond'", CommonInfoView3.class);
    target.serviceTimeView = Utils.findRequiredViewAsType(source, R.id.time_total, "field 'serviceTimeView'", CommonInfoView2.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchButton'", SwitchButton.class);
    // The same local view variable is reused here; submitView already holds the earlier button, so
    // overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.view_procedures, "field 'viewProcedures' and method 'onViewClicked'");
    target.viewProcedures = Utils.castView(view, R.id.view_procedures, "field 'viewProcedures'", Button.class);
    viewProceduresView = view;
    // Routes to the same onViewClicked as submit; the view passed in is the only thing that
    // distinguishes the two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field reads the expense_total_actual id, not the expense_actual id used by the detail
    // screen, so the two layouts differ here.
    target.expenseActual = Utils.findRequiredViewAsType(source, R.id.expense_total_actual, "field 'expenseActual'", CommonInfoView2.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupView'", CommonInfoView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseCompleteActivity target = this.target;
    // Throws if bindings were already cleared, so a repeated unbind surfaces as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later call fails the check above.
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
    target.switchLayout = null;
    target.switchButton = null;
    target.viewProcedures = null;
    target.expenseActual = null;
    target.groupView = null;

    // Each listener is removed before its saved view is dropped, so neither button keeps a
    // reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    viewProceduresView.setOnClickListener(null);
    viewProceduresView = null;
  }
}
