/*
 * Base for fragments that keep one inflated view: subclasses supply the layout id and set it up in
 * initViews, which runs after ButterKnife binding, and onDetach unbinds and drops the view so a
 * later onCreateView starts over.
 */
package com.evsavex.healthcare.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound once per attach. Later onCreateView calls reuse the same
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        }
        // The kept rootView may still sit in an earlier container, and a View can have only one
        // parent, so it is removed before being returned to be added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (unbinder != null)
            unbinder.unbind();
        rootView = null;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
