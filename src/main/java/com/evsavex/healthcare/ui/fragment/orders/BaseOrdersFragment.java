/*
 * Shows one tab's paged order list with pull-to-refresh and scroll-to-load-more, fetching pages
 * through the presenter and filling a list the adapter is built over. initViews must run first: it
 * fixes the subclass's status code and copies the filter conditions from the parent OrdersFragment
 * or, with no parent fragment, from the hosting OrderSearchActivity. loadData starts a first-page
 * load and requestNextPage asks for the page after the last one received. Both results come back
 * through onOrdersLoaded, which always ends by calling onFailure to report the list state. The
 * refreshing flag marks a first-page load in flight and decides whether results replace or extend
 * the list.
 */
package com.evsavex.healthcare.ui.fragment.orders;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.db.UserInfo;
import com.evsavex.healthcare.adapter.OrdersItemAdapter;
import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.bean.OrdersConditions;
import com.evsavex.healthcare.bean.request.OrderListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderListResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter2.OrderListPresenter;
import com.evsavex.healthcare.presenter.OrderPageContract;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.OrderSearchActivity;
import com.evsavex.healthcare.ui.fragment.LoadingBaseFragment;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses only pick the status code; this class is itself the refresh, load-more and item-click
 * listener.
 */
public abstract class BaseOrdersFragment extends LoadingBaseFragment<OrderListPresenter> implements SwipeRefreshLayout
        .OnRefreshListener, OrderPageContract.OrderPageCallback, BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Status code from getOrderStatus, read once in initViews; empty means loads carry no status
     * parameter.
     */
    private String orderStatus;

    @BindView(R.id.home_orders_refresh)
    SwipeRefreshLayout homeOrdersRefresh;

    OrdersItemAdapter adapter;
    /**
     * Page number of the last response received, not of the request in flight.
     */
    int page = 1;
    /**
     * Every order received since the last first-page load; the adapter is built over this list and
     * redrawn with notifyDataSetChanged after each change.
     */
    List<OrderInfo> orders = new ArrayList<>();
    /**
     * Only the most recent page's items, which are appended to orders.
     */
    List<OrderInfo> currentOrders;
    /**
     * Latest request; loadData replaces it and requestNextPage reuses it, so requestNextPage needs
     * loadData to have run once. Its page number is what onOrdersLoaded compares responses
     * against.
     */
    OrderListRequest request;
    /**
     * Total order count from the page info of the last successful response.
     */
    int totalCount;
    /**
     * True from the start of a first-page load until its response or failure is handled; while
     * set, results replace the list instead of extending it.
     */
    boolean refreshing;
    /**
     * Used both as the request page size and in the last-page test in onOrdersLoaded.
     */
    int pageSize = 20;
    UserInfo userInfo;
    /**
     * This tab's own copy of the filters; values are copied in, so later changes to the parent's
     * object reach here only through applyConditions.
     */
    OrdersConditions conditions = new OrdersConditions();
    /**
     * Set at the end of initViews; setUserVisibleHint ignores visibility changes before then.
     */
    private boolean initialized;
    /**
     * Set by onRefreshEvent and consumed by onResume or setUserVisibleHint, which then reload with the
     * parent's current conditions.
     */
    private boolean pendingConditionsUpdate;
    /**
     * Set by applyConditions while a first-page load is in flight; onFailure, which ends every
     * load, then loads again with the new conditions.
     */
    private boolean reloadAfterRefresh;

    @Override
    protected void loadData() {
        // The spinner is switched on only when refreshing is not already set; either way
        // refreshing is true once this returns.
        if (!refreshing) {
            refreshing = true;
            homeOrdersRefresh.setRefreshing(true);
        }
        request = new OrderListRequest();
        page = 1;
        // 所有订单下没有该项参数
        if (!orderStatus.equals("")) {
            request.setOrderStatus(orderStatus);
        }
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setPatientName(conditions.getSearch());
        request.setSort(conditions.getSequence());
        request.setBeginTime(conditions.getStartTime());
        request.setEndTime(conditions.getEndTime());
        request.setBuildingNumber(conditions.getBuildNum());
        request.setFloor(conditions.getFloorId());
        request.setDepartment(conditions.getOfficeId());
        request.setOrderType(conditions.getOrderType());
        presenter.loadOrderList(request);
    }

    /**
     * Asks for the page after the last one received, e.g. page 2 after the first page. page itself
     * only moves when the response arrives, so a second trigger before then asks for the same page
     * again. Conditions are copied in again so the current filters apply to this page too.
     */
    private void requestNextPage() {
        if (!orderStatus.equals("")) {
            request.setOrderStatus(orderStatus);
        }
        request.setPatientName(conditions.getSearch());
        request.setSort(conditions.getSequence());
        request.setPageSize(pageSize);
        request.setPage(page + 1);
        request.setBeginTime(conditions.getStartTime());
        request.setEndTime(conditions.getEndTime());
        request.setBuildingNumber(conditions.getBuildNum());
        request.setFloor(conditions.getFloorId());
        request.setDepartment(conditions.getOfficeId());
        request.setOrderType(conditions.getOrderType());
        presenter.loadOrderList(request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initViews() {
        userInfo = getAppSession();
        // Must be read before the adapter is built and before any load, since loadData and
        // requestNextPage call equals on it.
        orderStatus = getOrderStatus();
        homeOrdersRefresh.setOnRefreshListener(this);
        // 设置 RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        homeOrdersList.setLayoutManager(manager);
        adapter = new OrdersItemAdapter(orders, getActivity(), orderStatus);
        adapter.setOnLoadMoreListener(this, homeOrdersList);
        adapter.setOnItemClickListener(this);
        homeOrdersList.setAdapter(adapter);
        OrdersConditions parentConditions;
        // With no parent fragment inside OrderSearchActivity the conditions come from that
        // activity; otherwise the parent is cast to OrdersFragment, so any other parent throws
        // ClassCastException.
        if (null == getParentFragment() && (getActivity() instanceof OrderSearchActivity)) {
            parentConditions = (OrdersConditions) ((OrderSearchActivity) getActivity()).buildConditions();
        } else {
            OrdersFragment parentFragment = (OrdersFragment) getParentFragment();
            parentConditions = parentFragment.getConditions();
        }
        // Field-by-field copy, because OrdersFragment.getConditions returns its own object, which
        // it keeps changing.
        conditions.setSearch(parentConditions.getSearch());
        conditions.setSequence(parentConditions.getSequence());
        conditions.setFloorId(parentConditions.getFloorId());
        conditions.setOfficeId(parentConditions.getOfficeId());
        conditions.setBuildNum(parentConditions.getBuildNum());
        conditions.setOrderType(parentConditions.getOrderType());
        conditions.setStartTime(parentConditions.getStartTime());
        conditions.setEndTime(parentConditions.getEndTime());
        // Set last, so setUserVisibleHint acts only once everything above is in place.
        initialized = true;
    }

    @Override
    protected void initArguments() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * Ends every load, failed or not: onOrdersLoaded also calls it with NO_DATA, NO_SEARCH_DATA or
     * HAVE_DATA so handleStatus learns the list state.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // A failed first-page load only stops the spinner; a failed next-page load marks load-more
        // as failed unless the code lies from NO_DATA through NO_SEARCH_DATA.
        if (refreshing) {
            homeOrdersRefresh.setRefreshing(false);
            refreshing = false;
        } else if (errorCode < ErrorCodes.NO_DATA || errorCode > ErrorCodes.NO_SEARCH_DATA) {
            adapter.loadMoreFail();
        }
        // Pull-to-refresh was disabled by onLoadMoreRequested and is turned back on here.
        homeOrdersRefresh.setEnabled(true);
        handleStatus(errorCode, errorMessage);
        // Runs the load that applyConditions put off during a refresh. After a successful first
        // page, onOrdersLoaded has already cleared refreshing, so the reload starts on this call;
        // after a failure the branch above clears it first.
        if (reloadAfterRefresh && !refreshing) {
            reloadAfterRefresh = false;
            loadData();
        }
    }

    @Override
    public void onOrdersLoaded(BaseResultBean<OrderListResult<OrderInfo>> baseResult) {
        // A next page asked for before the latest request (a reload) is dropped.
        if (baseResult.getErrorCode() == ErrorCodes.SUCCESS && baseResult.getData().getPageInfo().getPage() != request.getPage()) {
            // The check runs on success only; a dropped response just closes the load-more state
            // and leaves list and page untouched.
            adapter.loadMoreComplete();
            return;
        }
        if (refreshing) {
            // refreshing stays set here so the success branch below can choose between replacing
            // and appending.
            homeOrdersRefresh.setRefreshing(false);
        }
        homeOrdersRefresh.setEnabled(true);
        if (baseResult.getErrorCode() == ErrorCodes.SUCCESS) {
            currentOrders = baseResult.getData().getList();
            totalCount = baseResult.getData().getPageInfo().getTotal();
            // page is taken from the response, so it matches what the server actually returned.
            page = baseResult.getData().getPageInfo().getPage();
            // A first page replaces the list and re-enables load-more, which onRefresh had
            // switched off.
            if (refreshing) {
                orders.clear();
                refreshing = false;
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
            }
            orders.addAll(currentOrders);
            // Last-page test: with 45 orders and 20 per page, page 2 gives 45 < 40, false, so
            // load-more stays on; page 3 gives 45 < 60 and load-more is switched off.
            if (totalCount < page * pageSize) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
            // Inside OrderSearchActivity an empty list is reported as NO_SEARCH_DATA, elsewhere as
            // NO_DATA.
            if (orders.size() == 0) {
                if (getActivity() != null && getActivity() instanceof OrderSearchActivity) {
                    onFailure(ErrorCodes.NO_SEARCH_DATA, "");
                } else {
                    onFailure(ErrorCodes.NO_DATA,"");
                }
            } else {
                onFailure(ErrorCodes.HAVE_DATA,"");
            }
        } else {
            onFailure(baseResult.getErrorCode(), baseResult.getErrorMsg());
        }
    }

    @Override
    public void onRefresh() {
        // Marked before showOrderList so the coming first-page result replaces the list, and
        // load-more is turned off so scrolling cannot start a next-page request during the
        // refresh.
        refreshing = true;
        adapter.setEnableLoadMore(false);
        showOrderList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays disabled until the page arrives or fails, so the gesture cannot
        // start a first-page load over a next-page one.
        homeOrdersRefresh.setEnabled(false);
        requestNextPage();
    }

    /**
     * Copies the values rather than keeping the caller's object. While a refresh is in flight no
     * request is sent; the load runs again with the new values when that refresh ends.
     */
    public void applyConditions(OrdersConditions conditions) {
        this.conditions.setSequence(conditions.getSequence());
        this.conditions.setSearch(conditions.getSearch());
        this.conditions.setBuildNum(conditions.getBuildNum());
        this.conditions.setFloorId(conditions.getFloorId());
        this.conditions.setOfficeId(conditions.getOfficeId());
        this.conditions.setOrderType(conditions.getOrderType());
        this.conditions.setStartTime(conditions.getStartTime());
        this.conditions.setEndTime(conditions.getEndTime());
        this.conditions.setOrderType(conditions.getOrderType());
        // loadData sets refreshing, so two calls in a row send one request and schedule one reload
        // for when it ends.
        if(!refreshing){
            loadData();
        } else {
            reloadAfterRefresh = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, possibly before the view exists; the initialized check
        // keeps the parent lookup and loads from running before initViews.
        if (getUserVisibleHint() && initialized) {
            OrdersConditions newConditions;
            if (null == this.getParentFragment() && (getActivity() instanceof OrderSearchActivity)) {
                newConditions = (OrdersConditions) ((OrderSearchActivity) getActivity()).buildConditions();
            } else {
                OrdersFragment parentFragment = (OrdersFragment) this.getParentFragment();
                newConditions = parentFragment.getConditions();
            }
            // A tab that was off-screen when OrdersFragment pushed new filters catches up here,
            // since notifyConditionsChanged only reaches the current page.
            if(conditionsChanged(conditions,newConditions)){
                applyConditions(newConditions);
            }
            // A pending update from onRefreshEvent reloads even when the conditions match; if both
            // branches run, the second call only schedules a reload because the first set
            // refreshing.
            if(pendingConditionsUpdate && initialized){
                pendingConditionsUpdate = false;
                applyConditions(newConditions);
            }
        }
    }

    /**
     * True if any of the eight fields differ by String.equals; equals is called on the old values,
     * so those must be non-null.
     */
    private boolean conditionsChanged(OrdersConditions old,OrdersConditions updated){
        return (!old.getSearch().equals(updated.getSearch())
                || !old.getSequence().equals(updated.getSequence())
                || !old.getOrderType().equals(updated.getOrderType())
                || !old.getStartTime().equals(updated.getStartTime())
                || !old.getEndTime().equals(updated.getEndTime())
                || !old.getBuildNum().equals(updated.getBuildNum())
                || !old.getFloorId().equals(updated.getFloorId())
                ||!old.getOfficeId().equals(updated.getOfficeId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes a pending update on resume whether or not this tab is the one shown.
        if(pendingConditionsUpdate && initialized){
            OrdersConditions newConditions;
            if (null == this.getParentFragment() && (getActivity() instanceof OrderSearchActivity)) {
                newConditions = (OrdersConditions) ((OrderSearchActivity) getActivity()).buildConditions();
            } else {
                OrdersFragment parentFragment = (OrdersFragment) this.getParentFragment();
                newConditions = parentFragment.getConditions();
            }
            // Cleared so the next resume or visibility change does not reload again.
            pendingConditionsUpdate = false;
            applyConditions(newConditions);
        }
    }

    /**
     * RecyclerView Item 单击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes orders directly; the detail screen opens with the id under "order_id"
        // only when the network is up and the id is non-empty, otherwise a short toast reports no
        // network.
        String orderId = orders.get(position).getOrderId();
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

    @Override
    protected void onRefreshEvent() {
        pendingConditionsUpdate = true;
    }


    /**
     * Subclasses return their fixed status code, or "" for no status filter; read once in
     * initViews.
     */
    protected abstract String getOrderStatus();
}
