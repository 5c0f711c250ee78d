/*
 * Attaches CalculateActivity's header and seven text fields to their views by id when constructed,
 * and clears all eight on unbind so the activity no longer holds them.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;

public class CalculateActivity_ViewBinding implements Unbinder {
  private CalculateActivity target;

  @UiThread
  public CalculateActivity_ViewBinding(CalculateActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has another type, so a layout that drops one of these ids fails at bind time rather
    // than later.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.dayMoney = Utils.findRequiredViewAsType(source, R.id.day_money, "field 'dayMoney'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.hourMoney = Utils.findRequiredViewAsType(source, R.id.hour_money, "field 'hourMoney'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
    target.worksCount = Utils.findRequiredViewAsType(source, R.id.works_count, "field 'worksCount'", TextView.class);
    target.countName = Utils.findRequiredViewAsType(source, R.id.count_name, "field 'countName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculateActivity target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.total = null;
    target.dayMoney = null;
    target.days = null;
    target.hourMoney = null;
    target.hours = null;
    target.worksCount = null;
    target.countName = null;
  }
}
