/*
 * Searches nurses by keyword and pages through the results the same way as the main nurse list.
 * loadData asks the presenter for page 1, loadNextPage asks for the next one, and
 * onNurseListLoaded or onFailure write each reply into the nurses list shared with the adapter.
 * The screen opens on saved search history. The first search, from the keyboard or a history
 * button, hides that panel, shows the result list and saves the keyword. Unlike the main list, a
 * successful reply whose page differs from the current request's page is set aside.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Context;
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
import com.evsavex.healthcare.adapter.NurseListAdapter;
import com.evsavex.healthcare.bean.request.NurseListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseListResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.NurseListContract;
import com.evsavex.healthcare.presenter2.NurseListPresenter;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.SearchHistoryCache;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.HistoryButtonLayout;
import com.evsavex.healthcare.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NurseListSearchActivity extends LoadingBaseActivity<NurseListPresenter> implements SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, NurseListContract.NurseListCallback, HistoryButtonLayout.ItemClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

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

    NurseListRequest request;
    /**
     * Holds the latest search text. Both loadData and loadNextPage send it as the search key, so
     * paging continues the current search.
     */
    String keyword;
    int page;
    int pageSize = 20;
    List<NurseListResult.Nurse> nurses = new ArrayList<>();
    NurseListAdapter adapter;
    List<String> historyList;
    boolean refreshing;
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurse_search;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        searchview.setOnEditorActionListener(this);

        // History is read once here, under the same key that search() saves to. A null or empty
        // list shows the hint instead of buttons.
        historyList = SearchHistoryCache.getInstance(this).getHistory("search_history_nurse");
        if (historyList == null || historyList.size() == 0) {
            nohistoryHint.setVisibility(View.VISIBLE);
            searchHistoryLayout.setVisibility(View.GONE);
        } else {

            searchHistoryLayout.addButtons(historyList,
                    this,
                    13,
                    16, 4, 16, 4,
                    0, 0,
                    24, 15);
            // A tap on a history button arrives in onHistoryClick, whose position is read as an
            // index into historyList.
            searchHistoryLayout.setMarkClickListener(this);

            nohistoryHint.setVisibility(View.GONE);
            searchHistoryLayout.setVisibility(View.VISIBLE);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        nurseList.setLayoutManager(linearLayoutManager);
        adapter = new NurseListAdapter(nurses, this);
        adapter.setOnLoadMoreListener(this, nurseList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String phoneNumber = nurses.get(position).getPhone();
                if (!TextUtils.isEmpty(phoneNumber))
                    callPhone(phoneNumber);
                return false;
            }
        });
        nurseList.setAdapter(adapter);


        refresh.setOnRefreshListener(this);
    }

    @Override
    public void finish() {
        // Every exit, including the back row, fades out to match the fade used when the main list
        // opens this screen.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Utils.hideSoftInputFromWindow(this);
            // search() runs even when the trimmed text is empty; only the history save is skipped
            // then.
            keyword = v.getText().toString().trim();
            search();
        }
        return false;
    }

    public static void start(Context context, int source) {
        Intent intent = new Intent(context, NurseListSearchActivity.class);
        intent.putExtra("search_source", source);
        context.startActivity(intent);
    }

    private void search() {
        if (!TextUtils.isEmpty(keyword))
            SearchHistoryCache.getInstance(this).saveHistory("search_history_nurse", keyword);

        // swap the history panel for the result list on the first search
        if (searchDefaultLayout.getVisibility() == View.VISIBLE) {
            // Later searches find the panel already gone and go straight to loadData.
            searchDefaultLayout.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
        loadData();
    }


    @Override
    public void onHistoryClick(int position) {
        // The keyword comes from the history list read at start-up. The search box is filled with
        // it and the cursor moved to its end before searching.
        if (!Utils.isListEmpty(historyList)) {
            keyword = historyList.get(position);
            searchview.setText(keyword);
            searchview.setSelection(searchview.getText().length());
            search();
        }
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
    public void onNurseListLoaded(BaseResultBean<NurseListResult> object) {
        // A next page asked for before the latest search is dropped.
        if (object.getErrorCode() == ErrorCodes.SUCCESS && object.getData().getPageInfo().getPage() != request.getPage()) {
            // Example: page 2 is asked for, then a new search resets request to page 1. When the
            // page-2 reply lands, 2 != 1, so only the footer spinner is ended, and the list, page
            // and refreshing flag stay as they are. Failed replies skip this check and reach
            // onFailure.
            adapter.loadMoreComplete();
            return;
        }
        // Only a page-1 load showed the swipe spinner, so only it stops it. Swipe refresh is
        // re-enabled either way.
        if (refreshing)
            refresh.setRefreshing(false);

        refresh.setEnabled(true);
        if (object.getErrorCode() == ErrorCodes.SUCCESS) {
            List<NurseListResult.Nurse> pageNurses = object.getData().getList();
            total = object.getData().getPageInfo().getTotal();
            page = object.getData().getPageInfo().getPage();
            // A page-1 reply replaces the list and reopens load more. A later page ends the footer
            // spinner and appends.
            if (refreshing) {
                nurses.clear();
                refreshing = false;
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
            }
            // With total 45 and pageSize 20, page 2 gives 45 < 40, which is false, so load more
            // stays on; page 3 gives 45 < 60 and turns it off.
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
        // After this, request reports page 1, which is what the stale-page check in
        // onNurseListLoaded compares against. loadNextPage reuses this object, so a search must
        // come before load more.
        request = new NurseListRequest();
        page = 1;
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setSearchKey(keyword);
        presenter.loadNurseList(request);
    }

    private void loadNextPage() {
        request.setPageSize(pageSize);
        request.setPage(page + 1);
        request.setSearchKey(keyword);
        presenter.loadNurseList(request);
    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Load more is closed during a page-1 reload, so a next page cannot be appended to the
        // list about to be replaced.
        adapter.setEnableLoadMore(false);
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays off until this page's reply or failure turns it back on.
        refresh.setEnabled(false);
        loadNextPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, NurseDetailActivity.class);
        intent.putExtra("worker_id", nurses.get(position).getWorkerId());
        startActivity(intent);
    }
}
