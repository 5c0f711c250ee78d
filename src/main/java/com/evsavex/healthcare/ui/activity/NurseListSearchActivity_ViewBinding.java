/*
 * Connects a NurseListSearchActivity to its views by resource id and routes clicks on the back row
 * to onViewClicked. unbind nulls every bound field and detaches that click listener. Each required
 * lookup throws if its id is missing from source or holds a view of another class, and unbind
 * throws if called a second time.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class NurseListSearchActivity_ViewBinding implements Unbinder {
  private NurseListSearchActivity target;

  /**
   * The back row is kept apart from the field so its listener can still be removed after unbind
   * nulls target.backLayout.
   */
  private View backLayoutView;

  @UiThread
  public NurseListSearchActivity_ViewBinding(final NurseListSearchActivity target, View source) {
    this.target = target;

    View view;
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    // Looked up once as a View, then cast into backLayout and also given the listener. The quoted
    // text names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    backLayoutView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // it, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.homeNavigation = Utils.findRequiredViewAsType(source, R.id.home_navigation, "field 'homeNavigation'", RelativeLayout.class);
    target.nohistoryHint = Utils.findRequiredViewAsType(source, R.id.nohistory_hint, "field 'nohistoryHint'", TextView.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistoryLayout'", HistoryButtonLayout.class);
    target.searchDefaultLayout = Utils.findRequiredViewAsType(source, R.id.search_default_layout, "field 'searchDefaultLayout'", LinearLayout.class);
    target.nurseList = Utils.findRequiredViewAsType(source, R.id.nurse_list, "field 'nurseList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NurseListSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.backLayout = null;
    target.searchview = null;
    target.homeNavigation = null;
    target.nohistoryHint = null;
    target.searchHistoryLayout = null;
    target.searchDefaultLayout = null;
    target.nurseList = null;
    target.refresh = null;

    // The listener is detached through the stored view because backLayout is already null at this
    // point.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
