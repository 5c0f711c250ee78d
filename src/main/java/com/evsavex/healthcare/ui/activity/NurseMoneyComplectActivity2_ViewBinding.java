/*
 * Wires the views of NurseMoneyComplectActivity2 into its fields and sends submit clicks to its
 * onViewClicked; unbind later detaches all of them.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;

public class NurseMoneyComplectActivity2_ViewBinding implements Unbinder {
    private NurseMoneyComplectActivity2 target;

    /**
     * Kept so unbind can remove the click listener from the submit button.
     */
    private View submitView;

    @UiThread
    public NurseMoneyComplectActivity2_ViewBinding(final NurseMoneyComplectActivity2 target, View source) {
        this.target = target;

        View view;
        target.head = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
        target.nurseSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nurse_select, "field 'nurseSelect'", CommonInfoView2.class);
        target.serviceTimeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTimeView'", CommonInfoView2.class);
        target.moneyDay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.money_day, "field 'moneyDay'", CommonInfoView2.class);
        target.moneyHour = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.money_hour, "field 'moneyHour'", CommonInfoView2.class);
        target.moneyTotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", CommonInfoView2.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = butterknife.internal.Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NurseMoneyComplectActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.nurseSelect = null;
        target.serviceTimeView = null;
        target.moneyDay = null;
        target.moneyHour = null;
        target.moneyTotal = null;
        target.submit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
