/*
 * Binds the six view fields of WardInfoModifyActivity to views found by id under a given root
 * view, and sets them back to null on unbind. The constructor does all lookups at once, and the
 * target reference is kept only so unbind can clear it.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;

public class WardInfoModifyActivity_ViewBinding implements Unbinder {
  private WardInfoModifyActivity target;

  @UiThread
  public WardInfoModifyActivity_ViewBinding(WardInfoModifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.illView = Utils.findRequiredViewAsType(source, R.id.illness_level, "field 'illView'", CommonInfoView.class);
    target.officeView = Utils.findRequiredViewAsType(source, R.id.administrative_office, "field 'officeView'", CommonInfoView.class);
    target.bedView = Utils.findRequiredViewAsType(source, R.id.bed_number, "field 'bedView'", CommonInfoView.class);
    target.primaryNurseView = Utils.findRequiredViewAsType(source, R.id.primary_nurse, "field 'primaryNurseView'", CommonInfoView.class);
    target.headNurseView = Utils.findRequiredViewAsType(source, R.id.head_nurse, "field 'headNurseView'", CommonInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WardInfoModifyActivity target = this.target;
    // Unbinding works once. A second call throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.illView = null;
    target.officeView = null;
    target.bedView = null;
    target.primaryNurseView = null;
    target.headNurseView = null;
  }
}
