/*
 * Assigns VersionInfoActivity's four view fields from the given root by id and nulls them on
 * unbind. There are no click bindings, so unbind has no listeners to remove. Each lookup throws if
 * its id is missing or its view has another type.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;

public class VersionInfoActivity_ViewBinding implements Unbinder {
  private VersionInfoActivity target;

  @UiThread
  public VersionInfoActivity_ViewBinding(VersionInfoActivity target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.updateContentTitle = Utils.findRequiredViewAsType(source, R.id.update_content_title, "field 'updateContentTitle'", TextView.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionInfoActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.updateContentTitle = null;
    target.updateContent = null;
    target.head = null;
  }
}
