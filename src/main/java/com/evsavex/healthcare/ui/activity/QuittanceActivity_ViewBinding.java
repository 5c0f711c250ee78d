/*
 * Connects QuittanceActivity's header, four info rows and submit button to the views under a given
 * root view, and sends submit clicks to onViewClicked through a debouncing listener. The
 * constructor fills the fields and attaches the listener. unbind may run only once, since a second
 * call throws; it nulls the fields and detaches the listener so the views stop calling back into
 * the activity.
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

public class QuittanceActivity_ViewBinding implements Unbinder {
  private QuittanceActivity target;

  /**
   * Held only so unbind can remove the click listener from the submit view after the target is
   * gone.
   */
  private View submitView;

  @UiThread
  public QuittanceActivity_ViewBinding(final QuittanceActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.quittanceId = Utils.findRequiredViewAsType(source, R.id.quittance_id, "field 'quittanceId'", CommonInfoView2.class);
    target.quittanceDate = Utils.findRequiredViewAsType(source, R.id.quittance_date, "field 'quittanceDate'", CommonInfoView2.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CommonInfoView2.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", CommonInfoView2.class);
    // The description names both the field and the click method, so a missing submit view gives an
    // error message covering both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuittanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.quittanceId = null;
    target.quittanceDate = null;
    target.name = null;
    target.payMethod = null;
    target.submit = null;

    // The listener is detached before the reference is dropped, so the view no longer holds a path
    // back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
