/*
 * Binds HomeFragment's nine views by id and routes clicks on the sort layout, filter layout and
 * search view to onViewClicked through Butter Knife's DebouncingOnClickListener, which ignores
 * clicks arriving in quick succession. The three clickable views are also kept here, so unbind can
 * remove their listeners after it nulls every bound field.
 */
package com.evsavex.healthcare.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.SearchView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can clear the listener set on each of these views.
   */
  private View sortLayoutView;
  private View filterLayoutView;
  private View searchViewView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeSortImg = Utils.findRequiredViewAsType(source, R.id.home_sort_img, "field 'homeSortImg'", ImageView.class);
    target.ordersTab = Utils.findRequiredViewAsType(source, R.id.orders_tab, "field 'ordersTab'", TabLayout.class);
    target.homeNavigation = Utils.findRequiredViewAsType(source, R.id.home_navigation, "field 'homeNavigation'", RelativeLayout.class);
    // findRequiredView fails when the layout lacks the id; the same view then serves as the typed
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'sortLayout' and method 'onViewClicked'");
    target.sortLayout = Utils.castView(view, R.id.sort_layout, "field 'sortLayout'", RelativeLayout.class);
    sortLayoutView = view;
    // Each click passes the clicked view, so onViewClicked tells the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout' and method 'onViewClicked'");
    target.filterLayout = Utils.castView(view, R.id.filter_layout, "field 'filterLayout'", RelativeLayout.class);
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeFilterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'homeFilterImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_searchview, "field 'homeSearchview' and method 'onViewClicked'");
    target.homeSearchview = Utils.castView(view, R.id.home_searchview, "field 'homeSearchview'", SearchView.class);
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ordersPager = Utils.findRequiredViewAsType(source, R.id.orders_pager, "field 'ordersPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSortImg = null;
    target.ordersTab = null;
    target.homeNavigation = null;
    target.sortLayout = null;
    target.frameLayout = null;
    target.filterLayout = null;
    target.homeFilterImg = null;
    target.homeSearchview = null;
    target.ordersPager = null;

    // Listeners are removed so the views no longer reach the fragment through them.
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
    searchViewView.setOnClickListener(null);
    searchViewView = null;
  }
}
