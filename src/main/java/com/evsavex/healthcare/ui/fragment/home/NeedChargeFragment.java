/*
 * Home order tab whose requests use list status "1".
 */
package com.evsavex.healthcare.ui.fragment.home;

public class NeedChargeFragment extends BaseHomeOrderFragment {

    @Override
    protected String getListStatus() {
        return "1";
    }
}
