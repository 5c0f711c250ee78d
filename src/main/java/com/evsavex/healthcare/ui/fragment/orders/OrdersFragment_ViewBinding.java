/*
 * Connects OrdersFragment's fields to views in its layout and routes clicks on the sort area,
 * filter area and search view to onViewClicked; unbind undoes both. Views are looked up by id and
 * cast to the field's type, and the quoted field and method names appear in the error raised when
 * a required view is absent. The three clickable views are also kept in private fields, used only
 * so unbind can detach their listeners.
 */
package com.evsavex.healthcare.ui.fragment.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.SearchView;

public class OrdersFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as released.
     */
    private OrdersFragment target;

    /**
     * Click targets held so unbind can remove their listeners after the fragment's fields are
     * nulled.
     */
    private View sortLayoutView;
    private View filterLayoutView;
    private View searchViewView;

    /**
     * 构造器
     *
     * @param target 目标对象
     * @param source 源对象
     */
    @UiThread
    public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
        this.target = target;

        target.homeSortImg = Utils.findRequiredViewAsType(source, R.id.home_sort_img, "field 'homeSortImg'", ImageView.class);
        // Fetched untyped first because the view serves both as the listener target and, cast, as
        // the fragment field.
        View sortLayout = Utils.findRequiredView(source, R.id.sort_layout, "field 'sortLayout' and method 'onViewClicked'");
        target.sortLayout = Utils.castView(sortLayout, R.id.sort_layout, "field 'sortLayout'", RelativeLayout.class);
        sortLayoutView = sortLayout;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling
        // onViewClicked, which switches on the view id.
        sortLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View filterLayout = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout' and method 'onViewClicked'");
        target.filterLayout = Utils.castView(filterLayout, R.id.filter_layout, "field 'filterLayout'", RelativeLayout.class);
        filterLayoutView = filterLayout;
        filterLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and cast in one step.
        target.ordersTab = Utils.findRequiredViewAsType(source, R.id.orders_tab, "field 'ordersTab'", TabLayout.class);
        target.homeNavigation = Utils.findRequiredViewAsType(source, R.id.home_navigation, "field 'homeNavigation'", RelativeLayout.class);
        View searchView = Utils.findRequiredView(source, R.id.home_searchview, "field 'homeSearchview' and method 'onViewClicked'");
        target.homeSearchview = Utils.castView(searchView,R.id.home_searchview, "field 'homeSearchview'", SearchView.class);
        searchViewView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ordersPager = Utils.findRequiredViewAsType(source, R.id.orders_pager, "field 'ordersPager'", ViewPager.class);
        target.filterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'filterImg'", ImageView.class);
        target.orderAdd = Utils.findRequiredViewAsType(source, R.id.order_add, "field 'orderAdd'", FloatingActionButton.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersFragment target = this.target;
        // target is nulled right after this check, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeSortImg = null;
        target.sortLayout = null;
        target.filterLayout = null;
        target.ordersTab = null;
        target.homeNavigation = null;
        target.homeSearchview = null;
        target.ordersPager = null;
        target.filterImg = null;
        target.orderAdd = null;
        target.frameLayout = null;

        // Listeners are removed as well as the references, so the views no longer call into the
        // fragment.
        sortLayoutView.setOnClickListener(null);
        sortLayoutView = null;
        filterLayoutView.setOnClickListener(null);
        filterLayoutView = null;
        searchViewView.setOnClickListener(null);
        searchViewView = null;
    }

}
