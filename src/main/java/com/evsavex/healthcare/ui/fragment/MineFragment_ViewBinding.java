/*
 * ButterKnife binding for MineFragment: it stores four views in the fragment's fields, wires the
 * nurse_list, user_info and setting_button views to onViewClicked through debouncing listeners,
 * and keeps those three views so unbind can remove the listeners after clearing the fields.
 */
package com.evsavex.healthcare.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can detach the click listener; user_info and setting_button have no field
   * in MineFragment.
   */
  private View nurseListView;

  private View settingButtonView;

  private View userInfoView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
    // nurse_list is both a field and a click source, so it is found once and then cast, which
    // fails if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.nurse_list, "field 'nurseList' and method 'onViewClicked'");
    target.nurseList = Utils.castView(view, R.id.nurse_list, "field 'nurseList'", RelativeLayout.class);
    nurseListView = view;
    // ButterKnife's debouncing listener drops further clicks until a posted re-enable runs on the
    // main thread, so a quick double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onViewClicked'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_button, "method 'onViewClicked'");
    settingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.realname = null;
    target.nurseList = null;
    target.hospital = null;

    nurseListView.setOnClickListener(null);
    nurseListView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    settingButtonView.setOnClickListener(null);
    settingButtonView = null;
  }
}
