/*
 * Binds the nurse list screen's header, search view, list and swipe layout to the activity's
 * fields by id, and clears them on unbind. Each lookup fails at once if the id is missing or the
 * view has the wrong type. No listeners are set here; the activity wires them itself in initViews.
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

public class NurseSelectActivity_ViewBinding implements Unbinder {
  private NurseSelectActivity target;

  @UiThread
  public NurseSelectActivity_ViewBinding(NurseSelectActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.homeSearchview = Utils.findRequiredViewAsType(source, R.id.home_searchview, "field 'homeSearchview'", SearchView.class);
    target.nurseList = Utils.findRequiredViewAsType(source, R.id.nurse_list, "field 'nurseList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseSelectActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the views be freed with the layout.
    target.head = null;
    target.homeSearchview = null;
    target.nurseList = null;
    target.refresh = null;
  }
}
