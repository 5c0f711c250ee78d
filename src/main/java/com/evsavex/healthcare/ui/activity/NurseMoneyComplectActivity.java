/*
 * Lets the user set the daily and hourly pay for one of up to two nurse workers over a service
 * period, and returns the result to the caller. initViews reads the period, any existing worker
 * pay entries and the default rates from the launching intent, then fills the form from the chosen
 * entry or from the defaults. Editing either rate recomputes the total through MoneyTextWatcher
 * and calculateTotal. Picking a worker goes through NurseSelectActivity and comes back in
 * onActivityResult. finish packs the current worker, rates and total into the result intent.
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

public class NurseMoneyComplectActivity extends BaseActivity {

    @BindView(R.id.head) CommonHeaderView head;
    @BindView(R.id.nurse_select) CommonInfoView2 nurseSelect;
    @BindView(R.id.service_time)CommonInfoView2 serviceTimeView;
    @BindView(R.id.money_day)CommonInfoView2 moneyDay;
    @BindView(R.id.money_hour)CommonInfoView2 moneyHour;
    @BindView(R.id.money_total)CommonInfoView2 moneyTotal;
    @BindView(R.id.submit)Button submit;

    /**
     * Service period from the intent; its start and end drive both the displayed duration and
     * every total computed here.
     */
    ServiceTime serviceTime;
    /**
     * Existing pay entries from the caller; only the first two are read, index 0 for the first
     * worker and index 1 for the second.
     */
    List<NurseMoneyInfo> actualMoneys;
    /**
     * Entry for the worker slot this screen edits, chosen from actualMoneys by nurseFirst; stays
     * null when that slot has no entry yet.
     */
    NurseMoneyInfo selectedMoney;
    NurseMoneyResult moneyResult;
    /**
     * True when this screen edits the first worker slot and false for the second; it decides both
     * which entry is shown and which slot of selectedNurseIds a new pick replaces.
     */
    boolean nurseFirst;

    int requestCode = 1;
    /**
     * Worker picked in NurseSelectActivity during this visit; when set, finish uses it ahead of
     * selectedMoney.
     */
    private NurseSelectInfo selectedNurse;
    /**
     * After initViews it holds exactly two ids, first worker then second, with an empty string for
     * an unfilled slot, so the index-based set calls in onActivityResult stay in range.
     */
    List<String> selectedNurseIds = new ArrayList<>();


    String firstWorkerId = "", secondWorkerId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurse_money;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);

        serviceTime = getIntent().getParcelableExtra("service_time");
        actualMoneys = getIntent().getParcelableArrayListExtra("nurse_money_actual");
        //如果有上一级得传递过来的护工集合
        if (actualMoneys != null && actualMoneys.size() != 0) {
            // Entries beyond the second are ignored; with a single entry only the first id is
            // filled and the second stays empty.
            firstWorkerId = actualMoneys.get(0).getWorkerId();
            if (2 == actualMoneys.size()) {
                secondWorkerId = actualMoneys.get(1).getWorkerId();
            }
        }
        selectedNurseIds.add(firstWorkerId);
        selectedNurseIds.add(secondWorkerId);

        moneyResult = getIntent().getParcelableExtra("nurse_money");

        // Defaults to true when the caller does not pass the flag.
        nurseFirst = getIntent().getBooleanExtra("nurse_first", true);


        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(NurseMoneyComplectActivity.this);
                finish();
            }
        });
        nurseSelect.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Intent intent = new Intent(NurseMoneyComplectActivity.this, NurseSelectActivity.class);
                intent.putExtra("service_time", serviceTime);
                // The cast holds because the field is created as an ArrayList; the picker receives
                // the ids of both slots.
                intent.putStringArrayListExtra("nurse_have_selected", (ArrayList<String>) selectedNurseIds);
                startActivityForResult(intent, requestCode);
            }
        });

        serviceTimeView.setInfoCenter(DateUtils.getDiffTime(serviceTime.getStart(), serviceTime.getEnd()));

        // Example: one entry passed with nurse_first false leaves selectedMoney null, so the
        // second slot starts from the default rates.
        if(nurseFirst && actualMoneys.size() != 0){
            selectedMoney = actualMoneys.get(0);
        }

        if(!nurseFirst && actualMoneys.size() == 2){
            selectedMoney = actualMoneys.get(1);
        }

        // With no entry the form shows a grey prompt and the default day and hour rates from
        // moneyResult, with their total worked out by Utils.getTotalMoney over the period;
        // otherwise it shows the entry's stored name, rates and total as given.
        if(selectedMoney == null){
            nurseSelect.setInfoCenter("请选择护工");
            nurseSelect.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
            moneyDay.setEditText(""+moneyResult.getNurseDayPay());
            moneyHour.setEditText(""+moneyResult.getNurseHourPay());
            moneyTotal.setInfoCenter("" + Utils.getTotalMoney(serviceTime.getStart(),serviceTime.getEnd(), moneyResult.getNurseDayPay(), moneyResult.getNurseHourPay()));
        }else{
            nurseSelect.setInfoCenter(selectedMoney.getWorkerName());
            moneyDay.setEditText(""+selectedMoney.getOneDayPay());
            moneyHour.setEditText(""+selectedMoney.getOneHourPay());
            moneyTotal.setInfoCenter("" + selectedMoney.getTotalPay());
        }
        // The watchers are added only after the fields are filled, so the prefilled rates do not
        // trigger calculateTotal and the first total shown stays the one set above.
        moneyDay.addTextWatcher(new MoneyTextWatcher());
        moneyHour.addTextWatcher(new MoneyTextWatcher());
        moneyTotal.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
    }

    /**
     * Total is hourly rate times hours plus daily rate times days of the period, computed in
     * BigDecimal from the field texts; e.g. 2 days and 5 hours at 200 a day and 20 an hour gives
     * 20*5 + 200*2 = 500. While either rate field is empty it does nothing and the last total
     * stays shown.
     */
    private void calculateTotal(){
        if(!TextUtils.isEmpty(moneyDay.getSaveText()) && !TextUtils.isEmpty(moneyHour.getSaveText())){
            BigDecimal day = new BigDecimal(DateUtils.getDay(serviceTime.getStart(),serviceTime.getEnd()));
            BigDecimal hour = new BigDecimal(DateUtils.getHour(serviceTime.getStart(),serviceTime.getEnd()));
            BigDecimal hourMoney = new BigDecimal(moneyHour.getSaveText());
            BigDecimal dayMoney = new BigDecimal(moneyDay.getSaveText());
            BigDecimal totalMoney = hourMoney.multiply(hour).add(dayMoney.multiply(day));
            moneyTotal.setInfoCenter(""+totalMoney);

        }

    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        NurseMoneyInfo nurseMoneyInfo= null;
        if(selectedNurse != null){
            nurseMoneyInfo = new NurseMoneyInfo();
            nurseMoneyInfo.setWorkerId(selectedNurse.getWorkerId());
            nurseMoneyInfo.setWorkerName(selectedNurse.getWorkerName());
            nurseMoneyInfo.setOneDayPay(Double.valueOf(moneyDay.getSaveText()));
            nurseMoneyInfo.setOneHourPay(Double.valueOf(moneyHour.getSaveText()));
            nurseMoneyInfo.setTotalPay(Double.valueOf(moneyTotal.getSaveText()));
        }else if(selectedMoney != null){
            nurseMoneyInfo = new NurseMoneyInfo();
            nurseMoneyInfo.setWorkerId(selectedMoney.getWorkerId());
            nurseMoneyInfo.setWorkerName(selectedMoney.getWorkerName());
            nurseMoneyInfo.setOneDayPay(Double.valueOf(moneyDay.getSaveText()));
            nurseMoneyInfo.setOneHourPay(Double.valueOf(moneyHour.getSaveText()));
            nurseMoneyInfo.setTotalPay(Double.valueOf(moneyTotal.getSaveText()));
        }

        intent.putExtra("nurse_select_info", nurseMoneyInfo);
        setResult(Constants.NURSE_SELECT_FINISH, intent);

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 2:
                selectedNurse = data.getParcelableExtra("select_nurse");
                nurseSelect.setInfoCenter(selectedNurse.getWorkerName());
                nurseSelect.setInfoCenterColor(getResources().getColor(R.color.color_333333));


                if(nurseFirst){
                    selectedNurseIds.set(0, selectedNurse.getWorkerId());
                }else{
                    selectedNurseIds.set(1, selectedNurse.getWorkerId());
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by both rate fields; only afterTextChanged acts, recomputing the total after each
     * edit.
     */
    private class MoneyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            calculateTotal();
        }
    }
}
