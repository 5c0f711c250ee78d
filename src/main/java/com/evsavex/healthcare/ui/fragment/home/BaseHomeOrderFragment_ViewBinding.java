/*
 * Binds BaseHomeOrderFragment's swipe-refresh view by id after the base class has bound its own
 * views, and clears it again on unbind.
 */
package com.evsavex.healthcare.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.ui.fragment.LoadingBaseFragment_ViewBinding;

public class BaseHomeOrderFragment_ViewBinding extends LoadingBaseFragment_ViewBinding {
  private BaseHomeOrderFragment target;

  @UiThread
  public BaseHomeOrderFragment_ViewBinding(BaseHomeOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.homeOrdersRefresh = Utils.findRequiredViewAsType(source, R.id.home_orders_refresh, "field 'homeOrdersRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseHomeOrderFragment target = this.target;
    // A second unbind throws; this class's field is cleared before the base class clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeOrdersRefresh = null;

    super.unbind();
  }
}
