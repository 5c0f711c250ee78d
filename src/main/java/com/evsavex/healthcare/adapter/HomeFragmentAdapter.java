/*
 * Supplies a fixed list of fragments to a ViewPager and labels the tabs from a two-entry title
 * array. getCount follows the fragment list while getPageTitle indexes the array, so more than two
 * fragments makes a title lookup throw ArrayIndexOutOfBoundsException.
 */
package com.evsavex.healthcare.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles = {"待收费", "待续费"};

    public HomeFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
