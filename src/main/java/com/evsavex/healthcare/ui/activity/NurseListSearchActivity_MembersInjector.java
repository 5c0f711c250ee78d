/*
 * Gives NurseListSearchActivity the same presenter type as NurseListActivity, a
 * NurseListPresenter. It is drawn from the stored provider and written to the presenter field by
 * injectMembers, and create mirrors the constructor.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.NurseListPresenter;

public final class NurseListSearchActivity_MembersInjector
    implements MembersInjector<NurseListSearchActivity> {
  private final Provider<NurseListPresenter> provider;

  public NurseListSearchActivity_MembersInjector(Provider<NurseListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NurseListSearchActivity> create(
      Provider<NurseListPresenter> provider) {
    return new NurseListSearchActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(NurseListSearchActivity instance) {
    // Rejects null with a NullPointerException before calling provider.get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
