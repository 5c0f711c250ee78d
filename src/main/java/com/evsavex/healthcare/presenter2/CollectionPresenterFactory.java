/*
 * Builds CollectionPresenter instances for Dagger. Each get call constructs a new presenter with
 * an ApiService from the provider, then runs the members injector on it before returning it.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CollectionPresenterFactory implements Factory<CollectionPresenter> {
  private final MembersInjector<CollectionPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public CollectionPresenterFactory(
      MembersInjector<CollectionPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CollectionPresenter get() {
    // The presenter is fully constructed before member injection runs on it.
    return MembersInjectors.injectMembers(
        membersInjector, new CollectionPresenter(apiServiceProvider.get()));
  }

  public static Factory<CollectionPresenter> create(
      MembersInjector<CollectionPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new CollectionPresenterFactory(membersInjector, apiServiceProvider);
  }
}
