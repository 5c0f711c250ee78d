/*
 * Backs the nurse-picking search screen. A typed search or a tapped history entry is saved to the
 * search history, and the first page of nurses free in the passed service time is loaded. The
 * presenter's replies come back to onNurseSelectLoaded, which either replaces the list or appends
 * a page. Swipe-to-refresh and the adapter's load-more share one request, the page counter and the
 * reloading flag, and each of the two is turned off while the other is in flight. Tapping a nurse
 * who is not already chosen returns that nurse to the caller and closes the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evsavex.healthcare.utils.SearchHistoryCache;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.HistoryButtonLayout;
import com.evsavex.healthcare.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 护工选择的搜索界面
 */
public class NurseSelectSearchActivity extends LoadingBaseActivity<NurseSelectPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, NurseSelectContract.NurseSelectCallback,
        HistoryButtonLayout.ItemClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.home_navigation)
    RelativeLayout homeNavigation;
    @BindView(R.id.nohistory_hint)
    TextView nohistoryHint;
    @BindView(R.id.search_history)
    HistoryButtonLayout searchHistoryLayout;
    @BindView(R.id.search_default_layout)
    LinearLayout searchDefaultLayout;
    @BindView(R.id.nurse_list)
    RecyclerView nurseList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Sent as the search key with every request; a blank box trims to an empty string, which is
     * searched but not saved to history.
     */
    String keyword;

    List<String> history;
    /**
     * Replaced with a fresh page-1 request by loadData; loadNextPage changes this same object in
     * place to ask for the next page.
     */
    NurseSelectRequest request;
    /**
     * Last page the server confirmed, taken from each successful reply; loadNextPage asks for page
     * + 1.
     */
    int page;
    int pageSize = 20;
    NurseSelectAdapter adapter;

    /**
     * True while a first-page load is pending. It decides whether a reply replaces the list or
     * appends to it, and whether a failure ends the swipe spinner or the load-more footer.
     */
    private boolean reloading;
    private int totalCount;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    List<NurseSelectInfo> nurses =  new ArrayList<>();
    ServiceTime serviceTime;
    /**
     * Worker ids of nurses already chosen, replaced in initViews with the list the caller passed;
     * onItemClick reads its first two entries.
     */
    List<String> selectedNurses = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurse_search;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        // The caller must supply this, because every request formats its start and end times.
        serviceTime = getIntent().getParcelableExtra("service_time");
        selectedNurses = getIntent().getStringArrayListExtra("nurse_have_selected");


        //输入时按键回车的监听
        searchview.setOnEditorActionListener(this);
        // Read under the same key that performSearch writes to. It is loaded only here, so
        // searches made on this screen do not show up as buttons until the screen is opened again.
        history = SearchHistoryCache.getInstance(this).getHistory("search_history_nurse_select");
        if (history == null || history.size() == 0) {
            nohistoryHint.setVisibility(View.VISIBLE);
            searchHistoryLayout.setVisibility(View.GONE);
        } else {
            searchHistoryLayout.addButtons(history, this, 13, 16, 4, 16,
                    4, 0, 0, 24, 15);
            searchHistoryLayout.setMarkClickListener(this);
            nohistoryHint.setVisibility(View.GONE);
            searchHistoryLayout.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        nurseList.setLayoutManager(manager);
        adapter = new NurseSelectAdapter(nurses, this, selectedNurses);
        adapter.setOnLoadMoreListener(this, nurseList);
        adapter.setOnItemClickListener(this);
        nurseList.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
    }

    /**
     * 退出动画处理
     */
    @Override
    public void finish() {
        super.finish();
        // Swaps the default closing transition for a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }


    /**
     * 软键盘的搜索键触发搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Utils.hideSoftInputFromWindow(this);
            keyword = v.getText().toString().trim();
            performSearch();
        }
        // Returning false leaves the key event unconsumed after the search has started.
        return false;
    }


    private void performSearch() {
        if (!TextUtils.isEmpty(keyword)) {
            SearchHistoryCache.getInstance(NurseSelectSearchActivity.this).
                    saveHistory("search_history_nurse_select", keyword);
        }
        // Only the first search swaps the history panel for the result list; later searches find
        // it already hidden.
        if (searchDefaultLayout.getVisibility() == View.VISIBLE) {
            searchDefaultLayout.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    @Override
    public void onHistoryClick(int position) {
        // The position indexes the list read in initViews, which is the list the buttons were
        // built from.
        if (!Utils.isListEmpty(history)) {
            keyword = history.get(position);
            searchview.setText(keyword);
            searchview.setSelection(searchview.getText().length());
            performSearch();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        refresh.setRefreshing(false);
        // A failed load ends like a reply: swipe refresh comes back, and a failed next page ends
        // its spinner so the last row may ask again.
        refresh.setEnabled(true);
        // A failed first page only clears the flag; a failed next page tells the adapter, so the
        // footer offers to retry.
        if (reloading) {
            reloading = false;
        } else {
            adapter.loadMoreFail();
        }
        showError(code, msg);
    }

    @Override
    public void loadData() {
        // onRefresh sets the flag before calling in because the swipe gesture already shows its
        // spinner; only a search or a history tap turns the spinner on here.
        if (!reloading) {
            reloading = true;
            refresh.setRefreshing(true);
        }
        // A new search always starts from page 1 with a new request object, so pages of an earlier
        // keyword are not carried on.
        request = new NurseSelectRequest();
        page = 1;
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setSearchKey(keyword);
        request.setStartTime(DateUtils.formatServerTime(serviceTime.getStart()));
        request.setEndTime(DateUtils.formatServerTime(serviceTime.getEnd()));


        presenter.loadNurseSelect(request);
    }


    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    @Override
    public void onRefresh() {
        reloading = true;
        // Load-more stays off until the first page arrives, so a next-page call cannot run beside
        // the refresh.
        adapter.setEnableLoadMore(false);
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off until this page's reply or failure turns it back on.
        refresh.setEnabled(false);
        loadNextPage();
    }

    private void loadNextPage() {
        request.setPageSize(pageSize);
        // With page 2 confirmed this asks for page 3; page itself changes only when the reply
        // arrives.
        request.setPage(page + 1);
        request.setSearchKey(keyword);
        request.setStartTime(DateUtils.formatServerTime(serviceTime.getStart()));
        request.setEndTime(DateUtils.formatServerTime(serviceTime.getEnd()));
        presenter.loadNurseSelect(request);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both checks index the caller's list directly, so it is expected to hold at least two
        // ids.
        if (selectedNurses.get(0).equals(nurses.get(position).getWorkerId())
                || selectedNurses.get(1).equals(nurses.get(position).getWorkerId())) {
            ToastFactory.showShortToast(NurseSelectSearchActivity.this, "当前护工不可选择");
        } else {
            Intent intent = new Intent();
            intent.putExtra("select_nurse", nurses.get(position));
            // The nurse travels back under "select_nurse" with NURSE_SELECT_FINISH as the result
            // code.
            this.setResult(Constants.NURSE_SELECT_FINISH, intent);
            finish();
        }
    }

    @Override
    public void onNurseSelectLoaded(BaseResultBean<NurseSelectResult> resultBean) {
        // A next page asked for before the latest search is dropped.
        if (resultBean.getErrorCode() == ErrorCodes.SUCCESS && resultBean.getData().getPageInfo().getPage() != request.getPage()) {
            adapter.loadMoreComplete();
            return;
        }
        if (reloading) {
            refresh.setRefreshing(false);
        }
        refresh.setEnabled(true);
        if (resultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            List<NurseSelectInfo> current = resultBean.getData().getList();
            totalCount = resultBean.getData().getPageInfo().getTotal();
            page = resultBean.getData().getPageInfo().getPage();
            // A first-page reply replaces the list and turns load-more back on after onRefresh
            // turned it off; a next-page reply appends and ends the footer spinner.
            if (reloading) {
                nurses.clear();
                reloading = false;
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
            }
            nurses.addAll(current);

            // With total 45 and size 20, page 2 gives 45 < 40, false, so more is allowed; page 3
            // gives 45 < 60, so load-more stops.
            if (totalCount < page * pageSize) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
            // The layout shows only when the list is empty after this reply.
            adapter.setEmptyView(R.layout.layout_nurse_empty);
            adapter.notifyDataSetChanged();
        } else {
            onFailure(resultBean.getErrorCode(), resultBean.getErrorMsg());
        }
    }
}
