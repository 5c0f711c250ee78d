/*
 * Finds WardInfoActivity's header, its five info views and its next button by id, and wires the
 * button to onViewClicked. unbind releases all of them once.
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

public class WardInfoActivity_ViewBinding implements Unbinder {
  private WardInfoActivity target;

  private View nextView;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or has another view type;
   * the quoted string names the field in that error.
   */
  @UiThread
  public WardInfoActivity_ViewBinding(final WardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.illnessLevel = Utils.findRequiredViewAsType(source, R.id.illness_level, "field 'illnessLevel'", CommonInfoView.class);
    target.administrativeOffice = Utils.findRequiredViewAsType(source, R.id.administrative_office, "field 'administrativeOffice'", CommonInfoView.class);
    target.bedNumber = Utils.findRequiredViewAsType(source, R.id.bed_number, "field 'bedNumber'", CommonInfoView.class);
    target.primaryNurse = Utils.findRequiredViewAsType(source, R.id.primary_nurse, "field 'primaryNurse'", CommonInfoView.class);
    target.headNurse = Utils.findRequiredViewAsType(source, R.id.head_nurse, "field 'headNurse'", CommonInfoView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap starts one validation and
    // one navigation.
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
    WardInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.illnessLevel = null;
    target.administrativeOffice = null;
    target.bedNumber = null;
    target.primaryNurse = null;
    target.headNurse = null;

    // Removing the listener drops the click path from the view back to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
