/*
 * Lists the orders related to one order and opens the detail screen of the one tapped. initViews
 * reads the order id from the "order_detail" extra. loadData sends it in a RelationRequest through
 * the presenter with the loading indicator shown, and the presenter answers through
 * onRelationLoaded or onFailure, both of which hide the indicator. loadData depends on orderId
 * having been set by initViews.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.RelationAdapter;
import com.evsavex.healthcare.bean.request.RelationRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.bean.result.RelationResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.RelationContract;
import com.evsavex.healthcare.presenter2.RelationPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RelationActivity extends LoadingBaseActivity<RelationPresenter> implements RelationContract.RelationCallback {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.relation_list)
    RecyclerView relationList;
    /**
     * Null until initViews reads it from the intent; loadData sends whatever value it holds.
     */
    String orderId;
    /**
     * Inflated once without a parent and given to each new adapter to show when the list is empty.
     */
    View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(RelationActivity.this);
                RelationActivity.this.finish();
            }
        });

        // The list's own size does not depend on its contents, so RecyclerView can skip resizing
        // itself when items change.
        relationList.setHasFixedSize(true);
        relationList.setLayoutManager(new LinearLayoutManager(this));
        // The intent must carry an OrderDetailResult under "order_detail"; without it
        // getParcelableExtra returns null and this line throws.
        orderId = getIntent().<OrderDetailResult>getParcelableExtra("order_detail").getOrderId();
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_order, null);
    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    @Override
    public void loadData() {
        RelationRequest relationRequest = new RelationRequest();
        relationRequest.setOrderId(orderId);
        // The indicator stays up until onRelationLoaded or onFailure hides it.
        showLoading();
        presenter.loadRelation(relationRequest);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Failures only hide the indicator; no message is shown and the list keeps its previous
        // adapter, if any.
        hideLoading();
    }

    @Override
    public void onRelationLoaded(final BaseResultBean<RelationResult> bean) {
        hideLoading();
        // Only ErrorCodes.SUCCESS fills the list; any other code is routed to onFailure with the
        // server's message.
        if (bean.getErrorCode() == ErrorCodes.SUCCESS) {
            // Each successful load builds a new adapter, replacing whatever the list showed
            // before.
            RelationAdapter adapter = new RelationAdapter(bean.getData().getList());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Position i is looked up in the same result list the adapter was built from,
                    // so row i opens that row's order, tagged with SOURCE_RELATION.
                    OrderDetailActivity.start(RelationActivity.this, bean.getData().getList().get(i).getOrderId(), Constants.SOURCE_RELATION);
                }
            });
            adapter.setEmptyView(emptyView);
            relationList.setAdapter(adapter);
        } else {
            onFailure(bean.getErrorCode(), bean.getErrorMsg());
        }
    }
}
