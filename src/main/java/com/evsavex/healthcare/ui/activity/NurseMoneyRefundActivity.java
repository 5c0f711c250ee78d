/*
 * Lets the user pick a nurse for one of two slots and edit the day and hour pay for a service time
 * span, showing a recomputed total, then hands the result back to the caller. initViews reads the
 * span, up to two existing pay entries, default rates and a flag naming the slot being edited,
 * then fills the form from that slot's entry or from the defaults. Each edit of either rate field
 * recomputes the total. A nurse picked in a child screen arrives through onActivityResult. finish,
 * reached from both the back button and submit, packs the current choice and field texts into the
 * result.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.NurseMoneyInfo;
import com.evsavex.healthcare.bean.NurseSelectInfo;
import com.evsavex.healthcare.bean.ServiceTime;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NurseMoneyRefundActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.nurse_select)
    CommonInfoView2 nurseSelect;
    @BindView(R.id.service_time)
    CommonInfoView2 serviceTimeView;
    @BindView(R.id.money_day)
    CommonInfoView2 moneyDay;
    @BindView(R.id.money_hour)
    CommonInfoView2 moneyHour;
    @BindView(R.id.money_total)
    CommonInfoView2 moneyTotal;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Set only when a child screen returns result code 2; when non-null, finish prefers it over
     * selectedMoney.
     */
    private NurseSelectInfo selectedNurse;
    /**
     * Existing pay entries from the caller: index 0 belongs to the first slot, index 1 to the
     * second.
     */
    List<NurseMoneyInfo> moneyInfos;
    NurseMoneyResult moneyResult;
    ServiceTime serviceTime;
    /**
     * True (the default) when the first slot is being edited; it decides which entry initViews
     * shows and which workerIds slot a picked nurse replaces.
     */
    boolean nurseFirst;
    int page = 1;
    /**
     * After initViews this always holds exactly two ids, slot 0 then slot 1, with an empty string
     * where no entry arrived.
     */
    List<String> workerIds = new ArrayList<>();
    String firstWorkerId = "";
    String secondWorkerId = "";
    /**
     * The entry for the slot being edited, or null when the caller sent none for it.
     */
    NurseMoneyInfo selectedMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurse_money;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        // The span is dereferenced below without a null check, so callers must supply it.
        serviceTime = getIntent().getParcelableExtra("service_time");
        moneyInfos = getIntent().getParcelableArrayListExtra("nurse_money_actual");
        if (moneyInfos != null && moneyInfos.size() != 0) {
            firstWorkerId = moneyInfos.get(0).getWorkerId();
            if (2 == moneyInfos.size()) {
                secondWorkerId = moneyInfos.get(1).getWorkerId();
            }
        }
        // Both slots are added even when empty, so the list has size 2 and the set(0) or set(1) in
        // onActivityResult stays in range; one entry with id A gives [A, ""].
        workerIds.add(firstWorkerId);
        workerIds.add(secondWorkerId);
        moneyResult = getIntent().getParcelableExtra("nurse_money");
        nurseFirst = getIntent().getBooleanExtra("nurse_first", true);
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(NurseMoneyRefundActivity.this);
                finish();
            }
        });
        nurseSelect.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        serviceTimeView.setInfoCenter(DateUtils.getDiffTime(serviceTime.getStart(), serviceTime.getEnd()));
        // nurse_first (default true) picks entry 0. Otherwise entry 1 is picked, but only when
        // exactly two entries arrived. With no match or no list, selectedMoney stays null and the defaults
        // from moneyResult are shown.
        if (nurseFirst && moneyInfos != null && moneyInfos.size() != 0) {
            selectedMoney = moneyInfos.get(0);
        }
        if (!nurseFirst && moneyInfos != null && moneyInfos.size() == 2) {
            selectedMoney = moneyInfos.get(1);
        }
        if (selectedMoney == null) {
            nurseSelect.setInfoCenter("请选择护工");
            nurseSelect.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
            // The default rates are read only on this branch, so the nurse_money extra matters
            // only when no entry matched the slot.
            moneyDay.setEditText(moneyResult.getNurseDayPay() + "");
            moneyHour.setEditText(moneyResult.getNurseHourPay() + "");
            moneyTotal.setInfoCenter(Utils.getTotalMoney(serviceTime.getStart(),
                    serviceTime.getEnd(), moneyResult.getNurseDayPay(),
                    moneyResult.getNurseHourPay()) + "");
        } else {
            nurseSelect.setInfoCenter(selectedMoney.getWorkerName());
            moneyDay.setEditText(selectedMoney.getOneDayPay() + "");
            moneyHour.setEditText(selectedMoney.getOneHourPay() + "");
            // The stored total is shown as sent, not recomputed from the two rates, until the user
            // edits a rate.
            moneyTotal.setInfoCenter(selectedMoney.getTotalPay() + "");
        }
        // The watchers are attached only after the initial texts are written, so the total set
        // above stands until a real edit.
        moneyDay.addTextWatcher(new MoneyTextWatcher());
        moneyHour.addTextWatcher(new MoneyTextWatcher());
        moneyTotal.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
    }

    /**
     * Computes total = hourPay × hours + dayPay × days, with days and hours taken from the span.
     * For 2 days 3 hours at 200 per day and 10 per hour: 10×3 + 200×2 = 430. If either field is
     * empty it returns and the old total stays. BigDecimal keeps the products of decimal text
     * exact.
     */
    private void updateTotalMoney() {
        if (TextUtils.isEmpty(moneyDay.getSaveText())) {
            return;
        }
        if (TextUtils.isEmpty(moneyHour.getSaveText())) {
            return;
        }
        BigDecimal day = new BigDecimal(DateUtils.getDay(serviceTime.getStart(), serviceTime.getEnd()));
        BigDecimal hour = new BigDecimal(DateUtils.getHour(serviceTime.getStart(), serviceTime.getEnd()));
        BigDecimal hourPay = new BigDecimal(moneyHour.getSaveText());
        BigDecimal dayPay = new BigDecimal(moneyDay.getSaveText());
        BigDecimal totalMoney = hourPay.multiply(hour).add(dayPay.multiply(day));
        moneyTotal.setInfoCenter(totalMoney + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; the request code is ignored.
        switch (resultCode) {
            case 2:
                selectedNurse = data.getParcelableExtra("select_nurse");
                nurseSelect.setInfoCenter(selectedNurse.getWorkerName());
                nurseSelect.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                if (nurseFirst) {
                    // Only the edited slot's id is replaced, so the other slot keeps its id.
                    workerIds.set(0, selectedNurse.getWorkerId());
                } else {
                    workerIds.set(1, selectedNurse.getWorkerId());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One instance is attached to each rate field; only afterTextChanged acts.
     */
    private class MoneyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 计算护工总费用
            updateTotalMoney();
        }
    }

    /**
     * Submit does nothing but finish, so the back button and submit return the same result.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the result each time the screen closes. A picked nurse wins over the preselected
     * entry; with neither, the extra is null. The rates and total are read back from the field
     * texts, so edits made here are what the caller gets. The result code is the same whichever
     * path closes the screen.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        NurseMoneyInfo moneyInfo = null;
        if (selectedNurse != null) {
            moneyInfo = new NurseMoneyInfo();
            moneyInfo.setWorkerId(selectedNurse.getWorkerId());
            moneyInfo.setWorkerName(selectedNurse.getWorkerName());
            moneyInfo.setOneDayPay(Double.valueOf(moneyDay.getSaveText()));
            moneyInfo.setOneHourPay(Double.valueOf(moneyHour.getSaveText()));
            moneyInfo.setTotalPay(Double.valueOf(moneyTotal.getSaveText()));
        }else if (selectedMoney != null) {
            moneyInfo = new NurseMoneyInfo();
            moneyInfo.setWorkerId(selectedMoney.getWorkerId());
            moneyInfo.setWorkerName(selectedMoney.getWorkerName());
            moneyInfo.setOneDayPay(Double.valueOf(moneyDay.getSaveText()));
            moneyInfo.setOneHourPay(Double.valueOf(moneyHour.getSaveText()));
            moneyInfo.setTotalPay(Double.valueOf(moneyTotal.getSaveText()));
        }
        intent.putExtra("nurse_select_info", moneyInfo);
        setResult(Constants.NURSE_SELECT_FINISH, intent);
        super.finish();
    }
}
