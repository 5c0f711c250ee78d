/*
 * Dagger factory whose product is RefundPresenterImpl, not a type named RefundPresenter. Each get
 * constructs a new RefundPresenterImpl with the provider's ApiService and applies member injection
 * to it.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RefundPresenterFactory implements Factory<RefundPresenterImpl> {
  private final MembersInjector<RefundPresenterImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public RefundPresenterFactory(
      MembersInjector<RefundPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Enforced only when assertions are on. Otherwise a null is stored and shows up as a failure
    // in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RefundPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RefundPresenterImpl(apiServiceProvider.get()));
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<RefundPresenterImpl> create(
      MembersInjector<RefundPresenterImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RefundPresenterFactory(membersInjector, apiServiceProvider);
  }
}
