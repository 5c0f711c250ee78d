/*
 * Builds the object graph that supplies presenters to screens. First comes a networking chain:
 * Retrofit builder, OkHttp builder and interceptor, OkHttp client, Retrofit, then ApiService, each
 * memoized by DoubleCheck. After that it creates one provider per presenter type, each fed the
 * shared ApiService provider. Each screen gets a MembersInjector bound to its presenter provider,
 * and the UiInjector inject overloads just delegate to those injectors. All wiring happens once,
 * in initialize, called from the constructor, so callers obtain a fully wired instance only
 * through builder().build().
 */
package com.evsavex.healthcare.di;

import com.evsavex.healthcare.di2.ApiServiceFactory;
import com.evsavex.healthcare.di2.NetworkModule;
import com.evsavex.healthcare.di2.OkHttpBuilderFactory;
import com.evsavex.healthcare.di2.OkHttpClientFactory;
import com.evsavex.healthcare.di2.RetrofitBuilderFactory;
import com.evsavex.healthcare.di2.RetrofitFactory;
import com.evsavex.healthcare.di2.SessionCacheFactory;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.presenter2.CollectionPresenter;
import com.evsavex.healthcare.presenter2.CollectionPresenterFactory;
import com.evsavex.healthcare.presenter2.HomeOrderListPresenter;
import com.evsavex.healthcare.presenter2.HomeOrderListPresenterFactory;
import com.evsavex.healthcare.presenter2.LoginPresenter;
import com.evsavex.healthcare.presenter2.LoginPresenterFactory;
import com.evsavex.healthcare.presenter2.NurseDetailPresenter;
import com.evsavex.healthcare.presenter2.NurseDetailPresenterFactory;
import com.evsavex.healthcare.presenter2.NurseListPresenter;
import com.evsavex.healthcare.presenter2.NurseListPresenterFactory;
import com.evsavex.healthcare.presenter2.NurseMoneyPresenter;
import com.evsavex.healthcare.presenter2.NurseMoneyPresenterFactory;
import com.evsavex.healthcare.presenter2.NurseOrderPresenter;
import com.evsavex.healthcare.presenter2.NurseOrderPresenterFactory;
import com.evsavex.healthcare.presenter2.NurseSelectPresenter;
import com.evsavex.healthcare.presenter2.NurseSelectPresenterFactory;
import com.evsavex.healthcare.presenter2.OrderAddPresenter2;
import com.evsavex.healthcare.presenter2.OrderAddPresenterFactory2;
import com.evsavex.healthcare.presenter2.OrderAddPresenter;
import com.evsavex.healthcare.presenter2.OrderAddPresenterFactory;
import com.evsavex.healthcare.presenter2.OrderDetailPresenter2;
import com.evsavex.healthcare.presenter2.OrderDetailPresenterFactory2;
import com.evsavex.healthcare.presenter2.OrderDetailPresenter;
import com.evsavex.healthcare.presenter2.OrderDetailPresenterFactory;
import com.evsavex.healthcare.presenter2.OrderListPresenter;
import com.evsavex.healthcare.presenter2.OrderListPresenterFactory;
import com.evsavex.healthcare.presenter2.OrderManagePresenter;
import com.evsavex.healthcare.presenter2.OrderManagePresenterFactory;
import com.evsavex.healthcare.presenter2.OrderRefundPresenter;
import com.evsavex.healthcare.presenter2.OrderRefundPresenterFactory;
import com.evsavex.healthcare.presenter2.RefundDetailPresenter;
import com.evsavex.healthcare.presenter2.RefundDetailPresenterFactory;
import com.evsavex.healthcare.presenter2.RefundPresenterFactory;
import com.evsavex.healthcare.presenter2.RefundPresenterImpl;
import com.evsavex.healthcare.presenter2.RelationPresenter;
import com.evsavex.healthcare.presenter2.RelationPresenterFactory;
import com.evsavex.healthcare.presenter2.UserProfilePresenter;
import com.evsavex.healthcare.presenter2.UserProfilePresenterFactory;
import com.evsavex.healthcare.ui.activity.ConfirmCollectionActivity;
import com.evsavex.healthcare.ui.activity.ConfirmCollectionActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.DetailExpenseActivity;
import com.evsavex.healthcare.ui.activity.DetailExpenseActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.ExpenseCompleteActivity;
import com.evsavex.healthcare.ui.activity.ExpenseCompleteActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.ExpenseRefundActivity;
import com.evsavex.healthcare.ui.activity.ExpenseRefundActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.ExpenseRenewActivity;
import com.evsavex.healthcare.ui.activity.ExpenseRenewActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.LoginActivity;
import com.evsavex.healthcare.ui.activity.LoginActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.ui.activity.MainActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.NurseDetailActivity;
import com.evsavex.healthcare.ui.activity.NurseDetailActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.NurseListActivity;
import com.evsavex.healthcare.ui.activity.NurseListActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.NurseListSearchActivity;
import com.evsavex.healthcare.ui.activity.NurseListSearchActivity_MembersInjector;
import com.evsavex.healthcare.ui.activity.NurseSelectActivity;
import com.evsavex.healthcare.ui.activity.NurseSelectActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.NurseSelectSearchActivity;
import com.evsavex.healthcare.ui.activity.NurseSelectSearchActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.OrderAddPatientActivity;
import com.evsavex.healthcare.ui.activity.OrderAddPatientActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.OrderDetailActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.PatientActivity;
import com.evsavex.healthcare.ui.activity.PatientActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.QuittanceActivity;
import com.evsavex.healthcare.ui.activity.QuittanceActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.RecepitModifyActivity;
import com.evsavex.healthcare.ui.activity.RecepitModifyActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.RecepitRefundModifyActivity;
import com.evsavex.healthcare.ui.activity.RecepitRefundModifyActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.RelationActivity;
import com.evsavex.healthcare.ui.activity.RelationActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.RemarkModifyActivity;
import com.evsavex.healthcare.ui.activity.RemarkModifyActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.ServiceInfoActivity;
import com.evsavex.healthcare.ui.activity.ServiceInfoActivityMembersInjector;
import com.evsavex.healthcare.ui.activity.WardInfoModifyActivity;
import com.evsavex.healthcare.ui.activity.WardInfoModifyActivityMembersInjector;
import com.evsavex.healthcare.ui.fragment.home.BaseHomeOrderFragment;
import com.evsavex.healthcare.ui.fragment.home.BaseHomeOrderFragment_MembersInjector;
import com.evsavex.healthcare.ui.fragment.orders.BaseOrdersFragment;
import com.evsavex.healthcare.ui.fragment.orders.BaseOrdersFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements UiInjector, and build returns it typed as that interface, so callers see only the
 * inject overloads.
 */
