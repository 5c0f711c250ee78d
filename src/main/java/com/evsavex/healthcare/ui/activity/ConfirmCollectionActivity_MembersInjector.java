/*
 * Supplies ConfirmCollectionActivity with its CollectionPresenter. The provider is stored at
 * construction, and injectMembers writes provider.get() into the activity's presenter field.
 * create is only a static shortcut for the constructor.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.CollectionPresenter;

public final class ConfirmCollectionActivity_MembersInjector
    implements MembersInjector<ConfirmCollectionActivity> {
  private final Provider<CollectionPresenter> provider;

  public ConfirmCollectionActivity_MembersInjector(Provider<CollectionPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ConfirmCollectionActivity> create(
      Provider<CollectionPresenter> provider) {
    return new ConfirmCollectionActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ConfirmCollectionActivity instance) {
    // A null activity is refused with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
