/*
 * Binds ConfirmCollectionActivity's six display fields and its submit button to views by id, and
 * sends submit clicks to onViewClicked through a listener that drops rapid repeat clicks. unbind
 * clears every field and the listener, and throws if called twice.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;

public class ConfirmCollectionActivity_ViewBinding implements Unbinder {
  private ConfirmCollectionActivity target;

  private View submitView;

  @UiThread
  public ConfirmCollectionActivity_ViewBinding(ConfirmCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.needMoney = Utils.findRequiredViewAsType(source, R.id.need_money, "field 'needMoney'", TextView.class);
    target.quittanceId = Utils.findRequiredViewAsType(source, R.id.quittance_id, "field 'quittanceId'", CommonInfoView2.class);
    target.quittanceDate = Utils.findRequiredViewAsType(source, R.id.quittance_date, "field 'quittanceDate'", CommonInfoView2.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CommonInfoView2.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", CommonInfoView2.class);
    // The submit view is fetched untyped first because it serves both as the Button field and as
    // the listener host kept in submitView.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.needMoney = null;
    target.quittanceId = null;
    target.quittanceDate = null;
    target.name = null;
    target.payMethod = null;
    target.submit = null;

    // submitView is kept only so the listener can be removed here; the target's submit field is
    // already null by this point.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