public final class AppComponent implements UiInjector {

	/**
	 * Network providers: initialize wraps each one in DoubleCheck, so each yields a single
	 * instance for the life of this component.
	 */
	private Provider<Retrofit.Builder> retrofitBuilderProvider;
	/**
	 * Typed as HttpLoggingInterceptor but filled from SessionCacheFactory; the OkHttp client
	 * factory receives it as its second provider.
	 */
	private Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;
	private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
	private Provider<OkHttpClient> okHttpClientProvider;
	private Provider<Retrofit> retrofitProvider;
	private Provider<ApiService> apiServiceProvider;
	/**
	 * Each presenter provider is paired with the MembersInjector fields that consume it. The field
	 * names follow the screen, not the presenter type; for example, patientPresenterProvider holds
	 * an OrderRefundPresenter provider.
	 */
	private Provider<LoginPresenter> loginPresenterProvider;
	private MembersInjector<LoginActivity> loginInjector;
	private Provider<OrderDetailPresenter2> orderDetailPresenterProvider;
	private MembersInjector<OrderDetailActivity> orderDetailInjector;
	private Provider<HomeOrderListPresenter> homeOrderPresenterProvider;
	private MembersInjector<BaseHomeOrderFragment> baseHomeOrderInjector;
	private Provider<OrderListPresenter> ordersPresenterProvider;
	private MembersInjector<BaseOrdersFragment> baseOrdersInjector;
	/**
	 * This one provider backs three injectors: PatientActivity, WardInfoModifyActivity and
	 * RemarkModifyActivity.
	 */
	private Provider<OrderRefundPresenter> patientPresenterProvider;
	private MembersInjector<PatientActivity> patientInjector;
	private Provider<NurseListPresenter> nurseListPresenterProvider;
	private MembersInjector<NurseListActivity> nurseListInjector;
	private Provider<NurseDetailPresenter> nurseDetailPresenterProvider;
	private MembersInjector<NurseDetailActivity> nurseDetailInjector;
	private Provider<OrderAddPresenter2> orderAddPatientPresenterProvider;
	private MembersInjector<OrderAddPatientActivity> orderAddPatientInjector;
	private Provider<NurseOrderPresenter> expenseCompletePresenterProvider;
	private MembersInjector<ExpenseCompleteActivity> expenseCompleteInjector;
	private Provider<NurseSelectPresenter> nurseSelectPresenterProvider;
	private MembersInjector<NurseSelectActivity> nurseSelectInjector;
	private Provider<UserProfilePresenter> mainPresenterProvider;
	private MembersInjector<MainActivity> mainInjector;
	/**
	 * Has no presenter provider of its own; it reuses patientPresenterProvider.
	 */
	private MembersInjector<WardInfoModifyActivity> wardInfoModifyInjector;
	private Provider<NurseMoneyPresenter> expenseRenewPresenterProvider;
	private MembersInjector<ExpenseRenewActivity> expenseRenewInjector;
	private MembersInjector<RemarkModifyActivity> remarkModifyInjector;
	private Provider<OrderAddPresenter> quittancePresenterProvider;
	private MembersInjector<QuittanceActivity> quittanceInjector;
	private Provider<CollectionPresenter> confirmCollectionPresenterProvider;
	private MembersInjector<ConfirmCollectionActivity> confirmCollectionInjector;
	private Provider<RelationPresenter> relationPresenterProvider;
	private MembersInjector<RelationActivity> relationInjector;
	private Provider<RefundPresenterImpl> expenseRefundPresenterProvider;
	private MembersInjector<ExpenseRefundActivity> expenseRefundInjector;
	private Provider<OrderDetailPresenter> serviceInfoPresenterProvider;
	private MembersInjector<ServiceInfoActivity> serviceInfoInjector;
	private Provider<OrderManagePresenter> orderManagePresenterProvider;
	private MembersInjector<DetailExpenseActivity> detailExpenseInjector;
	/**
	 * Shared by recepitModifyInjector and recepitRefundModifyInjector.
	 */
	private Provider<RefundDetailPresenter> recepitPresenterProvider;
	private MembersInjector<RecepitModifyActivity> recepitModifyInjector;
	private MembersInjector<RecepitRefundModifyActivity> recepitRefundModifyInjector;
	/**
	 * The two search injectors reuse nurseListPresenterProvider and nurseSelectPresenterProvider
	 * instead of adding providers.
	 */
	private MembersInjector<NurseListSearchActivity> nurseListSearchInjector;
	private MembersInjector<NurseSelectSearchActivity> nurseSelectSearchInjector;

