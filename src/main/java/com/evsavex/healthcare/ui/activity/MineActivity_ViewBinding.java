/*
 * Links MineActivity's six view fields to views found by id in a root view, and unbind clears them
 * again. It holds the activity only between construction and unbind.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.NurseItemView;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity activity;

  @UiThread
  public MineActivity_ViewBinding(MineActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The
    // field-name string labels that error.
    activity.head = Utils.findRequiredViewAsType(view, R.id.head, "field 'head'", CommonHeaderView.class);
    activity.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", NurseItemView.class);
    activity.sex = Utils.findRequiredViewAsType(view, R.id.sex, "field 'sex'", NurseItemView.class);
    activity.work = Utils.findRequiredViewAsType(view, R.id.work, "field 'work'", NurseItemView.class);
    activity.project = Utils.findRequiredViewAsType(view, R.id.project, "field 'project'", NurseItemView.class);
    activity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", NurseItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity activity = this.activity;
    // A second unbind throws, because the first one has already cleared the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields lets the views be released along with the activity.
    activity.head = null;
    activity.name = null;
    activity.sex = null;
    activity.work = null;
    activity.project = null;
    activity.phone = null;
  }
}
