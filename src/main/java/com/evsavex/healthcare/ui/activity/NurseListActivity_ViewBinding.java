/*
 * Connects a NurseListActivity to its header, search view, list and swipe-refresh layout by
 * resource id in the constructor, and clears those four fields in unbind. A lookup throws if its
 * id is missing or holds a view of another class.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.SearchView;

public class NurseListActivity_ViewBinding implements Unbinder {
  private NurseListActivity target;

  @UiThread
  public NurseListActivity_ViewBinding(NurseListActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.homeSearchview = Utils.findRequiredViewAsType(source, R.id.home_searchview, "field 'homeSearchview'", SearchView.class);
    target.nurseList = Utils.findRequiredViewAsType(source, R.id.nurse_list, "field 'nurseList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NurseListActivity target = this.target;
    // unbind works once. It nulls target first, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.homeSearchview = null;
    target.nurseList = null;
    target.refresh = null;
  }
}
