/*
 * Binds RefundInfoActivity's view fields to views found in a source layout and sends clicks on the
 * next button to the activity's onViewClicked. The constructor looks up each required view by id,
 * checks it against the field's type and stores it on the target. unbind reverses this by nulling
 * every field and detaching the listener. The binding can be cleared only once: after unbind,
 * target is null and a second call throws.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;

public class RefundInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private RefundInfoActivity target;
  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View nextView;

  @UiThread
  public RefundInfoActivity_ViewBinding(final RefundInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.recepitId = Utils.findRequiredViewAsType(source, R.id.recepit_id, "field 'recepitId'", CommonInfoView.class);
    target.refundName = Utils.findRequiredViewAsType(source, R.id.refund_name, "field 'refundName'", CommonInfoView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", CommonInfoView.class);
    target.signDate = Utils.findRequiredViewAsType(source, R.id.sign_date, "field 'signDate'", CommonInfoView.class);
    target.signName = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'signName'", CommonInfoView.class);
    target.viewStar = Utils.findRequiredViewAsType(source, R.id.view_star, "field 'viewStar'", ImageView.class);
    target.viewLeft = Utils.findRequiredViewAsType(source, R.id.view_left, "field 'viewLeft'", TextView.class);
    target.dateSelect = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'dateSelect'", CommonInfoView.class);
    View view;
    // next is found untyped first so the same View can be cast for the field and also kept in
    // nextView for the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked, which
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundInfoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.recepitId = null;
    target.refundName = null;
    target.payMethod = null;
    target.signDate = null;
    target.signName = null;
    target.viewStar = null;
    target.viewLeft = null;
    target.dateSelect = null;
    target.next = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the view.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
