/*
 * Gives Dagger a Factory for NurseMoneyPresenter. Each get builds a new presenter around
 * apiServiceProvider.get() and then runs member injection on it, so instances are never shared
 * between calls.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NurseMoneyPresenterFactory implements Factory<NurseMoneyPresenter> {
  private final MembersInjector<NurseMoneyPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public NurseMoneyPresenterFactory(
      MembersInjector<NurseMoneyPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These assertions guard against null only under -ea. In normal runs a null provider would
    // fail inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NurseMoneyPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NurseMoneyPresenter(apiServiceProvider.get()));
  }

  /**
   * Gives the same result as the public constructor.
   */
  public static Factory<NurseMoneyPresenter> create(
      MembersInjector<NurseMoneyPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new NurseMoneyPresenterFactory(membersInjector, apiServiceProvider);
  }
}
