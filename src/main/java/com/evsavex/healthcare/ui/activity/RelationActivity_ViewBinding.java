/*
 * Fills RelationActivity's head and relationList fields from the source layout, each lookup
 * throwing if the id is missing or the view has a different type. No listeners are attached, so
 * unbind only nulls the two fields and target. Once target is null, a second unbind throws
 * IllegalStateException.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;

public class RelationActivity_ViewBinding implements Unbinder {
  private RelationActivity target;

  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.relationList = Utils.findRequiredViewAsType(source, R.id.relation_list, "field 'relationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.relationList = null;
  }
}
