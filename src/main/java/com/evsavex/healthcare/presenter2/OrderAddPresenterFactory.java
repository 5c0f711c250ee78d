/*
 * Lets Dagger create OrderAddPresenter. get builds one new presenter per call from the provider's
 * ApiService, runs the members injector on it, and returns it.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderAddPresenterFactory implements Factory<OrderAddPresenter> {
  private final MembersInjector<OrderAddPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OrderAddPresenterFactory(
      MembersInjector<OrderAddPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Effective only under -ea. Otherwise nulls are stored and the failure appears later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderAddPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OrderAddPresenter(apiServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<OrderAddPresenter> create(
      MembersInjector<OrderAddPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new OrderAddPresenterFactory(membersInjector, apiServiceProvider);
  }
}
