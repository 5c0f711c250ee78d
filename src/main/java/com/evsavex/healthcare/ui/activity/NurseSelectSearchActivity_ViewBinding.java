/*
 * Connects NurseSelectSearchActivity to its layout: each annotated field is filled from the given
 * root view, and a debounced click on the back area calls onViewClicked. unbind reverses this,
 * clearing the fields and the listener.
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

public class NurseSelectSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; null after unbind, and unbind uses that to refuse a second call.
   */
  private NurseSelectSearchActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backLayoutView;

  @UiThread
  public NurseSelectSearchActivity_ViewBinding(final NurseSelectSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Uses the library's required lookup, which throws with the quoted field name when the id is
    // missing or the view has another type.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    // The back area is both a field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    backLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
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
    NurseSelectSearchActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields that are already null.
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

    // Removes the listener so the view no longer calls into the released activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
