/*
 * Lets the user search either home-screen items or orders, chosen by the int passed to start, and
 * shows matching results in tabs. initViews reads that mode, loads the saved search history for
 * it, and shows either the history buttons or a no-history hint. Pressing the keyboard's search
 * action or a history button sets keyword and calls search. search stores a non-empty keyword in
 * the mode's history. On the first search it hides the history view and builds the mode's tabs; on
 * each later search it builds new conditions and passes them to the fragment of the selected tab.
 * The source, keyword, pagerAdapter and conditions fields carry this state between calls.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.evsavex.healthcare.adapter.HomeFragmentAdapter;
import com.evsavex.healthcare.adapter.OrdersFragmentAdapter;
import com.evsavex.healthcare.bean.Conditions;
import com.evsavex.healthcare.bean.HomeConditions;
import com.evsavex.healthcare.bean.OrdersConditions;
import com.evsavex.healthcare.ui.fragment.home.NeedChargeFragment;
import com.evsavex.healthcare.ui.fragment.home.NeedRenewFragment;
import com.evsavex.healthcare.ui.fragment.orders.AllOrdersFragment;
import com.evsavex.healthcare.ui.fragment.orders.CancelFragment;
import com.evsavex.healthcare.ui.fragment.orders.CompleteFragment;
import com.evsavex.healthcare.ui.fragment.orders.RefundingFragment;
import com.evsavex.healthcare.ui.fragment.orders.ServicingFragment;
import com.evsavex.healthcare.ui.fragment.orders.UnSendFragment;
import com.evsavex.healthcare.ui.fragment.orders.UnServiceFragment;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.SearchHistoryCache;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.HistoryButtonLayout;
import com.evsavex.healthcare.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, HistoryButtonLayout.ItemClickListener {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.home_navigation)
    RelativeLayout homeNavigation;
    String keyword;
    @BindView(R.id.nohistory_hint)
    TextView nohistoryHint;
    @BindView(R.id.search_history)
    HistoryButtonLayout searchHistoryLayout;
    /**
     * Search mode from the start intent. It is -1 when the extra is absent, and every value other
     * than Constants.SEARCH_HOME is handled as an order search.
     */
    int source;
    @BindView(R.id.orders_tab)
    TabLayout ordersTab;
    @BindView(R.id.orders_pager)
    ViewPager ordersPager;
    @BindView(R.id.orders_layout)
    LinearLayout ordersLayout;
    @BindView(R.id.search_default_layout)
    LinearLayout searchDefaultLayout;
    List<String> history;
    FragmentManager fragmentManager;
    FragmentPagerAdapter pagerAdapter;
    /**
     * Holds the fragments of whichever tab set was built; seven is the size of the order tab set.
     */
    ArrayList<Fragment> fragments = new ArrayList<>(7);
    /**
     * The last conditions built by dispatchConditions or buildConditions; each call replaces it
     * with a new object.
     */
    Conditions conditions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        source = getIntent().getIntExtra("search_source", -1);
        searchview.setOnEditorActionListener(this);
        // Home and order searches keep their history under separate keys, so each mode shows and
        // saves only its own terms.
        if (source == Constants.SEARCH_HOME) {
            history = SearchHistoryCache.getInstance(this).getHistory("search_history_home");
        } else {
            history = SearchHistoryCache.getInstance(this).getHistory("search_history_order");
        }
        // A null or empty history shows the hint text instead of the button layout. When there are
        // entries, this activity is registered to receive the button clicks through
        // onHistoryClick.
        if (history != null && history.size() != 0) {
            searchHistoryLayout.addButtons(history, this, 13, 16, 4, 16, 4, 0, 0, 24, 15);
            searchHistoryLayout.setMarkClickListener(this);
            nohistoryHint.setVisibility(View.GONE);
            searchHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            nohistoryHint.setVisibility(View.VISIBLE);
            searchHistoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade animations replace the default exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick({R.id.back_layout})
    public void onViewClicked() {
        finish();
    }

    /**
     * Only the keyboard's search action starts a search: it hides the soft keyboard, takes the
     * trimmed text as the keyword and runs search. Returning false in every case leaves the event
     * marked as not handled by this listener.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                Utils.hideSoftInputFromWindow(this);
                keyword = v.getText().toString().trim();
                search();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Entry point for other screens; the source value becomes the search_source extra that
     * initViews reads back.
     */
    public static void start(Context context, int source) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        intent.putExtra("search_source", source);
        context.startActivity(intent);
    }

    private void search() {
        // An empty keyword, including one that onEditorAction trimmed down to nothing, is not
        // saved to history, but the search below still runs with it.
        if (!TextUtils.isEmpty(keyword)) {
            if (source == Constants.SEARCH_HOME) {
                SearchHistoryCache.getInstance(this).saveHistory("search_history_home", keyword);
            } else {
                SearchHistoryCache.getInstance(this).saveHistory("search_history_order", keyword);
            }
        }
        // The first search swaps the history view for the result tabs; later searches refresh the current tab
        if (searchDefaultLayout.getVisibility() == View.VISIBLE) {
            ordersLayout.setVisibility(View.VISIBLE);
            searchDefaultLayout.setVisibility(View.GONE);
            if (source == Constants.SEARCH_HOME) {
                setupHomeTabs();
            } else {
                setupOrderTabs();
            }
        } else {
            // Later searches reach the results only through the currently selected tab; this call
            // gives the new keyword to no other tab.
            dispatchConditions();
        }
    }

    @Override
    public void onHistoryClick(int position) {
        // position comes from the clicked history button and is used as an index into history, so
        // the buttons must stay in the same order as the list.
        if (!Utils.isListEmpty(history)) {
            keyword = history.get(position);
            searchview.setText(keyword);
            // Puts the cursor after the inserted text, so further typing adds to the chosen term.
            searchview.setSelection(searchview.getText().length());
            search();
        }
    }

    private void setupHomeTabs() {
        // Fixed mode spreads the two home tabs across the width, while the order set below uses
        // scrollable mode for its seven tabs.
        ordersTab.setTabMode(TabLayout.MODE_FIXED);
        NeedChargeFragment chargeFragment = new NeedChargeFragment();
        NeedRenewFragment renewFragment = new NeedRenewFragment();
        fragments.add(chargeFragment);
        fragments.add(renewFragment);
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new HomeFragmentAdapter(fragmentManager, fragments);
        ordersPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages and keeps the selected tab
        // and the pager position in step.
        ordersTab.setupWithViewPager(ordersPager);
        ordersPager.setCurrentItem(0);
    }

    private void setupOrderTabs() {
        ordersTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        AllOrdersFragment allOrders = new AllOrdersFragment();
        UnSendFragment unSendFragment = new UnSendFragment();
        UnServiceFragment unServiceOrders = new UnServiceFragment();
        ServicingFragment servicingOrders = new ServicingFragment();
        CompleteFragment completeOrders = new CompleteFragment();
        RefundingFragment refundOrders = new RefundingFragment();
        CancelFragment cancelFragment = new CancelFragment();
        fragments.add(allOrders);
        fragments.add(unSendFragment);
        fragments.add(unServiceOrders);
        fragments.add(servicingOrders);
        fragments.add(completeOrders);
        fragments.add(refundOrders);
        fragments.add(cancelFragment);
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new OrdersFragmentAdapter(fragmentManager, fragments);
        ordersPager.setAdapter(pagerAdapter);
        ordersTab.setupWithViewPager(ordersPager);
        ordersPager.setCurrentItem(0);
    }

    /**
     * Builds fresh conditions for the current mode and hands them to the visible tab's fragment
     * through applyConditions. Both modes always use the first entry of SORT_HOME_JSON_ARR as the sequence, plus
     * the current keyword.
     */
    public void dispatchConditions() {
        Fragment fragment = getCurrentFragment();
        if (source == Constants.SEARCH_HOME) {
            conditions = new HomeConditions();
            ((HomeConditions) conditions).setSequence(Constants.SORT_HOME_JSON_ARR[0]);
            ((HomeConditions) conditions).setSearch(keyword);
            // A null fragment, or one whose type is not listed, is skipped and receives no
            // conditions.
            if (fragment != null) {
                if (fragment instanceof NeedChargeFragment) {
                    ((NeedChargeFragment) fragment).applyConditions((HomeConditions) conditions);
                } else if (fragment instanceof NeedRenewFragment) {
                    ((NeedRenewFragment) fragment).applyConditions((HomeConditions) conditions);
                }
            }
        } else {
            conditions = new OrdersConditions();
            ((OrdersConditions) conditions).setSequence(Constants.SORT_HOME_JSON_ARR[0]);
            ((OrdersConditions) conditions).setSearch(keyword);
            // Tests the fragment against each of the seven order fragment types in turn, and each
            // branch casts to that exact type before calling applyConditions.
            if (fragment != null) {
                if (fragment instanceof AllOrdersFragment) {
                    ((AllOrdersFragment) fragment).applyConditions((OrdersConditions) conditions);
                } else if (fragment instanceof CompleteFragment) {
                    ((CompleteFragment) fragment).applyConditions((OrdersConditions) conditions);
                } else if (fragment instanceof CancelFragment) {
                    ((CancelFragment) fragment).applyConditions((OrdersConditions) conditions);
                } else if (fragment instanceof UnServiceFragment) {
                    ((UnServiceFragment) fragment).applyConditions((OrdersConditions) conditions);
                } else if (fragment instanceof UnSendFragment) {
                    ((UnSendFragment) fragment).applyConditions((OrdersConditions) conditions);
                } else if (fragment instanceof ServicingFragment) {
                    ((ServicingFragment) fragment).applyConditions((OrdersConditions) conditions);
                } else if (fragment instanceof RefundingFragment) {
                    ((RefundingFragment) fragment).applyConditions((OrdersConditions) conditions);
                }
            }
        }
    }

    public Fragment getCurrentFragment() {
        // instantiateItem returns the fragment for the pager's current position and reuses the one
        // already attached when there is one. pagerAdapter is set only after the first search
        // builds the tabs, so this must not run before then.
        return (Fragment) pagerAdapter.instantiateItem(ordersPager, ordersPager.getCurrentItem());
    }

    /**
     * Builds the same conditions as dispatchConditions and returns them instead of pushing them
     * to a fragment. It also overwrites the conditions field.
     */
    public Conditions buildConditions() {

        // Uses the same mode test as dispatchConditions, so a caller gets HomeConditions for home
        // searches and OrdersConditions otherwise, and must cast to the type for its mode.
        if (source == Constants.SEARCH_HOME) {
            conditions = new HomeConditions();
            ((HomeConditions) conditions).setSequence(Constants.SORT_HOME_JSON_ARR[0]);
            ((HomeConditions) conditions).setSearch(keyword);
        } else {
            conditions = new OrdersConditions();
            ((OrdersConditions) conditions).setSequence(Constants.SORT_HOME_JSON_ARR[0]);
            ((OrdersConditions) conditions).setSearch(keyword);
        }

        // Returns the same object that is stored in the conditions field, so a change made through
        // either reference shows in both.
        return conditions;
    }
}
