/*
 * Provides RelationPresenter to Dagger. Each get makes a new presenter with
 * apiServiceProvider.get() and runs member injection on it before returning it.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RelationPresenterFactory implements Factory<RelationPresenter> {
  private final MembersInjector<RelationPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public RelationPresenterFactory(
      MembersInjector<RelationPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These checks run only with assertions enabled. Otherwise a null reaches get and fails there.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RelationPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RelationPresenter(apiServiceProvider.get()));
  }

  /**
   * Static entry point that returns a new factory, just as the constructor would.
   */
  public static Factory<RelationPresenter> create(
      MembersInjector<RelationPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RelationPresenterFactory(membersInjector, apiServiceProvider);
  }
}
