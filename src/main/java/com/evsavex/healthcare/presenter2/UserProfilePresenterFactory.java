/*
 * Dagger factory for UserProfilePresenter. get constructs a new presenter with the ApiService from
 * the provider on every call, applies member injection, and returns the result.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserProfilePresenterFactory implements Factory<UserProfilePresenter> {
  private final MembersInjector<UserProfilePresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public UserProfilePresenterFactory(
      MembersInjector<UserProfilePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Checked only when assertions are enabled. Under default settings a null is stored and fails
    // later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserProfilePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserProfilePresenter(apiServiceProvider.get()));
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<UserProfilePresenter> create(
      MembersInjector<UserProfilePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new UserProfilePresenterFactory(membersInjector, apiServiceProvider);
  }
}
