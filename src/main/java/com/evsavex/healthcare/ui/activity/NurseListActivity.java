/*
 * Shows a paged, pull-to-refresh list of nurses. loadData asks the presenter for page 1,
 * loadNextPage asks for the following page when the adapter requests more, and onNurseListLoaded
 * or onFailure handle each reply. The nurses list is the adapter's own data, so replies change it
 * in place and then notify. page and total come from each successful reply, and the refreshing
 * flag decides whether a reply replaces or extends the list. Tapping a row opens the nurse's
 * detail, tapping a child view in a row dials the nurse's phone, and tapping the search view opens
 * NurseListSearchActivity.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.NurseListAdapter;
import com.evsavex.healthcare.bean.request.NurseListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseListResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.NurseListContract;
import com.evsavex.healthcare.presenter2.NurseListPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NurseListActivity extends LoadingBaseActivity<NurseListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener,
        NurseListContract.NurseListCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.home_searchview)
    SearchView homeSearchview;
    @BindView(R.id.nurse_list)
    RecyclerView nurseList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    NurseListRequest request;
    /**
     * Holds the page number of the latest successful reply, not of the request in flight. loadData
     * resets it to 1, and loadNextPage asks for one past it.
     */
    int page;
    int pageSize = 20;
    /**
     * This is the same list object the adapter is built with, so positions in the item and child
     * click callbacks index straight into it.
     */
    List<NurseListResult.Nurse> nurses = new ArrayList<>();
    NurseListAdapter adapter;
    Unbinder unbinder;
    /**
     * True from loadData until its reply or a failure arrives. While it is false, replies and
     * failures are handled as next-page loads.
     */
    private boolean refreshing;
    private int total;
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurses;
    }

    @Override
    void initViews() {
        unbinder = ButterKnife.bind(this);
        refresh.setOnRefreshListener(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        nurseList.setLayoutManager(linearLayoutManager);
        adapter = new NurseListAdapter(nurses, this);
        // The adapter calls onLoadMoreRequested at the end of the list for as long as load more
        // stays enabled.
        adapter.setOnLoadMoreListener(this, nurseList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter and indexes nurses directly. A row with an empty
                // phone number makes the tap do nothing.
                String phoneNumber = nurses.get(position).getPhone();
                if (!TextUtils.isEmpty(phoneNumber))
                    callPhone(phoneNumber);
                return false;
            }
        });
        nurseList.setAdapter(adapter);
        homeSearchview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NurseListSearchActivity.start(NurseListActivity.this, Constants.SEARCH_NURSE);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(NurseListActivity.this);
                finish();
            }
        });
    }

    @Override
    public void onFailure(int code, String msg) {
        refresh.setRefreshing(false);
        // A failed load ends like a reply: swipe refresh comes back, and a failed next page ends
        // its spinner so the last row may ask again.
        refresh.setEnabled(true);
        if (refreshing) {
            refreshing = false;
        } else {
            adapter.loadMoreFail();
        }
        showError(code, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onNurseListLoaded(BaseResultBean<NurseListResult> object) {
        // Only a page-1 load started the swipe spinner, so only that case stops it. Swipe refresh
        // is turned back on either way, after onLoadMoreRequested turned it off.
        if (refreshing)
            refresh.setRefreshing(false);
        refresh.setEnabled(true);
        if (object.getErrorCode() == ErrorCodes.SUCCESS) {
            List<NurseListResult.Nurse> pageNurses = object.getData().getList();
            total = object.getData().getPageInfo().getTotal();
            page = object.getData().getPageInfo().getPage();
            // A page-1 reply replaces the list and reopens load more, which onRefresh closed. A
            // next-page reply ends the footer spinner and appends.
            if (refreshing) {
                nurses.clear();
                refreshing = false;
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
            }
            // After appending, load more is set from total. With total 45 and pageSize 20, page 2
            // gives 45 < 40, which is false, so it stays on; page 3 gives 45 < 60, and it turns
            // off.
            nurses.addAll(pageNurses);
            // no further pages once the loaded pages cover the total
            if (total < page * pageSize)
                adapter.setEnableLoadMore(false);
            else
                adapter.setEnableLoadMore(true);
            adapter.setEmptyView(R.layout.layout_nurse_empty);
            adapter.notifyDataSetChanged();

        } else {
            onFailure(object.getErrorCode(), object.getErrorMsg());
        }
    }

    @Override
    public void loadData() {
        // onRefresh sets refreshing first because the swipe gesture already shows its spinner.
        // Otherwise the spinner is turned on here.
        if (!refreshing) {
            refreshing = true;
            refresh.setRefreshing(true);
        }
        // A fresh request is built each time, and loadNextPage then reuses it. loadData must
        // therefore run before the first next-page request.
        request = new NurseListRequest();
        page = 1;
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setSearchKey(searchKey);
        presenter.loadNurseList(request);
    }

    private void loadNextPage() {
        request.setPageSize(pageSize);
        request.setPage(page + 1);
        request.setSearchKey(searchKey);
        presenter.loadNurseList(request);
    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Load more is closed while page 1 reloads, so a next page cannot be appended to the list
        // that is about to be replaced.
        adapter.setEnableLoadMore(false);
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays off until the next-page reply or failure comes back, so the two
        // kinds of load do not overlap.
        refresh.setEnabled(false);
        loadNextPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, NurseDetailActivity.class);
        intent.putExtra("worker_id", nurses.get(position).getWorkerId());
        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Utils.hideSoftInputFromWindow(this);
            // The trimmed text becomes the search key, and loadData starts again from page 1.
            searchKey = v.getText().toString().trim();
            loadData();
        }
        return false;
    }
}
