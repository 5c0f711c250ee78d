/*
 * Gives ExpenseCompleteActivity a NurseOrderPresenter. The constructor, or the equivalent create
 * factory, keeps the provider, and injectMembers assigns provider.get() to the activity's
 * presenter.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.NurseOrderPresenter;

public final class ExpenseCompleteActivity_MembersInjector
    implements MembersInjector<ExpenseCompleteActivity> {
  private final Provider<NurseOrderPresenter> provider;

  public ExpenseCompleteActivity_MembersInjector(Provider<NurseOrderPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ExpenseCompleteActivity> create(
      Provider<NurseOrderPresenter> provider) {
    return new ExpenseCompleteActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ExpenseCompleteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces any presenter the activity already holds, so calling injectMembers twice asks the
    // provider twice.
    instance.presenter = provider.get();
  }
}
