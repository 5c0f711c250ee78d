/*
 * Shows one status of the home order list, chosen by a subclass through getListStatus, as a paged
 * RecyclerView with pull-to-refresh and load-more. loadData builds a fresh page-1 request from
 * this fragment's own conditions, loadNextPage reuses that request for the following page, and the
 * presenter answers through onOrdersLoaded, which merges pages into orderList and hands each
 * outcome to onFailure for status display. The refreshing flag marks a first-page load in flight,
 * and applyConditions and onRefreshEvent hold reloads back around it and around visibility.
 * Conditions come from the parent HomeFragment, or from OrderSearchActivity when there is no
 * parent fragment.
 */
package com.evsavex.healthcare.ui.fragment.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.HomeOrdersItemAdapter;
import com.evsavex.healthcare.bean.HomeConditions;
import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.bean.request.HomeOrderListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderListResult;
import com.evsavex.healthcare.db.UserInfo;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.OrderListContract;
import com.evsavex.healthcare.presenter2.HomeOrderListPresenter;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.OrderSearchActivity;
import com.evsavex.healthcare.ui.fragment.LoadingBaseFragment;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeOrderFragment extends LoadingBaseFragment<HomeOrderListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        OrderListContract.OrderListCallback,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.home_orders_refresh)
    SwipeRefreshLayout homeOrdersRefresh;

    /**
     * Last page number the server confirmed; loadData resets it to 1 and it only advances when a
     * response arrives, so load-more asks for page + 1.
     */
    int page = 1;
    List<OrderInfo> orders;
    /**
     * Backing list handed to the adapter in initViews; it is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same list.
     */
    List<OrderInfo> orderList = new ArrayList<>();
    HomeOrdersItemAdapter adapter;
    /**
     * Request from the latest loadData; loadNextPage mutates it, and onOrdersLoaded compares each
     * response's page against its page.
     */
    HomeOrderListRequest request;
    int total;
    /**
     * True from the start of a first-page load until its result or error is handled; decides
     * whether a response replaces the list or is appended to it.
     */
    boolean refreshing;
    int pageSize = 20;
    String listStatus;
    UserInfo userInfo;
    /**
     * This fragment's own copy of the filters, compared field by field in setUserVisibleHint
     * against the host's current ones.
     */
    HomeConditions conditions = new HomeConditions();
    /**
     * Set at the end of initViews, so setUserVisibleHint and onResume do nothing before the views
     * and conditions exist.
     */
    private boolean initialized;
    private boolean pendingResume;
    /**
     * Set by applyConditions while a first-page load is in flight; onFailure, which ends every
     * load, then loads again with the new conditions.
     */
    private boolean reloadAfterRefresh;

    /**
     * Reuses the request built by loadData, so it must run after that. Only name, sort, size and
     * page are refreshed here; building, floor, department, order status and remaining days keep
     * the values from the last loadData. Because page moves only on a response, a second call
     * before the first answer asks for the same page again.
     */
    private void loadNextPage() {
        request.setListStatus(listStatus);
        request.setPatientName(conditions.getSearch());
        request.setSort(conditions.getSequence());
        request.setPageSize(pageSize);
        request.setPage(page + 1);
        presenter.loadOrderList(request);
    }

    @Override
    protected void loadData() {
        // When refreshing is already true the indicator is not switched on again; otherwise the
        // spinner is shown and the load is marked as a first-page load.
        if (!refreshing) {
            refreshing = true;
            homeOrdersRefresh.setRefreshing(true);
        }
        // A new object rather than a reset of the old one, so a next-page response still in flight
        // carries a page that no longer matches request.getPage() and is dropped.
        request = new HomeOrderListRequest();
        page = 1;
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setListStatus(listStatus);
        request.setPatientName(conditions.getSearch());
        request.setSort(conditions.getSequence());
        request.setBuildingNumber(conditions.getBuildingId());
        request.setFloor(conditions.getFloorId());
        request.setDepartment(conditions.getOfficeId());
        request.setOrderStatus(conditions.getOrderStatus());
        request.setRemainingTimeDay(conditions.getDayLeft());

        presenter.loadOrderList(request);
    }

    protected abstract String getListStatus();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initViews() {
        userInfo = getAppSession();
        listStatus = getListStatus();
        homeOrdersRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        homeOrdersList.setLayoutManager(layoutManager);
        adapter = new HomeOrdersItemAdapter(orderList, getActivity(), listStatus);
        adapter.setOnLoadMoreListener(this, homeOrdersList);
        adapter.setOnItemClickListener(this);
        homeOrdersList.setAdapter(adapter);
        // This local shadows the field; only search and sort are copied at start, and the other
        // filters keep whatever a new HomeConditions holds until applyConditions runs.
        HomeConditions conditions;
        // Inside OrderSearchActivity with no parent fragment the activity supplies the conditions;
        // in any other case the parent is cast to HomeFragment.
        if (getParentFragment() == null && getActivity() instanceof OrderSearchActivity) {
            OrderSearchActivity activity = (OrderSearchActivity) getActivity();
            conditions = (HomeConditions) activity.buildConditions();
        } else {
            HomeFragment fragment = (HomeFragment) getParentFragment();
            conditions = fragment.buildConditions();
        }
        this.conditions.setSearch(conditions.getSearch());
        this.conditions.setSequence(conditions.getSequence());
        initialized = true;
    }

    @Override
    protected void initArguments() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * Also called after successful loads with codes 103, 104 and 105, which go to handleStatus
     * like server errors; any other code fails a next page that is loading.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (refreshing) {
            homeOrdersRefresh.setRefreshing(false);
            refreshing = false;
        } else if (errorCode < ErrorCodes.NO_DATA || errorCode > ErrorCodes.NO_SEARCH_DATA) {
            adapter.loadMoreFail();
        }
        // Turns pull-to-refresh back on, which onLoadMoreRequested switches off while a next page
        // loads.
        homeOrdersRefresh.setEnabled(true);
        handleStatus(errorCode, errorMsg);
        // In the success path refreshing was already cleared before onFailure is called, so a
        // held-back reload starts right after the first page is shown.
        if (reloadAfterRefresh && !refreshing) {
            reloadAfterRefresh = false;
            loadData();
        }
    }

    @Override
    public void onOrdersLoaded(BaseResultBean<OrderListResult<OrderInfo>> resultBean) {
        // A next page asked for before the latest request (a reload) is dropped.
        if (resultBean.getErrorCode() == ErrorCodes.SUCCESS && resultBean.getData().getPageInfo().getPage() != request.getPage()) {
            // Example: a page-2 request is in flight when applyConditions calls loadData; the new
            // request holds page 1, so the late page-2 response fails the check and only ends the
            // load-more state. Error results skip this check.
            adapter.loadMoreComplete();
            return;
        }
        // Hides the spinner only; refreshing itself stays true until the success branch below or
        // onFailure clears it.
        if (refreshing) {
            homeOrdersRefresh.setRefreshing(false);
        }
        homeOrdersRefresh.setEnabled(true);
        if (resultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            orders = resultBean.getData().getList();
            total = resultBean.getData().getPageInfo().getTotal();
            // page is taken from the server's page info, not from the request.
            page = resultBean.getData().getPageInfo().getPage();
            if (refreshing) {
                // A first-page result replaces the list; a next page is appended after
                // loadMoreComplete.
                orderList.clear();
                refreshing = false;
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
            }
            orderList.addAll(orders);
            // Load-more stays on while total is at least page * pageSize. With 20 per page and
            // total 45, page 2 gives 45 < 40 false, so it stays on; page 3 gives 45 < 60, so it
            // turns off. With total 40, page 2 leaves it on and an empty page 3 turns it off.
            if (total < page * pageSize) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
            // An empty list reports NO_SEARCH_DATA when a search term is set and NO_DATA
            // otherwise; a non-empty list reports HAVE_DATA.
            if (orderList.size() == 0) {
                if (!TextUtils.isEmpty(conditions.getSearch())) {
                    onFailure(ErrorCodes.NO_SEARCH_DATA, "");
                } else {
                    onFailure(ErrorCodes.NO_DATA, "");
                }
            } else {
                onFailure(ErrorCodes.HAVE_DATA, "");
            }
        } else {
            onFailure(resultBean.getErrorCode(), resultBean.getErrorMsg());
        }
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Load-more is off during the pull so a next page cannot be requested next to the
        // first-page load; a successful first page turns it back on.
        adapter.setEnableLoadMore(false);
        showOrderList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled while the next page loads and is re-enabled when
        // onOrdersLoaded or onFailure runs.
        homeOrdersRefresh.setEnabled(false);
        loadNextPage();
    }

    /**
     * Copies every field into this fragment's own conditions, then reloads from page 1. While a
     * first-page load is in flight the reload waits until that load ends.
     */
    public void applyConditions(HomeConditions conditions) {
        this.conditions.setSequence(conditions.getSequence());
        this.conditions.setSearch(conditions.getSearch());
        this.conditions.setDayLeft(conditions.getDayLeft());
        this.conditions.setBuildingId(conditions.getBuildingId());
        this.conditions.setFloorId(conditions.getFloorId());
        this.conditions.setOfficeId(conditions.getOfficeId());
        this.conditions.setOrderStatus(conditions.getOrderStatus());
        if (!refreshing) {
            loadData();
        } else {
            reloadAfterRefresh = true;
        }
    }

    /**
     * When this tab becomes visible, it reloads if the host's conditions differ from the ones last
     * used. equals is called on this fragment's values, so those must be non-null. If a pending
     * reload also fires, the second applyConditions loads again after the first load ends.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        HomeConditions conditions;
        if (getUserVisibleHint() && initialized) {
            if (getParentFragment() == null && getActivity() instanceof OrderSearchActivity) {
                OrderSearchActivity activity = (OrderSearchActivity) getActivity();
                conditions = (HomeConditions) activity.buildConditions();
            } else {
                HomeFragment fragment = (HomeFragment) getParentFragment();
                conditions = fragment.buildConditions();
            }
            if (!this.conditions.getSearch().equals(conditions.getSearch()) ||
                    !this.conditions.getSequence().equals(conditions.getSequence()) ||
                    !this.conditions.getBuildingId().equals(conditions.getBuildingId()) ||
                    !this.conditions.getFloorId().equals(conditions.getFloorId()) ||
                    !this.conditions.getOfficeId().equals(conditions.getOfficeId()) ||
                    !this.conditions.getDayLeft().equals(conditions.getDayLeft()) ||
                    !this.conditions.getOrderStatus().equals(conditions.getOrderStatus())
                    ) {
                applyConditions(conditions);
            }
            // pendingResume is also consumed here, so a reload marked by onRefreshEvent runs when
            // the tab is shown or when it resumes, whichever comes first; clearing it keeps the
            // other path from reloading again.
            if (pendingResume && initialized) {
                pendingResume = false;
                applyConditions(conditions);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resolves the host's conditions the same way as initViews and clears the flag before
        // reloading.
        if (pendingResume && initialized) {
            HomeConditions conditions;
            if (getParentFragment() == null && getActivity() instanceof OrderSearchActivity) {
                OrderSearchActivity activity = (OrderSearchActivity) getActivity();
                conditions = (HomeConditions) activity.buildConditions();
            } else {
                HomeFragment fragment = (HomeFragment) getParentFragment();
                conditions = fragment.buildConditions();
            }
            pendingResume = false;
            applyConditions(conditions);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes orderList, the adapter's own data list.
        String orderId = orderList.get(position).getOrderId();
        // Without network only a toast shows; with network, an order with an empty id opens
        // nothing.
        if (Utils.isNetworkAvailable()) {
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        } else {
            ToastFactory.showShortToast(getActivity(), "网络不可用");
        }
    }

    // Marks the list to be reloaded the next time the fragment is shown or resumed.
    @Override
    protected void onRefreshEvent() {
        pendingResume = true;
    }
}
