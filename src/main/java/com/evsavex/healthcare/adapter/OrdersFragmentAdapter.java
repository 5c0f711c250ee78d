/*
 * Supplies a fixed list of fragments to a ViewPager and labels the tabs from a seven-entry title
 * array. Titles are looked up by position, so more than seven fragments makes getPageTitle throw
 * ArrayIndexOutOfBoundsException. The fragment order must match the title order.
 */
package com.evsavex.healthcare.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles = {"全部", "待派单", "待服务", "服务中", "已完成", "已退款", "已取消"};

    public OrdersFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
