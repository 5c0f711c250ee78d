/*
 * Hands LoginActivity a LoginPresenter. The injector keeps one provider and, on injectMembers,
 * stores provider.get() in the activity's presenter field.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.LoginPresenter;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> provider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> provider) {
    return new LoginActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Refuses a null target with a NullPointerException rather than touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
