/*
 * Dagger factory producing OrderDetailPresenter. Every get constructs a fresh presenter with
 * apiServiceProvider.get() and applies member injection before returning it, so no presenter is
 * reused.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OrderDetailPresenterFactory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts run only with assertions enabled. Otherwise a null argument goes unnoticed
    // until get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OrderDetailPresenter(apiServiceProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returning the factory as the Factory interface.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new OrderDetailPresenterFactory(membersInjector, apiServiceProvider);
  }
}
