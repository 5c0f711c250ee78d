/*
 * Connects the login layout to a LoginActivity. Each widget is found by id in source, checked
 * against its expected class and stored in the matching field. Four of them, the clear icon, the
 * visibility icon, the login button and the agreements text, get click listeners that all call the
 * target's onViewClicked. unbind clears the eight fields and the four listeners and rejects a
 * second call.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private LoginActivity target;

  /**
   * These four views are held so their listeners can be removed after the target's fields are
   * nulled.
   */
  private View deleteImgView;
  private View pwdVisibleView;
  private View loginButtonView;
  private View agreementsView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Views without a click handler are found and type-checked in one call, which throws if the id
    // is missing or the class differs.
    target.loginAccountImg = Utils.findRequiredViewAsType(source, R.id.login_account_img, "field 'loginAccountImg'", ImageView.class);
    // The quoted text names both the field and the method, so a missing view reports what depended
    // on it.
    View view = Utils.findRequiredView(source, R.id.login_delete_img, "field 'loginDeleteImg' and method 'onViewClicked'");
    target.loginDeleteImg = Utils.castView(view, R.id.login_delete_img, "field 'loginDeleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginAccountEt = Utils.findRequiredViewAsType(source, R.id.login_account_et, "field 'loginAccountEt'", EditText.class);
    target.loginPwdImg = Utils.findRequiredViewAsType(source, R.id.login_pwd_img, "field 'loginPwdImg'", ImageView.class);
    View view2 = Utils.findRequiredView(source, R.id.login_pwd_visible_img, "field 'loginPwdVisibleImg' and method 'onViewClicked'");
    target.loginPwdVisibleImg = Utils.castView(view2, R.id.login_pwd_visible_img, "field 'loginPwdVisibleImg'", ImageView.class);
    pwdVisibleView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
    // The login button's taps are debounced, so a quick double tap sends one onViewClicked call
    // and one login request.
    View view3 = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view3, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.agreements, "field 'agreements' and method 'onViewClicked'");
    target.agreements = Utils.castView(view4, R.id.agreements, "field 'agreements'", TextView.class);
    agreementsView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four handlers call the same method, which receives the tapped view.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAccountImg = null;
    target.loginDeleteImg = null;
    target.loginAccountEt = null;
    target.loginPwdImg = null;
    target.loginPwdVisibleImg = null;
    target.loginPwdEt = null;
    target.loginButton = null;
    target.agreements = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // alive.
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    agreementsView.setOnClickListener(null);
    agreementsView = null;
  }
}
