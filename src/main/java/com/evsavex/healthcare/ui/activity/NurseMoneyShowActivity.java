/*
 * Shows one nurse's pay for a service span without editing: it picks entry 0 or 1 of the passed
 * list by the nurse_first flag and displays the name, day pay, hour pay, stored total and span
 * length. Nothing is recomputed, and back hides the keyboard and finishes.
 */
package com.evsavex.healthcare.ui.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.NurseWorker;
import com.evsavex.healthcare.bean.ServiceTime;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonShowView;

import java.util.List;

public class NurseMoneyShowActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.nurse_select)
    CommonShowView nurseSelect;
    @BindView(R.id.service_time)
    CommonShowView serviceTimeView;
    @BindView(R.id.money_day)
    CommonShowView moneyDay;
    @BindView(R.id.money_hour)
    CommonShowView moneyHour;
    @BindView(R.id.money_total)
    CommonShowView moneyTotal;

    /**
     * Entries from the caller: index 0 is the first slot, index 1 the second.
     */
    List<NurseWorker> workers;
    ServiceTime serviceTime;
    boolean nurseFirst;
    NurseWorker worker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurse_money_show;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        serviceTime = getIntent().getParcelableExtra("service_time");
        workers = getIntent().getParcelableArrayListExtra("nurse_money_actual");
        // Defaults to true, so a caller that omits the flag sees entry 0.
        nurseFirst = getIntent().getBooleanExtra("nurse_first", true);
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(NurseMoneyShowActivity.this);
                finish();
            }
        });
        // With the flag true the list needs one entry, with it false it needs two; the list itself
        // must be present.
        if (nurseFirst) {
            worker = workers.get(0);
        }else {
            worker = workers.get(1);
        }
        nurseSelect.setInfoCenter(worker.getWorkerName());
        moneyDay.setInfoCenter(worker.getOneDayPay() + "");
        moneyHour.setInfoCenter(worker.getOneHourPay() + "");
        // The total is shown as stored, not derived from the day and hour rates.
        moneyTotal.setInfoCenter(worker.getTotalPay() + "");
        serviceTimeView.setInfoCenter(DateUtils.getDiffTime(serviceTime.getStart(), serviceTime.getEnd()));
    }
}
