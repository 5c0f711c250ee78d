/*
 * Dagger factory for NurseOrderPresenter. get constructs a new presenter with the ApiService the
 * provider returns at that moment, applies member injection, and returns the injected instance.
 */
package com.evsavex.healthcare.presenter2;

import com.evsavex.healthcare.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NurseOrderPresenterFactory implements Factory<NurseOrderPresenter> {
  private final MembersInjector<NurseOrderPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public NurseOrderPresenterFactory(
      MembersInjector<NurseOrderPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Only enforced with assertions enabled. A null provider that slips through makes get throw on
    // its first call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NurseOrderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NurseOrderPresenter(apiServiceProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory, as the constructor would.
   */
  public static Factory<NurseOrderPresenter> create(
      MembersInjector<NurseOrderPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new NurseOrderPresenterFactory(membersInjector, apiServiceProvider);
  }
}
