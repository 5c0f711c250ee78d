/*
 * Injects a RefundPresenterImpl into ExpenseRefundActivity's presenter field, reading it from the
 * provider held since construction. create builds the injector the same way as the constructor.
 */
package com.evsavex.healthcare.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evsavex.healthcare.presenter2.RefundPresenterImpl;

public final class ExpenseRefundActivity_MembersInjector
    implements MembersInjector<ExpenseRefundActivity> {
  private final Provider<RefundPresenterImpl> provider;

  public ExpenseRefundActivity_MembersInjector(Provider<RefundPresenterImpl> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ExpenseRefundActivity> create(
      Provider<RefundPresenterImpl> provider) {
    return new ExpenseRefundActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ExpenseRefundActivity instance) {
    // Null activities are rejected with a NullPointerException before provider.get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
