/*
 * Fills DetailExpenseActivity's presenter field with an OrderManagePresenter, taken from the
 * stored provider on each injectMembers call. create just wraps the constructor.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.OrderManagePresenter;

public final class DetailExpenseActivity_MembersInjector
    implements MembersInjector<DetailExpenseActivity> {
  private final Provider<OrderManagePresenter> provider;

  public DetailExpenseActivity_MembersInjector(Provider<OrderManagePresenter> provider) {
    // Checked only when Java assertions are enabled. Without them a null provider is accepted here
    // and fails only when injectMembers calls get.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DetailExpenseActivity> create(
      Provider<OrderManagePresenter> provider) {
    return new DetailExpenseActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(DetailExpenseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