	/**
	 * Private, so instances come only from Builder.build. The assert runs only when assertions are
	 * enabled; otherwise a null builder throws NullPointerException at builder.module inside
	 * initialize.
	 */
	private AppComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Returns a new Builder on each call, and builders share no state.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assignment order matters: each create call receives the provider field as it is at that
	 * moment, so a provider must be assigned before any later line passes it on. For example,
	 * moving the okHttpClientProvider assignment above okHttpBuilderProvider would hand the
	 * factory null.
	 */
	private void initialize(final Builder builder) {
		// DoubleCheck.provider memoizes: it calls the wrapped factory on the first get and returns
		// that same object afterwards, using double-checked locking so concurrent first calls
		// still produce one instance.
		this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.module));
		// The OkHttp builder and interceptor providers are assigned before the client, which takes
		// both as arguments.
		this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.create(builder.module));
		this.interceptorProvider = DoubleCheck.provider(SessionCacheFactory.create(builder.module));
		// The client factory gets the OkHttp builder and interceptor providers. Because the result
		// is memoized, it builds one client that every later consumer shares.
		this.okHttpClientProvider =
				DoubleCheck.provider(
						OkHttpClientFactory.create(
								builder.module, okHttpBuilderProvider, interceptorProvider));
		// Retrofit is built from its builder plus that single client, so all calls made through it
		// share the client's connection pool and interceptor.
		this.retrofitProvider =
				DoubleCheck.provider(
						RetrofitFactory.create(
								builder.module, retrofitBuilderProvider, okHttpClientProvider));
		// ApiService is the memoized service created from Retrofit. Every presenter factory below
		// receives this same provider, so all presenters share one ApiService.
		this.apiServiceProvider =
				DoubleCheck.provider(ApiServiceFactory.create(builder.module, retrofitProvider));
		// Presenter providers are not wrapped in DoubleCheck, so this component caches no
		// presenters and each get goes to the factory. The noOp MembersInjector means this
		// component applies no field injection to the presenters themselves.
		this.loginPresenterProvider =
				LoginPresenterFactory.create(MembersInjectors.<LoginPresenter>noOp(), apiServiceProvider);
		// The screen injector is handed the provider rather than a presenter, so no presenter is
		// created while the graph is being wired.
		this.loginInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
		this.orderDetailPresenterProvider =
				OrderDetailPresenterFactory2.create(
						MembersInjectors.<OrderDetailPresenter2>noOp(), apiServiceProvider);
		this.orderDetailInjector =
				OrderDetailActivityMembersInjector.create(orderDetailPresenterProvider);
		this.homeOrderPresenterProvider =
				HomeOrderListPresenterFactory.create(
						MembersInjectors.<HomeOrderListPresenter>noOp(), apiServiceProvider);
		// The fragment injectors target the base fragment classes, so every subclass is injected
		// through these with the same presenter provider.
		this.baseHomeOrderInjector =
				BaseHomeOrderFragment_MembersInjector.create(homeOrderPresenterProvider);
		this.ordersPresenterProvider =
				OrderListPresenterFactory.create(
						MembersInjectors.<OrderListPresenter>noOp(), apiServiceProvider);
		this.baseOrdersInjector = BaseOrdersFragmentMembersInjector.create(ordersPresenterProvider);
		this.patientPresenterProvider =
				OrderRefundPresenterFactory.create(
						MembersInjectors.<OrderRefundPresenter>noOp(), apiServiceProvider);
		this.patientInjector = PatientActivityMembersInjector.create(patientPresenterProvider);
		this.nurseListPresenterProvider =
				NurseListPresenterFactory.create(
						MembersInjectors.<NurseListPresenter>noOp(), apiServiceProvider);
		this.nurseListInjector = NurseListActivity_MembersInjector.create(nurseListPresenterProvider);
		this.nurseDetailPresenterProvider =
				NurseDetailPresenterFactory.create(
						MembersInjectors.<NurseDetailPresenter>noOp(), apiServiceProvider);
		this.nurseDetailInjector =
				NurseDetailActivity_MembersInjector.create(nurseDetailPresenterProvider);
		this.orderAddPatientPresenterProvider =
				OrderAddPresenterFactory2.create(
						MembersInjectors.<OrderAddPresenter2>noOp(), apiServiceProvider);
		this.orderAddPatientInjector =
				OrderAddPatientActivityMembersInjector.create(orderAddPatientPresenterProvider);
		// ExpenseCompleteActivity takes NurseOrderPresenter, while ExpenseRenewActivity below
		// takes NurseMoneyPresenter.
		this.expenseCompletePresenterProvider =
				NurseOrderPresenterFactory.create(
						MembersInjectors.<NurseOrderPresenter>noOp(), apiServiceProvider);
		this.expenseCompleteInjector =
				ExpenseCompleteActivity_MembersInjector.create(expenseCompletePresenterProvider);
		this.nurseSelectPresenterProvider =
				NurseSelectPresenterFactory.create(
						MembersInjectors.<NurseSelectPresenter>noOp(), apiServiceProvider);
		this.nurseSelectInjector =
				NurseSelectActivityMembersInjector.create(nurseSelectPresenterProvider);
		// MainActivity is fed by UserProfilePresenter through mainPresenterProvider.
		this.mainPresenterProvider =
				UserProfilePresenterFactory.create(
						MembersInjectors.<UserProfilePresenter>noOp(), apiServiceProvider);
		this.mainInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
		// Reuses patientPresenterProvider (OrderRefundPresenter) from above; this screen has no
		// presenter type of its own in the graph.
		this.wardInfoModifyInjector =
				WardInfoModifyActivityMembersInjector.create(patientPresenterProvider);
		this.expenseRenewPresenterProvider =
				NurseMoneyPresenterFactory.create(
						MembersInjectors.<NurseMoneyPresenter>noOp(), apiServiceProvider);
		this.expenseRenewInjector =
				ExpenseRenewActivity_MembersInjector.create(expenseRenewPresenterProvider);
		// This is the third screen drawing on patientPresenterProvider.
		this.remarkModifyInjector =
				RemarkModifyActivityMembersInjector.create(patientPresenterProvider);
		// QuittanceActivity is served by OrderAddPresenter, while OrderAddPatientActivity uses
		// OrderAddPresenter2; the two come from separate factories and providers.
		this.quittancePresenterProvider =
				OrderAddPresenterFactory.create(
						MembersInjectors.<OrderAddPresenter>noOp(), apiServiceProvider);
		this.quittanceInjector = QuittanceActivityMembersInjector.create(quittancePresenterProvider);
		this.confirmCollectionPresenterProvider =
				CollectionPresenterFactory.create(
						MembersInjectors.<CollectionPresenter>noOp(), apiServiceProvider);
		this.confirmCollectionInjector =
				ConfirmCollectionActivity_MembersInjector.create(confirmCollectionPresenterProvider);
		this.relationPresenterProvider =
				RelationPresenterFactory.create(
						MembersInjectors.<RelationPresenter>noOp(), apiServiceProvider);
		this.relationInjector = RelationActivityMembersInjector.create(relationPresenterProvider);
		this.expenseRefundPresenterProvider =
				RefundPresenterFactory.create(
						MembersInjectors.<RefundPresenterImpl>noOp(), apiServiceProvider);
		this.expenseRefundInjector =
				ExpenseRefundActivity_MembersInjector.create(expenseRefundPresenterProvider);
		// ServiceInfoActivity uses OrderDetailPresenter, which is distinct from the
		// OrderDetailPresenter2 used by OrderDetailActivity.
		this.serviceInfoPresenterProvider =
				OrderDetailPresenterFactory.create(
						MembersInjectors.<OrderDetailPresenter>noOp(), apiServiceProvider);
		this.serviceInfoInjector =
				ServiceInfoActivityMembersInjector.create(serviceInfoPresenterProvider);
		this.orderManagePresenterProvider =
				OrderManagePresenterFactory.create(
						MembersInjectors.<OrderManagePresenter>noOp(), apiServiceProvider);
		// DetailExpenseActivity is the only consumer of orderManagePresenterProvider.
		this.detailExpenseInjector =
				DetailExpenseActivity_MembersInjector.create(orderManagePresenterProvider);
		this.recepitPresenterProvider =
				RefundDetailPresenterFactory.create(
						MembersInjectors.<RefundDetailPresenter>noOp(), apiServiceProvider);
		// recepitPresenterProvider feeds both this injector and the refund-modify injector below.
		this.recepitModifyInjector =
				RecepitModifyActivityMembersInjector.create(recepitPresenterProvider);
		this.recepitRefundModifyInjector =
				RecepitRefundModifyActivityMembersInjector.create(recepitPresenterProvider);
		// Each search screen shares the provider of its list screen, so both screens get
		// presenters of the same type from the same factory.
		this.nurseListSearchInjector =
				NurseListSearchActivity_MembersInjector.create(nurseListPresenterProvider);
		// After this last assignment every injector field is non-null, which the inject methods
		// depend on because they perform no null check.
		this.nurseSelectSearchInjector =
				NurseSelectSearchActivityMembersInjector.create(nurseSelectPresenterProvider);
	}

	/**
	 * Each inject overload forwards to the injector for its exact static type. Java picks the
	 * overload at compile time, so an object passed as its base type uses the base type's
	 * injector.
	 */
	@Override
	public void inject(LoginActivity activity) {
		loginInjector.injectMembers(activity);
	}

	@Override
	public void inject(OrderDetailActivity activity) {
		orderDetailInjector.injectMembers(activity);
	}

	/**
	 * Fragments are injected through their base class, so every BaseHomeOrderFragment subclass
	 * receives a HomeOrderListPresenter from the same provider.
	 */
	@Override
	public void inject(BaseHomeOrderFragment fragment) {
		baseHomeOrderInjector.injectMembers(fragment);
	}

	@Override
	public void inject(BaseOrdersFragment fragment) {
		baseOrdersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(PatientActivity activity) {
		patientInjector.injectMembers(activity);
	}

	@Override
	public void inject(NurseListActivity activity) {
		nurseListInjector.injectMembers(activity);
	}

	@Override
	public void inject(NurseDetailActivity activity) {
		nurseDetailInjector.injectMembers(activity);
	}

	@Override
	public void inject(OrderAddPatientActivity activity) {
		orderAddPatientInjector.injectMembers(activity);
	}

	@Override
	public void inject(ExpenseCompleteActivity activity) {
		expenseCompleteInjector.injectMembers(activity);
	}

	@Override
	public void inject(NurseSelectActivity activity) {
		nurseSelectInjector.injectMembers(activity);
	}

	@Override
	public void inject(MainActivity activity) {
		mainInjector.injectMembers(activity);
	}

	/**
	 * Draws from patientPresenterProvider, the same source used by inject(PatientActivity).
	 */
	@Override
	public void inject(WardInfoModifyActivity activity) {
		wardInfoModifyInjector.injectMembers(activity);
	}

	@Override
	public void inject(ExpenseRenewActivity activity) {
		expenseRenewInjector.injectMembers(activity);
	}

	@Override
	public void inject(RemarkModifyActivity activity) {
		remarkModifyInjector.injectMembers(activity);
	}

	@Override
	public void inject(QuittanceActivity activity) {
		quittanceInjector.injectMembers(activity);
	}

	@Override
	public void inject(ConfirmCollectionActivity activity) {
		confirmCollectionInjector.injectMembers(activity);
	}

	@Override
	public void inject(RelationActivity activity) {
		relationInjector.injectMembers(activity);
	}

	@Override
	public void inject(ExpenseRefundActivity activity) {
		expenseRefundInjector.injectMembers(activity);
	}

	@Override
	public void inject(ServiceInfoActivity activity) {
		serviceInfoInjector.injectMembers(activity);
	}

	@Override
	public void inject(DetailExpenseActivity activity) {
		detailExpenseInjector.injectMembers(activity);
	}

	@Override
	public void inject(RecepitModifyActivity activity) {
		recepitModifyInjector.injectMembers(activity);
	}

	/**
	 * Uses the same recepitPresenterProvider as inject(RecepitModifyActivity).
	 */
	@Override
	public void inject(RecepitRefundModifyActivity activity) {
		recepitRefundModifyInjector.injectMembers(activity);
	}

	@Override
	public void inject(NurseListSearchActivity activity) {
		nurseListSearchInjector.injectMembers(activity);
	}

	/**
	 * Delegates to an injector bound to nurseSelectPresenterProvider, the same provider
	 * NurseSelectActivity uses.
	 */
	@Override
	public void inject(NurseSelectSearchActivity activity) {
		nurseSelectSearchInjector.injectMembers(activity);
	}

	/**
	 * Holds only the NetworkModule, and its constructor is private, so builder() is the only way
	 * to obtain one.
	 */
	public static final class Builder {
		private NetworkModule module;

		private Builder() {
		}

		/**
		 * Nothing in Builder or AppComponent assigns module before this check, so each build
		 * creates a fresh NetworkModule and a new component with its own memoized singletons. Two
		 * builds therefore share no ApiService or OkHttpClient.
		 */
		public UiInjector build() {
			if (module == null) {
				this.module = new NetworkModule();
			}
			return new AppComponent(this);
		}
	}
}
