/*
 * Binds the six read-only display views of the pay screen to the activity's fields by id and
 * clears them on unbind. Each lookup fails at once if the id is missing or the view has the wrong
 * type. No click handlers are registered, so unbind has no listeners to remove.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonShowView;

public class NurseMoneyShowActivity_ViewBinding implements Unbinder {
  private NurseMoneyShowActivity target;

  @UiThread
  public NurseMoneyShowActivity_ViewBinding(NurseMoneyShowActivity target, View source) {
    // Kept so unbind can reach the fields and so a second unbind can be detected.
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.nurseSelect = Utils.findRequiredViewAsType(source, R.id.nurse_select, "field 'nurseSelect'", CommonShowView.class);
    target.serviceTimeView = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTimeView'", CommonShowView.class);
    target.moneyDay = Utils.findRequiredViewAsType(source, R.id.money_day, "field 'moneyDay'", CommonShowView.class);
    target.moneyHour = Utils.findRequiredViewAsType(source, R.id.money_hour, "field 'moneyHour'", CommonShowView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", CommonShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseMoneyShowActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the views be freed with the layout.
    target.head = null;
    target.nurseSelect = null;
    target.serviceTimeView = null;
    target.moneyDay = null;
    target.moneyHour = null;
    target.moneyTotal = null;
  }
}
