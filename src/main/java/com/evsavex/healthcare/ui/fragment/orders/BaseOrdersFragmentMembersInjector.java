/*
 * Dagger members injector for BaseOrdersFragment. It keeps a provider of OrderListPresenter and,
 * for each fragment it is given, passes the fragment and that provider to
 * LoadingBaseFragmentMembersInjector.injectPresenter.
 */
package com.evsavex.healthcare.ui.fragment.orders;

import com.evsavex.healthcare.presenter2.OrderListPresenter;
import com.evsavex.healthcare.ui.fragment.LoadingBaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * <p>A {@link MembersInjector} for {@link BaseOrdersFragment}.</p>
 *
 */
public final class BaseOrdersFragmentMembersInjector implements
		MembersInjector<BaseOrdersFragment> {
	private final Provider<OrderListPresenter> dataProvider;

	public BaseOrdersFragmentMembersInjector(
			Provider<OrderListPresenter> dataProvider) {

		// The assert only runs when assertions are enabled; otherwise a null provider is stored
		// unchecked.
		assert dataProvider != null;
		this.dataProvider = dataProvider;
	}

	public static MembersInjector<BaseOrdersFragment> create(
			Provider<OrderListPresenter> dataProvider) {
		return new BaseOrdersFragmentMembersInjector(dataProvider);
	}

	public void injectFragment(BaseOrdersFragment instance) {
		// A null fragment is rejected here, before delegating, so the exception names the cause.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		LoadingBaseFragmentMembersInjector.injectPresenter(instance, dataProvider);

	}

	@Override
	public void injectMembers(BaseOrdersFragment baseOrdersFragment) {
		injectFragment(baseOrdersFragment);
	}
}
