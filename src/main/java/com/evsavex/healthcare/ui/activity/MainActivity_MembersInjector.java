/*
 * Assigns MainActivity's presenter from a UserProfilePresenter provider kept by this injector.
 * create and the constructor produce the same kind of object.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.UserProfilePresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserProfilePresenter> provider;

  public MainActivity_MembersInjector(Provider<UserProfilePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserProfilePresenter> provider) {
    return new MainActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again and overwrites the field.
    instance.presenter = provider.get();
  }
}
