/*
 * Dagger factory for RefundDetailPresenter. get creates a new presenter per call from the
 * ApiService the provider returns, then applies the members injector and returns the injected
 * presenter.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RefundDetailPresenterFactory implements Factory<RefundDetailPresenter> {
  private final MembersInjector<RefundDetailPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public RefundDetailPresenterFactory(
      MembersInjector<RefundDetailPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Only active with assertions enabled. Without them a null provider is accepted and fails in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RefundDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RefundDetailPresenter(apiServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<RefundDetailPresenter> create(
      MembersInjector<RefundDetailPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RefundDetailPresenterFactory(membersInjector, apiServiceProvider);
  }
}
