/*
 * Creates OrderManagePresenter objects for Dagger. Each get call constructs a new presenter with
 * the provider's ApiService and applies member injection before handing it back.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderManagePresenterFactory implements Factory<OrderManagePresenter> {
  private final MembersInjector<OrderManagePresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OrderManagePresenterFactory(
      MembersInjector<OrderManagePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Null checks happen only when assertions are enabled. Under default settings a null is kept
    // and fails later during get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderManagePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OrderManagePresenter(apiServiceProvider.get()));
  }

  /**
   * Static helper that returns a new factory, as the constructor does.
   */
  public static Factory<OrderManagePresenter> create(
      MembersInjector<OrderManagePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new OrderManagePresenterFactory(membersInjector, apiServiceProvider);
  }
}
