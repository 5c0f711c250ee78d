/*
 * Shows a paged, searchable list of nurses free in a service time span and returns the tapped one
 * to the caller. loadData starts again at page 1 for a refresh or a new search, and loadNextPage
 * asks for the next page by reusing the same request object. Both replies arrive in
 * onNurseSelectLoaded, which uses the refreshing flag to choose between replacing and appending
 * the list. Ids passed in as already taken block taps on those nurses. The search view opens a
 * separate search screen, and its pick is forwarded back in the same shape.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.NurseSelectAdapter;
import com.evsavex.healthcare.bean.NurseSelectInfo;
import com.evsavex.healthcare.bean.ServiceTime;
import com.evsavex.healthcare.bean.request.NurseSelectRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseSelectResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.NurseSelectContract;
import com.evsavex.healthcare.presenter2.NurseSelectPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NurseSelectActivity extends LoadingBaseActivity<NurseSelectPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        TextView.OnEditorActionListener,
        NurseSelectContract.NurseSelectCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.home_searchview)
    SearchView homeSearchview;
    @BindView(R.id.nurse_list)
    RecyclerView nurseList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * True while a page-1 load is in flight; the reply and failure handlers read it to tell a
     * reload from a next-page load.
     */
    private boolean refreshing;
    private int totalCount;
    private String searchKey = "";
    Unbinder unbinder;

    /**
     * Reset to 1 by loadData, then set to the page number the server reports.
     */
    int currentPage;
    int pageSize = 20;
    List<NurseSelectInfo> nurseInfos = new ArrayList<>();
    ServiceTime serviceTime;
    /**
     * Replaced by the intent extra; onItemClick reads indexes 0 and 1, so the caller must pass at
     * least two ids.
     */
    List<String> haveSelectedIds = new ArrayList<>();
    /**
     * Created by loadData and changed in place by loadNextPage, so loadData must run before any
     * next page is requested.
     */
    NurseSelectRequest request;
    NurseSelectAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurses_select;
    }

    @Override
    void initViews() {
        unbinder = ButterKnife.bind(this);
        refresh.setOnRefreshListener(this);
        serviceTime = getIntent().getParcelableExtra("service_time");
        haveSelectedIds = getIntent().getStringArrayListExtra("nurse_have_selected");

        LinearLayoutManager ll = new LinearLayoutManager(this);
        nurseList.setLayoutManager(ll);
        // The adapter is given nurseInfos itself, so the reply handler changes that list in place
        // and then notifies the adapter.
        adapter = new NurseSelectAdapter(nurseInfos, this, haveSelectedIds);
        adapter.setOnLoadMoreListener(this, nurseList);
        adapter.setOnItemClickListener(this);
        nurseList.setAdapter(adapter);

        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(NurseSelectActivity.this);
                finish();
            }
        });

        homeSearchview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NurseSelectActivity.this, NurseSelectSearchActivity.class);
                intent.putExtra("service_time", serviceTime);
                intent.putStringArrayListExtra("nurse_have_selected", (ArrayList<String>) haveSelectedIds);
                // The search screen's reply is told apart by result code in onActivityResult, not
                // by this request code.
                startActivityForResult(intent, 1001);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @Override
    public void onFailure(int errorCode, String errMsg) {
        // A failed load ends like a reply: the spinner stops, swipe refresh comes back, and a
        // failed next page ends its spinner so the last row may ask again.
        refresh.setRefreshing(false);
        refresh.setEnabled(true);
        if (refreshing) {
            refreshing = false;
        } else {
            adapter.loadMoreFail();
        }
        showError(errorCode, errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void loadData() {
        // A swipe has already set refreshing and shows its own spinner, so the spinner is started
        // here only for other callers.
        if (!refreshing) {
            refreshing = true;
            refresh.setRefreshing(true);
        }
        request = new NurseSelectRequest();
        currentPage = 1;
        request.setPage(currentPage);
        request.setPageSize(pageSize);
        request.setSearchKey(searchKey);
        request.setStartTime(DateUtils.formatServerTime(serviceTime.getStart()));
        request.setEndTime(DateUtils.formatServerTime(serviceTime.getEnd()));
        presenter.loadNurseSelect(request);
    }

    /**
     * currentPage is not advanced here; it moves only when a reply reports the page it served.
     */
    private void loadNextPage() {
        request.setPageSize(pageSize);
        request.setPage(currentPage + 1);
        request.setSearchKey(searchKey);
        request.setStartTime(DateUtils.formatServerTime(serviceTime.getStart()));
        request.setEndTime(DateUtils.formatServerTime(serviceTime.getEnd()));
        presenter.loadNurseSelect(request);
    }

    @Override
    protected void initInjector() {
        AppComponent.builder()
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Load-more is turned off so a next-page reply cannot mix with the reload; the success
        // path turns it back on.
        adapter.setEnableLoadMore(false);
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe is disabled while a next page loads; both reply paths enable it again.
        refresh.setEnabled(false);
        loadNextPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 这个位置检查当前护士是否可选择
        if (haveSelectedIds.get(0).equals(nurseInfos.get(position).getWorkerId()) ||
                haveSelectedIds.get(1).equals(nurseInfos.get(position).getWorkerId())) {
            String msg = "当前护工不可选择";
            ToastFactory.showShortToast(this, msg);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("select_nurse", nurseInfos.get(position));
        setResult(Constants.NURSE_SELECT_FINISH, intent);
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a load, from page 1 with the trimmed text; returning false
        // leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Utils.hideSoftInputFromWindow(this);
            searchKey = v.getText().toString().trim();
            loadData();
        }
        return false;
    }

    @Override
    public void onNurseSelectLoaded(BaseResultBean<NurseSelectResult> resultBean) {
        // The flag is checked twice: here to stop the spinner, and below to choose between
        // replacing and appending before it is cleared.
        if (refreshing) {
            refresh.setRefreshing(false);
        }
        refresh.setEnabled(true);
        if (resultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            List<NurseSelectInfo> data = resultBean.getData().getList();
            totalCount = resultBean.getData().getPageInfo().getTotal();
            currentPage = resultBean.getData().getPageInfo().getPage();
            if (refreshing) {
                nurseInfos.clear();
                refreshing = false;
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
            }
            nurseInfos.addAll(data);
            // Load-more stays on while pages may remain. With 45 nurses and 20 per page, page 2
            // gives 45 < 40 false, so it stays on; page 3 gives 45 < 60, so it turns off.
            if (totalCount < (currentPage * pageSize)) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
            // Set after the data so an empty result shows the empty layout instead of a blank
            // list.
            adapter.setEmptyView(R.layout.layout_nurse_empty);
            adapter.notifyDataSetChanged();
        } else {
            // A reply with an error code is handled the same way as a failed request.
            onFailure(resultBean.getErrorCode(), resultBean.getErrorMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 from the search screen is passed on with the same extra key and result
        // code, so the caller cannot tell it from a tap here.
        switch (resultCode) {
            case 2:
                // 返回选择了护工的数据
                Intent intent = new Intent();
                intent.putExtra("select_nurse", (Parcelable) data.getParcelableExtra("select_nurse"));
                setResult(Constants.NURSE_SELECT_FINISH, intent);
                finish();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
