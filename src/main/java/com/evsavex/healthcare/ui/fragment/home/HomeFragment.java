/*
 * Hosts the two order tabs in a ViewPager and holds the search keyword, sort choice and filter
 * values they load with. Sort, filter and search changes call dispatchConditions, which pushes the
 * values only to the tab currently shown; the other tab pulls them through buildConditions when it
 * becomes visible and reloads if they differ from its own copy. Both paths fill one shared
 * conditions object, so receivers copy its fields rather than keep it. The sort and filter popups
 * share frameLayout, shown while one is open and hidden on dismiss.
 */
package com.evsavex.healthcare.ui.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.HomeFragmentAdapter;
import com.evsavex.healthcare.bean.HomeConditions;
import com.evsavex.healthcare.ui.activity.OrderSearchActivity;
import com.evsavex.healthcare.ui.fragment.BaseFragment;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.OrderStatusFilterWindow;
import com.evsavex.healthcare.view.SearchView;
import com.evsavex.healthcare.view.SortPopupWindow;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements PopupWindow.OnDismissListener,
        TextView.OnEditorActionListener {

    @BindView(R.id.home_sort_img)
    ImageView homeSortImg;
    @BindView(R.id.orders_tab)
    TabLayout ordersTab;
    @BindView(R.id.home_navigation)
    RelativeLayout homeNavigation;
    @BindView(R.id.sort_layout)
    RelativeLayout sortLayout;
    @BindView(R.id.frame)
    LinearLayout frameLayout;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.filter_img)
    ImageView homeFilterImg;
    @BindView(R.id.home_searchview)
    SearchView homeSearchview;
    @BindView(R.id.orders_pager)
    ViewPager ordersPager;

    /**
     * Tab fragments in pager order: position 0 is NeedChargeFragment, position 1
     * NeedRenewFragment.
     */
    ArrayList<Fragment> fragments = new ArrayList<>(3);
    FragmentManager childFragmentManager;
    HomeFragmentAdapter pagerAdapter;
    String searchKeyword = "";
    /**
     * Kept in step with sortIndex by the sort popup callback; dispatchConditions reads the array
     * by sortIndex and buildConditions reads sortParam, so both yield the same value. It starts at
     * entry 0, matching sortIndex's default of 0.
     */
    String sortParam = Constants.SORT_HOME_JSON_ARR[0];
    int sortIndex;
    DataUtils dataUtils;
    OrderStatusFilterWindow filterPopup;
    /**
     * One instance reused by dispatchConditions and buildConditions and returned to callers; each
     * call overwrites its fields.
     */
    private HomeConditions conditions = new HomeConditions();
    /**
     * The filters start as empty strings; tabs call equals on the values they copy from here,
     * which needs them non-null.
     */
    String dayLeft = "";
    String buildingId = "";
    String officeId = "";
    String floorId = "";
    String orderStatus = "";
    /**
     * Only stored to be passed back into the next filter popup; it is not part of the conditions
     * sent to tabs.
     */
    String extraFilter = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        dataUtils = new DataUtils();
        homeSearchview.setOnEditorActionListener(this);
        homeSearchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the box dispatches at once; typed text is searched only on the
                // keyboard's search action in onEditorAction.
                if (TextUtils.isEmpty(homeSearchview.getText().toString().trim())) {
                    searchKeyword = "";
                    dispatchConditions();
                }
            }
        });
        setupPager();
    }

    private void setupPager() {
        NeedChargeFragment needChargeFragment = new NeedChargeFragment();
        NeedRenewFragment needRenewFragment = new NeedRenewFragment();
        fragments.add(needChargeFragment);
        fragments.add(needRenewFragment);
        childFragmentManager = getChildFragmentManager();
        pagerAdapter = new HomeFragmentAdapter(childFragmentManager, fragments);
        ordersPager.setAdapter(pagerAdapter);
        // setupWithViewPager runs after setAdapter so the tabs are built from the pager's items.
        ordersTab.setupWithViewPager(ordersPager);
        ordersPager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showSortPopup() {
        // The current sortIndex is passed in; the callback stores the chosen index, updates
        // sortParam and reloads the shown tab.
        SortPopupWindow sortPopupWindow = new SortPopupWindow(getActivity(), sortIndex,
                index -> {
                    sortIndex = index;
                    sortParam = Constants.SORT_HOME_JSON_ARR[sortIndex];
                    dispatchConditions();
                });
        sortPopupWindow.setOnDismissListener(this);
        sortPopupWindow.showAsDropDown(homeNavigation);
        frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss() {
        homeSortImg.setBackgroundResource(R.drawable.icon_sort_normal);
        // Also restores the sort icon that onViewClicked switched to its clicked state.
        frameLayout.setVisibility(View.GONE);
    }

    public void dispatchConditions() {
        Fragment fragment = getCurrentFragment();
        conditions.setSequence(Constants.SORT_HOME_JSON_ARR[sortIndex]);
        conditions.setSearch(searchKeyword);

        conditions.setOrderStatus(dataUtils.getOrderStatusId(orderStatus));
        conditions.setBuildingId(buildingId);
        conditions.setFloorId(floorId);
        conditions.setOfficeId(officeId);
        conditions.setDayLeft(dayLeft);

        // A null or other current fragment receives nothing; both tab classes use the same
        // applyConditions from BaseHomeOrderFragment.
        if (fragment != null) {
            if (fragment instanceof NeedChargeFragment) {
                ((NeedChargeFragment) fragment).applyConditions(conditions);
            } else if (fragment instanceof NeedRenewFragment) {
                ((NeedRenewFragment) fragment).applyConditions(conditions);
            }
        }
    }

    public Fragment getCurrentFragment() {
        return (Fragment) pagerAdapter.instantiateItem(ordersPager, ordersPager.getCurrentItem());
    }

    /**
     * Unlike dispatchConditions this only fills and returns conditions without reloading; tabs
     * call it from initViews, setUserVisibleHint and onResume.
     */
    public HomeConditions buildConditions() {
        conditions.setSearch(searchKeyword);
        conditions.setSequence(sortParam);
        conditions.setOrderStatus(dataUtils.getOrderStatusId(orderStatus));
        conditions.setBuildingId(buildingId);
        conditions.setFloorId(floorId);
        conditions.setOfficeId(officeId);
        conditions.setDayLeft(dayLeft);
        return conditions;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                Utils.hideSoftInputFromWindow(getActivity());
                // The trimmed text becomes the keyword; returning false leaves the action
                // unconsumed.
                searchKeyword = textView.getText().toString().trim();
                dispatchConditions();
                break;
            default:
        }
        return false;
    }

    @OnClick({R.id.sort_layout, R.id.filter_layout, R.id.home_searchview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort_layout:
                showSortPopup();
                homeSortImg.setBackgroundResource(R.drawable.icon_sort_clicked);
                break;
            case R.id.filter_layout:
                showFilterPopup();
                homeFilterImg.setBackgroundResource(R.drawable.icon_filter_clicked);
                break;
            case R.id.home_searchview:
                // Tapping the search view opens OrderSearchActivity in SEARCH_HOME mode with a
                // fade transition.
                OrderSearchActivity.start(getActivity(), Constants.SEARCH_HOME);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    private void showFilterPopup() {

        // A new window each time, prefilled with the current filter values.
        filterPopup = new OrderStatusFilterWindow(getActivity(), orderStatus, buildingId, floorId, officeId, dayLeft, extraFilter);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                homeFilterImg.setBackgroundResource(R.drawable.icon_filter_normal);
                frameLayout.setVisibility(View.GONE);
            }
        });
        filterPopup.setConfirmListener(new OrderStatusFilterWindow.OnConfirmListener() {
            @Override
            public void onConfirm(String orderStatus, String buildingId, String floorId, String officeId, String dayLeft, String extraFilter) {
                // Confirm stores all six values and reloads the shown tab; only this callback
                // writes them, so dismissing without confirming leaves them unchanged.
                HomeFragment.this.orderStatus = orderStatus;
                HomeFragment.this.buildingId = buildingId;
                HomeFragment.this.floorId = floorId;
                HomeFragment.this.officeId  = officeId;
                HomeFragment.this.dayLeft = dayLeft;
                HomeFragment.this.extraFilter = extraFilter;

                dispatchConditions();
            }
        });
        filterPopup.showAsDropDown(homeNavigation);
        frameLayout.setVisibility(View.VISIBLE);
    }
}
