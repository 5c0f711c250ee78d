/*
 * Assigns the nine view fields RecepitModifyActivity reads, taking them from a root view: header,
 * five info rows, switch row, switch and receipt section. Each lookup fails if the id is missing
 * or the view has another type, so the layout must hold all nine. No listeners are set here,
 * because the activity attaches its own in initViews after binding. unbind may run once: it nulls
 * target before the fields, so a second call throws.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;
import com.suke.widget.SwitchButton;

public class RecepitModifyActivity_ViewBinding implements Unbinder {
  private RecepitModifyActivity target;

  @UiThread
  public RecepitModifyActivity_ViewBinding(RecepitModifyActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.recepitId = Utils.findRequiredViewAsType(source, R.id.recepit_id, "field 'recepitId'", CommonInfoView.class);
    target.recepitDate = Utils.findRequiredViewAsType(source, R.id.recepit_date, "field 'recepitDate'", CommonInfoView.class);
    target.signName = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'signName'", CommonInfoView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", CommonInfoView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", CommonInfoView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchButton'", SwitchButton.class);
    target.recepitLayout = Utils.findRequiredViewAsType(source, R.id.recepit_layout, "field 'recepitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecepitModifyActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.recepitId = null;
    target.recepitDate = null;
    target.signName = null;
    target.payMethod = null;
    target.payMoney = null;
    target.switchLayout = null;
    target.switchButton = null;
    target.recepitLayout = null;
  }
}
