/*
 * Base for list fragments that load data through a presenter and switch between a RecyclerView, an
 * empty-list panel and a network-error panel. onCreateView builds the view once, attaches the
 * presenter and starts the first load through showOrderList, which subclasses fill in via
 * loadData, and the retry button calls showOrderList again. Refresh events from the app EventBus
 * trigger onRefreshEvent, and other subscriptions handed in through subscribe are collected so
 * onDetach can clear them along with the view bindings and the presenter. handleStatus maps a
 * result code from a load to the panel that should show, or to a toast.
 */
package com.evsavex.healthcare.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.db.UserInfo;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.net.ErrorCallback;
import com.evsavex.healthcare.net.SubscriptionHolder;
import com.evsavex.healthcare.presenter.BasePresenter;
import com.evsavex.healthcare.ui.fragment.home.BaseHomeOrderFragment;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.ToastFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 处理了这个页面的加载和刷新
 */

public abstract class LoadingBaseFragment<P extends BasePresenter> extends Fragment implements SubscriptionHolder,
        ErrorCallback {
    /**
     * Bound by LoadingBaseFragment_ViewBinding, so every id here must exist in each subclass
     * layout, or binding throws.
     */
    @BindView(R.id.home_orders_list)
    public RecyclerView homeOrdersList;
    @BindView(R.id.no_order_layout)
    LinearLayout noOrderLayout;
    @BindView(R.id.net_error_layout)
    LinearLayout netErrorLayout;
    @BindView(R.id.try_again)
    Button tryAgain;
    @BindView(R.id.no_order_content)
    TextView noOrderTv;
    @BindView(R.id.no_order_img)
    ImageView noOrderImg;
    /**
     * Holds subscriptions passed in through subscribe; it is created lazily and cleared in
     * onDetach.
     */
    private CompositeSubscription busSubscription;
    /**
     * Holds only the LIST_NEED_REFRESH listener added by subscribeRefresh, kept apart from
     * busSubscription.
     */
    private CompositeSubscription refreshSubscription;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Set from outside, as in LoadingBaseFragmentMembersInjector; it may be null, so each use is
     * guarded.
     */
    protected P presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation only, and again after onDetach. Views are bound before initArguments and
        // initViews, and the presenter is attached before showOrderList starts the first load.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            unbinder = ButterKnife.bind(this, rootView);
            initArguments();
            initViews();
            if (presenter != null) {
                presenter.attachView(this);
            }
            showOrderList();
            // Registered only in this first-creation branch, so there is one refresh listener per
            // inflated view; onDetach clears it before a new one is added.
            subscribeRefresh();
        }
        // rootView may still be attached to the container of an earlier view creation, and a View
        // can have only one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Set on every onCreateView, replacing any earlier listener; a tap hides the error panel
        // and loads again.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrderList();
            }
        });
        return rootView;
    }

    /**
     * Resets to the list layout before loadData, so an earlier error or empty panel is hidden
     * while the new load runs; handleStatus later chooses the final panel.
     */
    public void showOrderList() {
        noOrderLayout.setVisibility(View.GONE);
        netErrorLayout.setVisibility(View.GONE);
        homeOrdersList.setVisibility(View.VISIBLE);
        loadData();
    }

    /**
     * 获取布局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化参数
     */
    protected abstract void initArguments();

    /**
     * 订阅刷新事件
     */
    public void subscribeRefresh() {
        // Listens for event 102 with a Boolean payload. Only true calls onRefreshEvent, and a null
        // payload would throw when unboxed.
        Subscription s = EventBus.getInstance().toObservable(RxBusCode.LIST_NEED_REFRESH, Boolean
                .class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean value) {
                        handleRefresh(value);
                    }

                    private void handleRefresh(Boolean refresh) {
                        if (refresh) {
                            onRefreshEvent();
                        }
                    }
                });
        // Created on first use. The composite holds the refresh subscription until onDetach.
        if (refreshSubscription == null) {
            refreshSubscription = new CompositeSubscription();
        }
        refreshSubscription.add(s);
    }

    /**
     * SubscriptionHolder hook: the composite is made on the first call, and each added
     * subscription lives until onDetach clears it.
     */
    @Override
    public void subscribe(Subscription subscription) {
        if (busSubscription == null) {
            busSubscription = new CompositeSubscription();
        }
        busSubscription.add(subscription);
    }

    protected abstract void loadData();

    /**
     * 刷新界面
     */
    protected abstract void onRefreshEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Unbinds views and drops the view they were bound to, then clears each composite only
        // when it has subscriptions, so both take new ones after the fragment is added again, then
        // detaches the presenter.
        super.onDetach();
        if (unbinder != null)
            unbinder.unbind();
        rootView = null;
        if (busSubscription != null && busSubscription.hasSubscriptions()) {
            busSubscription.clear();
        }
        if (refreshSubscription != null && refreshSubscription.hasSubscriptions()) {
            refreshSubscription.clear();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Returns the stored user only while logged in, otherwise null, so callers must check the
     * result.
     */
    public UserInfo getAppSession() {
        if (UserDaoProvider.getUserDao().isLoggedIn())
            return UserDaoProvider.getUserDao().getUser();
        return null;
    }

    /**
     * 按状态码切换列表、空页面和网络错误页面，或提示错误
     */
    public void handleStatus(int result, String errorMessage) {
        // Example: NO_DATA in a BaseHomeOrderFragment shows the empty panel with its image and the
        // text without the add hint, while any other subclass gets the two-line text.
        // COMMON_HTTP_ERROR and unknown codes only show a toast and leave the panels as they are.
        switch (result) {
            case ErrorCodes.COMMON_HTTP_ERROR:
                ToastFactory.showShortToast(getActivity(), "服务器错误");
                break;
            case ErrorCodes.NET_BREAK_OFF:
                netErrorLayout.setVisibility(View.VISIBLE);
                noOrderLayout.setVisibility(View.GONE);
                homeOrdersList.setVisibility(View.GONE);
                break;
            case ErrorCodes.NO_DATA:
                netErrorLayout.setVisibility(View.GONE);
                noOrderLayout.setVisibility(View.VISIBLE);
                homeOrdersList.setVisibility(View.GONE);
                noOrderImg.setVisibility(View.VISIBLE);
                if (this instanceof BaseHomeOrderFragment) {
                    noOrderTv.setText("亲暂时没有订单哦！");
                } else {
                    noOrderTv.setText("亲暂时没有订单哦！\n点击⊕添加");
                }
                break;
            case ErrorCodes.HAVE_DATA:
                netErrorLayout.setVisibility(View.GONE);
                noOrderLayout.setVisibility(View.GONE);
                homeOrdersList.setVisibility(View.VISIBLE);

                break;
            case ErrorCodes.NO_SEARCH_DATA:
                netErrorLayout.setVisibility(View.GONE);
                noOrderLayout.setVisibility(View.VISIBLE);
                // Unlike NO_DATA, the list stays visible together with the empty panel, and the
                // image is hidden.
                homeOrdersList.setVisibility(View.VISIBLE);
                noOrderImg.setVisibility(View.GONE);
                noOrderTv.setText("抱歉，没有找到您搜的内容");
                break;
            // Both session codes show the server's message and post NEED_LOGIN with true for
            // whatever listens on the bus.
            case ErrorCodes.SESSION_OUT_TIME:
                ToastFactory.showShortToast(getActivity(), errorMessage);
                EventBus.getInstance().post(RxBusCode.NEED_LOGIN, true);
                break;
            case ErrorCodes.SESSION_INVALID:
                ToastFactory.showShortToast(getActivity(), errorMessage);
                EventBus.getInstance().post(RxBusCode.NEED_LOGIN, true);
                break;
            default:
                ToastFactory.showShortToast(getActivity(), "未知错误");

        }
    }
}
