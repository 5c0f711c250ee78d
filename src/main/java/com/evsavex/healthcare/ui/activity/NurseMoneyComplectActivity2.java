/*
 * Edits the daily and hourly pay of one of up to two NurseWorker entries over a service period,
 * and returns the edited worker to the caller. initViews reads the period, existing workers,
 * default rates and a refund flag from the intent and fills the form from the chosen worker or the
 * defaults. In refund mode the worker cannot be changed; otherwise a pick goes through
 * NurseSelectActivity and returns in onActivityResult. Rate edits recompute the total through
 * MoneyTextWatcher and calculateTotal, and finish packs worker, rates and total into the result.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.NurseSelectInfo;
import com.evsavex.healthcare.bean.NurseWorker;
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

public class NurseMoneyComplectActivity2 extends BaseActivity {

    @BindView(R.id.head) CommonHeaderView head;
    @BindView(R.id.nurse_select) CommonInfoView2 nurseSelect;
    @BindView(R.id.service_time)CommonInfoView2 serviceTimeView;
    @BindView(R.id.money_day)CommonInfoView2 moneyDay;
    @BindView(R.id.money_hour)CommonInfoView2 moneyHour;
    @BindView(R.id.money_total)CommonInfoView2 moneyTotal;
    @BindView(R.id.submit)Button submit;

    ServiceTime serviceTime;
    /**
     * Existing workers from the caller; only the first two are read, index 0 for the first slot
     * and index 1 for the second.
     */
    List<NurseWorker> actualWorkers;
    /**
     * Worker for the slot this screen edits, chosen by nurseFirst; null when that slot has no
     * worker yet.
     */
    NurseWorker selectedWorker;
    NurseMoneyResult moneyResult;
    /**
     * True for the first worker slot, false for the second; picks both the worker shown and the
     * slot of selectedNurseIds a new pick replaces.
     */
    boolean nurseFirst;

    int requestCode = 1;
    /**
     * Worker picked during this visit; finish prefers it over selectedWorker.
     */
    private NurseSelectInfo selectedNurse;
    /**
     * After initViews it holds exactly two ids with an empty string for an unfilled slot, keeping
     * the index-based set calls in onActivityResult in range.
     */
    List<String> selectedNurseIds = new ArrayList<>();


    String firstWorkerId = "", secondWorkerId = "";
    /**
     * Read from if_refund, false when absent; when true the worker picker is never attached.
     */
    boolean isRefund;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurse_money;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);

        serviceTime = getIntent().getParcelableExtra("service_time");
        actualWorkers = getIntent().getParcelableArrayListExtra("nurse_money_actual");
        moneyResult = getIntent().getParcelableExtra("nurse_money");
        isRefund = getIntent().getBooleanExtra("if_refund", false);

        //如果有上一级得传递过来的护工集合
        if (actualWorkers != null && actualWorkers.size() != 0) {
            firstWorkerId = actualWorkers.get(0).getWorkerId();
            // A third or later worker is ignored; with one worker the second id stays empty.
            if (2 == actualWorkers.size()) {
                secondWorkerId = actualWorkers.get(1).getWorkerId();
            }
        }
        selectedNurseIds.add(firstWorkerId);
        selectedNurseIds.add(secondWorkerId);

        // Defaults to true when the caller does not pass the flag.
        nurseFirst = getIntent().getBooleanExtra("nurse_first", true);


        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(NurseMoneyComplectActivity2.this);
                finish();
            }
        });

        // Without refund mode, tapping the worker row opens the picker with both slots' ids; the
        // cast holds because the field is created as an ArrayList.
        if(!isRefund){
            nurseSelect.setOnViewClickListener(new CommonInfoView2.ClickListener() {
                @Override
                public void onRedactClick() {
                    Intent intent = new Intent(NurseMoneyComplectActivity2.this, NurseSelectActivity.class);
                    intent.putExtra("service_time", serviceTime);
                    intent.putStringArrayListExtra("nurse_have_selected", (ArrayList<String>) selectedNurseIds);
                    startActivityForResult(intent, requestCode);
                }
            });
        }else{  //如果为整单合同退款中的逻辑
            // In refund mode no click listener is set, so the worker shown cannot be changed, and
            // the row is greyed out.
            nurseSelect.setStarVisible(View.INVISIBLE);     //隐藏“*”号
            nurseSelect.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        }


        serviceTimeView.setInfoCenter(DateUtils.getDiffTime(serviceTime.getStart(), serviceTime.getEnd()));

        if(nurseFirst && actualWorkers.size() != 0){
            selectedWorker = actualWorkers.get(0);
        }

        // Example: one worker passed with nurse_first false leaves selectedWorker null, so the
        // second slot starts from the default rates.
        if(!nurseFirst && actualWorkers.size() == 2){
            selectedWorker = actualWorkers.get(1);
        }

        // With no worker the form shows a grey prompt with the default rates from moneyResult and
        // their total from Utils.getTotalMoney; otherwise it shows the worker's stored name, rates
        // and total.
        if(selectedWorker == null){
            nurseSelect.setInfoCenter("请选择护工");
            nurseSelect.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
            moneyDay.setEditText(""+moneyResult.getNurseDayPay());
            moneyHour.setEditText(""+moneyResult.getNurseHourPay());
            moneyTotal.setInfoCenter("" + Utils.getTotalMoney(serviceTime.getStart(),serviceTime.getEnd(), moneyResult.getNurseDayPay(), moneyResult.getNurseHourPay()));
        }else{
            nurseSelect.setInfoCenter(selectedWorker.getWorkerName());
            moneyDay.setEditText(""+selectedWorker.getOneDayPay());
            moneyHour.setEditText(""+selectedWorker.getOneHourPay());
            moneyTotal.setInfoCenter("" + selectedWorker.getTotalPay());
        }
        // Watchers are attached after the prefill, so the initial values do not trigger a
        // recomputation and the first total shown stays as set above.
        moneyDay.addTextWatcher(new MoneyTextWatcher());
        moneyHour.addTextWatcher(new MoneyTextWatcher());
        moneyTotal.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
    }

    /**
     * Total is hourly rate times hours plus daily rate times days, in BigDecimal from the field
     * texts; e.g. 3 days and 4 hours at 150 a day and 15 an hour gives 15*4 + 150*3 = 510. Nothing
     * changes while either rate field is empty.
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
        NurseWorker nurseWorker= null;
        if(selectedNurse != null){
            nurseWorker = new NurseWorker();
            nurseWorker.setWorkerId(selectedNurse.getWorkerId());
            nurseWorker.setWorkerName(selectedNurse.getWorkerName());
            nurseWorker.setOneDayPay(Double.valueOf(moneyDay.getSaveText()));
            nurseWorker.setOneHourPay(Double.valueOf(moneyHour.getSaveText()));
            nurseWorker.setTotalPay(Double.valueOf(moneyTotal.getSaveText()));
        }else if(selectedWorker != null){
            nurseWorker = new NurseWorker();
            nurseWorker.setWorkerId(selectedWorker.getWorkerId());
            nurseWorker.setWorkerName(selectedWorker.getWorkerName());
            nurseWorker.setOneDayPay(Double.valueOf(moneyDay.getSaveText()));
            nurseWorker.setOneHourPay(Double.valueOf(moneyHour.getSaveText()));
            nurseWorker.setTotalPay(Double.valueOf(moneyTotal.getSaveText()));
        }

        intent.putExtra("nurse_select_info", nurseWorker);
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
     * Attached to both rate fields; only afterTextChanged acts, recomputing the total after each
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
