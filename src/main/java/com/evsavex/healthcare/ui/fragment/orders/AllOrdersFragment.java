/*
 * Order-list tab that sends no status filter, so all orders are listed.
 */
package com.evsavex.healthcare.ui.fragment.orders;

/**
 * <p>
 * Desc:订单界面的所有订单页面
 */
public class AllOrdersFragment extends BaseOrdersFragment {
    @Override
    protected String getOrderStatus() {
        return "";
    }
}
