/*
 * Binds ServiceRemarkActivity's head, remark and submit views by id and sends submit clicks to
 * onViewClicked through a DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind
 * nulls the fields and removes the click listener, so the view no longer reaches the activity
 * through the listener's captured target.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonRemarkView;

public class ServiceRemarkActivity_ViewBinding implements Unbinder {
  private ServiceRemarkActivity target;

  /**
   * Submit view kept apart from the activity field so unbind can still detach its listener after
   * the fields are nulled.
   */
  private View submitView;

  @UiThread
  public ServiceRemarkActivity_ViewBinding(final ServiceRemarkActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", CommonRemarkView.class);
    View view;
    // findRequiredView followed by castView gives the same presence and type checks while keeping
    // the plain View for the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.remark = null;
    target.submit = null;

    // The listener captures target, so it has to be removed as well as the fields being nulled.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
