/*
 * Hosts the order screen: seven status tabs in a ViewPager, a sort popup, a time and location
 * filter popup, a search entry and an add-order button. The user's choices live in plain fields;
 * notifyConditionsChanged turns them into the shared OrdersConditions object and pushes it to the
 * tab on screen, while tabs pull the same object through getConditions when created or shown.
 * Popups are built anew on each click and hand their picks back through listeners, which store
 * them and notify.
 */
package com.evsavex.healthcare.ui.fragment.orders;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.OrdersFragmentAdapter;
import com.evsavex.healthcare.bean.OrdersConditions;
import com.evsavex.healthcare.ui.activity.OrderAddPatientActivity;
import com.evsavex.healthcare.ui.activity.OrderSearchActivity;
import com.evsavex.healthcare.ui.fragment.BaseFragment;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.SearchView;
import com.evsavex.healthcare.view.OrderTimeFilterWindow;
import com.evsavex.healthcare.view.AdapterSortPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Desc:总订单界面
 */
public class OrdersFragment extends BaseFragment implements PopupWindow.OnDismissListener {

    @BindView(R.id.home_sort_img)
    ImageView homeSortImg;
    @BindView(R.id.sort_layout)
    RelativeLayout sortLayout;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.orders_tab)
    TabLayout ordersTab;
    @BindView(R.id.home_navigation)
    RelativeLayout homeNavigation;
    @BindView(R.id.home_searchview)
    SearchView homeSearchview;
    @BindView(R.id.orders_pager)
    ViewPager ordersPager;
    @BindView(R.id.filter_img)
    ImageView filterImg;
    @BindView(R.id.order_add)
    FloatingActionButton orderAdd;
    @BindView(R.id.frame)
    LinearLayout frameLayout;

    /**
     * Tab fragments in pager order; index 0 lists all orders.
     */
    ArrayList<Fragment> pages = new ArrayList<>(7);
    OrdersFragmentAdapter pagerAdapter;
    AdapterSortPopupWindow sortPopup;
    OrderTimeFilterWindow filterPopup;

    // sort popup-window selected index
    int selectedSortIndex;
    FragmentManager childFragmentManager;
    /**
     * Sent as the search condition on every build of the conditions.
     */
    String searchKeyword = "";
    // json sort argument
    String sortOrder = Constants.SORT_ORDER_JSON_ARR[0];
    /**
     * Holds the order-type name from the filter popup and is handed to the next popup;
     * orderTypeName holds the value instead.
     */
    String filterType;
    /**
     * Both stay null until a filter is confirmed; null dates become empty strings in
     * notifyConditionsChanged.
     */
    Calendar startDate;
    Calendar endDate;
    // 所属楼栋
    String buildNum = "";
    // 所在楼层
    String floorId = "";
    // 所在科室
    String officeId = "";
    // 订单类型
    String orderTypeName = "";
    /**
     * One instance reused for every build; getConditions returns it itself, so receivers copy its
     * fields rather than keep it.
     */
    private OrdersConditions conditions = new OrdersConditions();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void initViews() {
        setupPages();
        orderAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before the add-patient screen opens; otherwise a short
                // toast.
                if (Utils.isNetworkAvailable()) {
                    Intent intent = new Intent(getActivity(), OrderAddPatientActivity.class);
                    startActivity(intent);
                } else {
                    ToastFactory.showShortToast(getActivity(), "网络不可用");
                }
            }
        });
    }

    private void setupPages() {
        AllOrdersFragment allOrdersFragment = new AllOrdersFragment();
        UnSendFragment unSendFragment = new UnSendFragment();
        UnServiceFragment unServiceFragment = new UnServiceFragment();
        ServicingFragment servicingFragment = new ServicingFragment();
        CompleteFragment completedFragment = new CompleteFragment();
        RefundingFragment refundingFragment = new RefundingFragment();
        CancelFragment cancellingFragment = new CancelFragment();
        // Adding order fixes the tab order; notifyConditionsChanged dispatches by type, not by
        // index.
        pages.add(allOrdersFragment);
        pages.add(unSendFragment);
        pages.add(unServiceFragment);
        pages.add(servicingFragment);
        pages.add(completedFragment);
        pages.add(refundingFragment);
        pages.add(cancellingFragment);
        // BaseOrdersFragment casts getParentFragment to OrdersFragment, which holds when pages are
        // added through this child manager.
        childFragmentManager = getChildFragmentManager();
        pagerAdapter = new OrdersFragmentAdapter(childFragmentManager, pages);
        ordersPager.setAdapter(pagerAdapter);
        ordersTab.setupWithViewPager(ordersPager);
        ordersPager.setCurrentItem(0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.sort_layout, R.id.filter_layout, R.id.home_searchview})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The sort and filter icons switch to their clicked look here and back in the matching
            // dismiss listener.
            case R.id.sort_layout:
                showSortPopup();
                homeSortImg.setBackgroundResource(R.drawable.icon_sort_clicked);
                break;
            case R.id.filter_layout:
                showFilterPopup();
                //加载筛选弹窗
                filterImg.setBackgroundResource(R.drawable.icon_filter_clicked);
                break;
            case R.id.home_searchview:
                // Search opens a separate screen, whose tabs take conditions from
                // OrderSearchActivity rather than from this fragment.
                OrderSearchActivity.start(getActivity(), Constants.SEARCH_ORDER);
                //使用淡入淡出的跳转动画
                getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
        }

    }


    private void showSortPopup() {
        // Each click builds a new popup starting from the saved index; this fragment is its
        // dismiss listener and resets the sort icon.
        sortPopup = new AdapterSortPopupWindow(getActivity(), selectedSortIndex, new AdapterSortPopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex) {
                selectedSortIndex = selectedIndex;
                //user selected sorting way
                sortOrder = Constants.SORT_ORDER_JSON_ARR[selectedSortIndex];
                notifyConditionsChanged();
            }
        });
        sortPopup.setOnDismissListener(this);
        sortPopup.showAsDropDown(homeNavigation);
        // frameLayout is shown while either popup is open and hidden by both dismiss listeners.
        frameLayout.setVisibility(View.VISIBLE);
    }

    private void showFilterPopup() {
        // The current dates, place ids and type are passed in on each opening.
        filterPopup = new OrderTimeFilterWindow(getActivity(), startDate, endDate, buildNum, floorId, officeId, orderTypeName, filterType);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭popup-window时,将筛选的imageview设置成普通状态
                filterImg.setBackgroundResource(R.drawable.icon_filter_normal);
                frameLayout.setVisibility(View.GONE);
            }
        });
        filterPopup.setConfirmListener(new OrderTimeFilterWindow.OnFilterConfirmListener() {
            @Override
            public void onConfirm(Calendar startCalendar, Calendar endCalendar, String buildNum, String floorId,
                                  String officeId, String orderTypeValue, String orderTypeName) {
                // A confirm stores every value as given, then notifies the current tab.
                startDate = startCalendar;
                endDate = endCalendar;
                OrdersFragment.this.buildNum = buildNum;
                OrdersFragment.this.floorId = floorId;
                OrdersFragment.this.officeId = officeId;
                // The value argument goes into orderTypeName, which getOrderTypeId later converts;
                // the name argument goes into filterType.
                OrdersFragment.this.orderTypeName = orderTypeValue;
                filterType = orderTypeName;
                notifyConditionsChanged();
            }
        });
        filterPopup.showAsDropDown(homeNavigation);

        frameLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Overrides from popup-window dismiss callback
     */
    @Override
    public void onDismiss() {
        homeSortImg.setBackgroundResource(R.drawable.icon_sort_normal);
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * A method that pass message to sub tab fragments implying the sorting order or some other thing needed to be
     * distributed in the same time
     */
    public void notifyConditionsChanged() {
        Fragment fragment = currentPage();
        // Sort comes from selectedSortIndex here but from sortOrder in getConditions; the sort
        // listener keeps both in step.
        conditions.setSequence(Constants.SORT_ORDER_JSON_ARR[selectedSortIndex]);
        conditions.setSearch(searchKeyword);
        DataUtils dataUtils = new DataUtils();
        // An empty type name clears the type; otherwise DataUtils maps it to an id.
        if (!TextUtils.isEmpty(orderTypeName)) {
            conditions.setOrderType(dataUtils.getOrderTypeId(orderTypeName));
        } else {
            conditions.setOrderType("");
        }
        // Null dates are sent as empty strings.
        if (endDate != null) {
            conditions.setEndTime(DateUtils.formatDate(endDate.getTime()));
        } else {
            conditions.setEndTime("");
        }
        if (startDate != null) {
            conditions.setStartTime(DateUtils.formatDate(startDate.getTime()));
        } else {
            conditions.setStartTime("");
        }
        conditions.setOfficeId(officeId);
        conditions.setBuildNum(buildNum);
        conditions.setFloorId(floorId);
        // Only the tab on screen is told; the others pick up the change in setUserVisibleHint by
        // comparing against getConditions. Every branch calls the same inherited
        // BaseOrdersFragment method.
        if (fragment != null) {
            if (fragment instanceof AllOrdersFragment) {
                ((AllOrdersFragment) fragment).applyConditions(conditions);
            } else if (fragment instanceof CompleteFragment) {
                ((CompleteFragment) fragment).applyConditions(conditions);
            } else if (fragment instanceof CancelFragment) {
                ((CancelFragment) fragment).applyConditions(conditions);
            } else if (fragment instanceof UnServiceFragment) {
                ((UnServiceFragment) fragment).applyConditions(conditions);
            } else if (fragment instanceof UnSendFragment) {
                ((UnSendFragment) fragment).applyConditions(conditions);
            } else if (fragment instanceof ServicingFragment) {
                ((ServicingFragment) fragment).applyConditions(conditions);
            } else if (fragment instanceof RefundingFragment) {
                ((RefundingFragment) fragment).applyConditions(conditions);
            }
        }
    }

    public Fragment currentPage() {
        // Returns whatever the pager adapter's instantiateItem gives for the current index;
        // notifyConditionsChanged checks it for null and type.
        return (Fragment) pagerAdapter.instantiateItem(ordersPager, ordersPager.getCurrentItem());
    }

    public OrdersConditions getConditions() {
        // Refreshes the shared object from the fields and returns it itself. Unlike
        // notifyConditionsChanged, null dates leave the stored times as they were rather than
        // clearing them.
        conditions.setSearch(searchKeyword);
        conditions.setSequence(sortOrder);
        if (endDate != null) {
            conditions.setEndTime(DateUtils.formatDate(endDate.getTime()));
        }
        if (startDate != null) {
            conditions.setStartTime(DateUtils.formatDate(startDate.getTime()));
        }
        DataUtils dataUtils = new DataUtils();
        if (!TextUtils.isEmpty(orderTypeName)) {
            conditions.setOrderType(dataUtils.getOrderTypeId(orderTypeName));
        } else {
            conditions.setOrderType("");
        }
        conditions.setBuildNum(buildNum);
        conditions.setFloorId(floorId);
        conditions.setOfficeId(officeId);
        return conditions;
    }

}
