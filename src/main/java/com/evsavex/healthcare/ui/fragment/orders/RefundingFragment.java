/*
 * Order-list tab whose loads filter by the fixed status code "7".
 */
package com.evsavex.healthcare.ui.fragment.orders;

public class RefundingFragment extends BaseOrdersFragment {
    @Override
    protected String getOrderStatus() {
        return "7";
    }
}
