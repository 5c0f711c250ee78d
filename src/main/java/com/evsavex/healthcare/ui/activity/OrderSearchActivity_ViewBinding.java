/*
 * Connects OrderSearchActivity's fields to the views of its layout and clears them again in
 * unbind. The constructor finds each required view by id under the source view and casts it to the
 * field's type, failing with the quoted field description if one is missing. Only the back layout
 * also gets a click listener, which calls onViewClicked on the activity. unbind nulls the
 * activity's fields, then detaches that listener, and can be called only once.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.HistoryButtonLayout;
import com.evsavex.healthcare.view.SearchView;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * Separate reference to the back layout, kept so its listener can still be removed after
   * target.backLayout has been nulled.
   */
  private View backLayoutView;

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    backLayoutView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so one burst of taps does not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.homeNavigation = Utils.findRequiredViewAsType(source, R.id.home_navigation, "field 'homeNavigation'", RelativeLayout.class);
    target.nohistoryHint = Utils.findRequiredViewAsType(source, R.id.nohistory_hint, "field 'nohistoryHint'", TextView.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistoryLayout'", HistoryButtonLayout.class);
    target.ordersTab = Utils.findRequiredViewAsType(source, R.id.orders_tab, "field 'ordersTab'", TabLayout.class);
    target.ordersPager = Utils.findRequiredViewAsType(source, R.id.orders_pager, "field 'ordersPager'", ViewPager.class);
    target.ordersLayout = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'ordersLayout'", LinearLayout.class);
    target.searchDefaultLayout = Utils.findRequiredViewAsType(source, R.id.search_default_layout, "field 'searchDefaultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.backLayout = null;
    target.searchview = null;
    target.homeNavigation = null;
    target.nohistoryHint = null;
    target.searchHistoryLayout = null;
    target.ordersTab = null;
    target.ordersPager = null;
    target.ordersLayout = null;
    target.searchDefaultLayout = null;

    // Runs after the fields are cleared and uses the kept reference, so the listener no longer
    // holds the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
