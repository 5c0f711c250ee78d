/*
 * Connects PatientActivity's annotated view fields to its layout and releases them again. The
 * constructor looks up each view by id under the given root and casts it to the field's type,
 * failing if a view is missing or has the wrong type. unbind sets every one of those fields and
 * the stored target to null.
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
import com.evsavex.healthcare.view.CommonRemarkView;

public class PatientActivity_ViewBinding implements Unbinder {
  private PatientActivity target;

  /**
   * Must run on the UI thread, after the layout containing every listed id has been set.
   */
  @UiThread
  public PatientActivity_ViewBinding(PatientActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.patientView = Utils.findRequiredViewAsType(source, R.id.patient, "field 'patientView'", CommonInfoView.class);
    target.ganderView = Utils.findRequiredViewAsType(source, R.id.gander, "field 'ganderView'", CommonInfoView.class);
    target.contactsView = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contactsView'", CommonInfoView.class);
    target.contactPhoneView = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhoneView'", CommonInfoView.class);
    target.hospitalizedIdView = Utils.findRequiredViewAsType(source, R.id.hospitalized_id, "field 'hospitalizedIdView'", CommonInfoView.class);
    target.hospitalizedDateView = Utils.findRequiredViewAsType(source, R.id.hospitalized_date, "field 'hospitalizedDateView'", CommonInfoView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkView'", CommonRemarkView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age, "field 'ageView'", CommonInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.patientView = null;
    target.ganderView = null;
    target.contactsView = null;
    target.contactPhoneView = null;
    target.hospitalizedIdView = null;
    target.hospitalizedDateView = null;
    target.remarkView = null;
    target.ageView = null;
  }
}
