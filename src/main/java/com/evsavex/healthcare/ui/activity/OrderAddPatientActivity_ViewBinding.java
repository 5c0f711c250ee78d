/*
 * Connects OrderAddPatientActivity to its layout: each annotated field is filled from the given
 * root view, and a debounced click on the next button calls onViewClicked. unbind clears every
 * field and removes that listener.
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
import com.evsavex.healthcare.view.CommonInfoView;
import com.evsavex.healthcare.view.CommonRemarkView;

public class OrderAddPatientActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; null after unbind, which lets a repeated unbind be detected.
   */
  private OrderAddPatientActivity target;

  /**
   * Kept so unbind can remove the listener set on the next button.
   */
  private View nextView;

  @UiThread
  public OrderAddPatientActivity_ViewBinding(final OrderAddPatientActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws with the quoted field name if the id is absent or the view's type
    // does not match.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.patient = Utils.findRequiredViewAsType(source, R.id.patient, "field 'patient'", CommonInfoView.class);
    target.gander = Utils.findRequiredViewAsType(source, R.id.gander, "field 'gander'", CommonInfoView.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", CommonInfoView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", CommonInfoView.class);
    target.hospitalizedId = Utils.findRequiredViewAsType(source, R.id.hospitalized_id, "field 'hospitalizedId'", CommonInfoView.class);
    target.hospitalizedDate = Utils.findRequiredViewAsType(source, R.id.hospitalized_date, "field 'hospitalizedDate'", CommonInfoView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkView'", CommonRemarkView.class);
    // The next button is found once, then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // The debouncing wrapper drops a repeat tap that arrives before the first has been handled, so
    // one tap starts the next step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age, "field 'ageView'", CommonInfoView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderAddPatientActivity target = this.target;
    // Throws rather than clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.patient = null;
    target.gander = null;
    target.contacts = null;
    target.contactPhone = null;
    target.hospitalizedId = null;
    target.hospitalizedDate = null;
    target.remarkView = null;
    target.next = null;
    target.ageView = null;

    // The listener is removed last so the button no longer calls the released activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
