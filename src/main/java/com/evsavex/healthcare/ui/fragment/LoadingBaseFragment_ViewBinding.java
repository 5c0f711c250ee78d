/*
 * ButterKnife binding for LoadingBaseFragment: the constructor looks up six required views in the
 * inflated layout and stores them in the fragment's fields, and unbind clears those fields and the
 * target so the views can be released.
 */
package com.evsavex.healthcare.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;

public class LoadingBaseFragment_ViewBinding implements Unbinder {
  /**
   * Raw type, so one binding class serves every generic LoadingBaseFragment subclass.
   */
  private LoadingBaseFragment target;

  @UiThread
  public LoadingBaseFragment_ViewBinding(LoadingBaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is absent or the view has
    // another type, naming the field in the message.
    target.noOrderLayout = Utils.findRequiredViewAsType(source, R.id.no_order_layout, "field 'noOrderLayout'", LinearLayout.class);
    target.netErrorLayout = Utils.findRequiredViewAsType(source, R.id.net_error_layout, "field 'netErrorLayout'", LinearLayout.class);
    target.homeOrdersList = Utils.findRequiredViewAsType(source, R.id.home_orders_list, "field 'homeOrdersList'", RecyclerView.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'tryAgain'", Button.class);
    target.noOrderTv = Utils.findRequiredViewAsType(source, R.id.no_order_content, "field 'noOrderTv'", TextView.class);
    target.noOrderImg = Utils.findRequiredViewAsType(source, R.id.no_order_img, "field 'noOrderImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingBaseFragment target = this.target;
    // A second unbind on the same binding throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noOrderLayout = null;
    target.netErrorLayout = null;
    target.homeOrdersList = null;
    target.tryAgain = null;
    target.noOrderTv = null;
    target.noOrderImg = null;
  }
}
