/*
 * Sets ExpenseRenewActivity's presenter to a NurseMoneyPresenter obtained from the provider each
 * time injectMembers runs. create is an alias of the constructor.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.NurseMoneyPresenter;

public final class ExpenseRenewActivity_MembersInjector
    implements MembersInjector<ExpenseRenewActivity> {
  private final Provider<NurseMoneyPresenter> provider;

  public ExpenseRenewActivity_MembersInjector(Provider<NurseMoneyPresenter> provider) {
    // The assert runs only with assertions enabled, so in normal runs a null provider surfaces
    // only when injectMembers calls get.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ExpenseRenewActivity> create(
      Provider<NurseMoneyPresenter> provider) {
    return new ExpenseRenewActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ExpenseRenewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
