/*
 * Supplies HomeOrderListPresenter to Dagger. Every get call makes a new presenter from the
 * provider's current ApiService, then applies member injection to that instance and returns it.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomeOrderListPresenterFactory implements Factory<HomeOrderListPresenter> {
  private final MembersInjector<HomeOrderListPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public HomeOrderListPresenterFactory(
      MembersInjector<HomeOrderListPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Checked only when assertions are enabled with -ea. Without them a null is accepted here and
    // surfaces on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeOrderListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomeOrderListPresenter(apiServiceProvider.get()));
  }

  /**
   * Static creator, equivalent to calling the constructor.
   */
  public static Factory<HomeOrderListPresenter> create(
      MembersInjector<HomeOrderListPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HomeOrderListPresenterFactory(membersInjector, apiServiceProvider);
  }
}
