/*
 * Immutable description of one tab: the Fragment class to instantiate, plus string and drawable
 * resource ids for its title and icon, all fixed in the constructor.
 */
package com.evsavex.healthcare.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

/**
 * 主界面的一个标签页
 */
public class Tab {
    private final Class<? extends Fragment> fragment;
    private final int title;
    private final int icon;

    /**
     * The annotations only let lint check that resource ids of the right kind are passed.
     */
    public Tab(Class<? extends Fragment> fragment, @StringRes int title, @DrawableRes int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
