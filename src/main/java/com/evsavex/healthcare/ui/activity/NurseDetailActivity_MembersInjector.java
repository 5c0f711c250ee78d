/*
 * Places a NurseDetailPresenter, fetched from the provider given at construction, into
 * NurseDetailActivity's presenter field whenever injectMembers is called. create is a static
 * wrapper for the constructor.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.NurseDetailPresenter;

public final class NurseDetailActivity_MembersInjector
    implements MembersInjector<NurseDetailActivity> {
  private final Provider<NurseDetailPresenter> provider;

  public NurseDetailActivity_MembersInjector(Provider<NurseDetailPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NurseDetailActivity> create(
      Provider<NurseDetailPresenter> provider) {
    return new NurseDetailActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(NurseDetailActivity instance) {
    // A null activity throws NullPointerException, and the provider is never consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
