/*
 * Assigns RenewActivity's header and five info-view fields from the source layout and sends clicks
 * on the next view to the activity's onViewClicked. Each field lookup throws if the id is missing
 * or the view has another type. unbind nulls the fields, removes the listener and makes a second
 * call throw.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;

public class RenewActivity_ViewBinding implements Unbinder {
  private RenewActivity target;
  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View nextView;

  @UiThread
  public RenewActivity_ViewBinding(final RenewActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.illnessLevel = Utils.findRequiredViewAsType(source, R.id.illness_level, "field 'illnessLevel'", CommonInfoView.class);
    target.administrativeOffice = Utils.findRequiredViewAsType(source, R.id.administrative_office, "field 'administrativeOffice'", CommonInfoView.class);
    target.bedNumber = Utils.findRequiredViewAsType(source, R.id.bed_number, "field 'bedNumber'", CommonInfoView.class);
    target.primaryNurse = Utils.findRequiredViewAsType(source, R.id.primary_nurse, "field 'primaryNurse'", CommonInfoView.class);
    target.headNurse = Utils.findRequiredViewAsType(source, R.id.head_nurse, "field 'headNurse'", CommonInfoView.class);
    // Looked up untyped because only a listener is attached; the description names the method for
    // the error raised if the id is missing.
    nextView = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    // Rapid repeat clicks are filtered before reaching onViewClicked, which starts a new screen on
    // every call that passes its input check.
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.illnessLevel = null;
    target.administrativeOffice = null;
    target.bedNumber = null;
    target.primaryNurse = null;
    target.headNurse = null;

    // Detaching the listener drops the reference to the activity that the view holds through it.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
