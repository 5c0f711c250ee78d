/*
 * Puts a HomeOrderListPresenter from a Dagger Provider into a BaseHomeOrderFragment through
 * LoadingBaseFragmentMembersInjector.injectPresenter; create builds the same injector as the
 * constructor.
 */
package com.evsavex.healthcare.ui.fragment.home;

import com.evsavex.healthcare.presenter2.HomeOrderListPresenter;
import com.evsavex.healthcare.ui.fragment.LoadingBaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseHomeOrderFragment_MembersInjector implements MembersInjector<BaseHomeOrderFragment> {
  private final Provider<HomeOrderListPresenter> presenterProvider;

  public BaseHomeOrderFragment_MembersInjector(Provider<HomeOrderListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseHomeOrderFragment> create(Provider<HomeOrderListPresenter> presenterProvider) {
    return new BaseHomeOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseHomeOrderFragment instance) {
    // A null fragment fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LoadingBaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
