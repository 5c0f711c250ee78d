/*
 * Binds and releases BaseOrdersFragment's swipe-refresh view on top of the views bound by the base
 * fragment's binding.
 */
package com.evsavex.healthcare.ui.fragment.orders;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.ui.fragment.LoadingBaseFragment_ViewBinding;

public class BaseOrdersFragment_ViewBinding extends LoadingBaseFragment_ViewBinding {

    private BaseOrdersFragment target;

    /**
     * 构造器
     * @param target 目标对象
     * @param source 源对象
     */
    @UiThread
    public BaseOrdersFragment_ViewBinding(BaseOrdersFragment target, View source) {
        // The superclass binds the inherited views first.
        super(target, source);
        this.target = target;
        target.homeOrdersRefresh = Utils.findRequiredViewAsType(source,  R.id.home_orders_refresh, "field 'homeOrdersRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseOrdersFragment target = this.target;
        // target is nulled right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.homeOrdersRefresh = null;
        super.unbind();
    }
}
