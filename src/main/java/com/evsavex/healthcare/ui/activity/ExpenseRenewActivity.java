/*
 * Collects the details for renewing an existing order and submits them. It reads an order request
 * and, when present, the previous order detail from the launching intent. The new start time
 * defaults to the end of the last charge, and the service type, rates and workers are copied from
 * that charge too. The duration text, start and end calendars, chosen service type and the nurse
 * list are shared fields. Each change to them runs updateEndTime, then recalculatePrice, then
 * updateCalculateInfo and updateNurseMoney. On submit, checkAndFillOrder writes everything into
 * the request, which then goes either to the receipt screen or straight to the presenter's
 * renewOrder call.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.CalculateInfo;
import com.evsavex.healthcare.bean.NurseMoneyInfo;
import com.evsavex.healthcare.bean.NurseWorker;
import com.evsavex.healthcare.bean.OrderServiceDetail;
import com.evsavex.healthcare.bean.OrderServiceInfo;
import com.evsavex.healthcare.bean.ServiceTime;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.NurseMoneyRequest;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.presenter.NurseMoneyListContract;
import com.evsavex.healthcare.presenter2.NurseMoneyPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.TimePickUtil;
import com.evsavex.healthcare.utils.TimeUtils;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;
import com.evsavex.healthcare.view.CommonInfoView3;
import com.evsavex.healthcare.view.SingleButtonDialog;
import com.suke.widget.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is also the presenter's callback target: loadNurseMoney, loadGroups and renewOrder
 * answer through onNurseMoneyLoaded, onGroupsLoaded and onOrderRenewed, and failed results go to
 * onFailure.
 */
public class ExpenseRenewActivity extends LoadingBaseActivity<NurseMoneyPresenter>
        implements NurseMoneyListContract.NurseMoneyListCallback{
    @BindView(R.id.time_total)
    CommonInfoView2 serviceTimeView;
    @BindView(R.id.time_start)
    CommonInfoView2 startTime;
    @BindView(R.id.time_end)
    CommonInfoView2 endTime;
    @BindView(R.id.service_type)
    CommonInfoView2 serviceType;
    @BindView(R.id.expense_day)
    CommonInfoView2 expenseDay;
    @BindView(R.id.expense_hour)
    CommonInfoView2 expenseHour;
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.expense_total_actual)
    CommonInfoView2 expenseActual;
    @BindView(R.id.group)
    CommonInfoView2 groupView;
    @BindView(R.id.expense_total)
    CommonInfoView2 expenseTotal;
    @BindView(R.id.view_procedures)
    Button viewProcedures;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Taken from the intent's "order_add" extra, filled in place by checkAndFillOrder, then
     * forwarded to the receipt screen or the renew call.
     */
    OrderAddRequest orderAddRequest;
    OrderDetailResult orderDetail;
    OrderServiceInfo orderServiceInfo;

    /**
     * Both stay null until a start time is known; updateEndTime sets endCalendar whenever
     * startCalendar is set, so most methods only test for null.
     */
    Calendar startCalendar;
    Calendar endCalendar;

    DataUtils dataUtils;
    /**
     * Hour labels per day index; the duration picker's callback reads them as
     * hourOptions.get(dayIndex).get(hourIndex).
     */
    List<List<String>> hourOptions;
    @BindView(R.id.nurse_first)
    CommonInfoView3 nurseFirst;
    @BindView(R.id.nurse_second)
    CommonInfoView3 nurseSecond;
    @BindView(R.id.time_type)
    CommonInfoView2 timeType;
    @BindView(R.id.switchbutton)
    SwitchButton switchButton;
    @BindView(R.id.view_star)
    ImageView viewStar;

    /**
     * Mirrors the switch: true sends the filled request to the receipt screen, false submits the
     * renewal directly after a confirmation dialog.
     */
    boolean nextStep = true;

    List<String> serviceTypeNames = new ArrayList<>();
    List<SpinnerItemInfo> spinnerItems;
    String serviceTypeValue = "";
    private String serviceTypeName;
    /**
     * Start and end dates handed to the nurse picker screen; the start picker and updateEndTime
     * keep them equal to startCalendar and endCalendar.
     */
    ServiceTime serviceTime = new ServiceTime();

    NurseMoneyResult nurseMoneyResult;



    /**
     * Multiplier for the total outside group mode: 2 when two nurse slots are shown, otherwise 1.
     */
    int nurseCount = 1;

    private NurseMoneyInfo firstNurse;
    private NurseMoneyInfo secondNurse;
    /**
     * Ordered nurse entries: slot 0 holds the first nurse and slot 1 the second. The list is sent
     * as the nurse list when the group row is hidden, and it is passed to the nurse picker.
     */
    List<NurseMoneyInfo> actualNurseMoneys = new ArrayList<>();

    List<GroupResult> groupResults;
    private NurseMoneyInfo groupNurse;
    /**
     * Reused holder for the single group entry sent in group mode; it is cleared before each fill.
     */
    List<NurseMoneyInfo> nurseList = new ArrayList<>();
    /**
     * Last rounded total from recalculatePrice; checkAndFillOrder writes it into the request as
     * text.
     */
    private double totalPrice;
    /**
     * Snapshot shown by CalculateActivity; the total watcher also compares the displayed total
     * against it.
     */
    CalculateInfo calculateInfo = new CalculateInfo();

    /**
     * Duration in the form "N天M小时", which getDayPart and getHourPart parse. The default is 5 days
     * and 0 hours; "多对多" uses "1天0小时".
     */
    String serviceTimeText = "5天0小时";
    /**
     * Empty means no group chosen; checkAndFillOrder rejects an empty name while the group row is
     * visible.
     */
    String groupName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_complete;
    }

    @Override
    void initViews() {
        // Binding must run before any bound view field is touched below.
        ButterKnife.bind(this);

        dataUtils = new DataUtils();
        // The map value is cast unchecked and then used as a list of hour-label lists indexed by
        // day.
        hourOptions = (List) dataUtils.getServiceTime().get("hour");

        // Stays hidden until recalculatePrice produces a total and shows it.
        viewProcedures.setVisibility(View.GONE);

        expenseTotal.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));

        DataUtils dataHelper = new DataUtils();
        serviceTypeNames = dataHelper.getServiceType();
        spinnerItems = dataHelper.getServiceTypeObj();
        // The "order_add" extra must be present, since its service info is read on the next lines;
        // "order_detail" may be absent.
        orderAddRequest = getIntent().getParcelableExtra("order_add");
        orderDetail = getIntent().getParcelableExtra("order_detail");
        orderServiceInfo = orderAddRequest.getOrderServiceInfo();


        // Opens the remark editor with request code 3 and the current remark, if any;
        // onActivityResult stores the edited remark.
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(ExpenseRenewActivity.this, ServiceRemarkActivity.class);
                if (!TextUtils.isEmpty(orderAddRequest.getOrderServiceInfo().getRemark())) {
                    intent.putExtra("remark", orderAddRequest.getOrderServiceInfo().getRemark());
                }
                startActivityForResult(intent, 3);
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(ExpenseRenewActivity.this);
                finish();
            }
        });
        timeType.setInfoCenter("24小时制");
        timeType.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));

        serviceTimeView.setInfoCenterColor(getResources().getColor(R.color.color_333333));
        serviceTimeView.setInfoCenter(serviceTimeText);
        serviceTimeView.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(ExpenseRenewActivity.this);

                OptionsPickUtil util = new OptionsPickUtil();
                // The picker opens on the current day and hour parts. For example, day index 2
                // with hour label "3" yields "2天3小时", and the end time and price follow.
                util.showServiceTimeView(ExpenseRenewActivity.this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                                // The day count is the index itself, while the hour count is the
                                // label looked up under that day.
                                serviceTimeText = options1 + "天" + hourOptions.get(options1).get(options2) + "小时";

                                serviceTimeView.setInfoCenter(serviceTimeText);
                                updateEndTime();
                            }
                        }, getDayPart(), getHourPart());

            }
        });

        // Placeholder shown until a type is known; the prefill branch below overwrites it when a
        // previous charge exists.
        serviceType.setInfoCenter("请选择服务类型");
        serviceType.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));

        endTime.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        // Only with a previous detail does the start default to the first service detail's charge
        // end time, so the renewal continues where the last charge stopped; otherwise the user
        // must pick a start.
        if (orderDetail != null && orderDetail.getOrderServiceDetail() !=null) {
            OrderServiceDetail orderServiceDetail = orderDetail.getOrderServiceDetail().get(0);
            startCalendar = DateUtils.parseServerTime(orderServiceDetail.getChargeInfo().getEndTime());
            startTime.setInfoCenter(DateUtils.formatDateTime(startCalendar.getTime()));
            startTime.setInfoCenterColor(getResources().getColor(R.color.color_333333));
            serviceTime.setStart(startCalendar.getTime());

            // Service type and both rates are copied from the previous charge so an unchanged
            // renewal keeps the same terms.
            serviceTypeValue = orderServiceDetail.getChargeInfo().getServiceType();
            serviceTypeName = orderServiceDetail.getChargeInfo().getServiceTypeName();
            serviceType.setInfoCenter(serviceTypeName);
            serviceType.setInfoCenterColor(getResources().getColor(R.color.color_333333));

            expenseDay.setEditText(orderServiceDetail.getChargeInfo().getOneDayPrice());
            expenseHour.setEditText(orderServiceDetail.getChargeInfo().getOneHourPrice());

            groupView.setInfoCenter("请选择护工小组");
            groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
            // Registered only in this branch. The picker lists groupResults, filled by
            // onGroupsLoaded, and preselects the current groupName.
            groupView.setOnViewClickListener(new CommonInfoView2.ClickListener() {
                @Override
                public void onRedactClick() {
                    Utils.hideSoftInputFromWindow(ExpenseRenewActivity.this);
                    OptionsPickUtil util = new OptionsPickUtil();
                    util.showGroupView(ExpenseRenewActivity.this, groupResults,
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                                    // Maps the chosen index back to a name through the same group
                                    // list; only the name is kept, and checkAndFillOrder looks up
                                    // the id.
                                    groupName = dataHelper.getGroupNames(groupResults).get(options1);
                                    groupView.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                                    groupView.setInfoCenter(groupName);
                                }
                            }, groupName);
                }
            });

            List<NurseWorker> workers = orderServiceDetail.getChargeInfo().getWorkers();
            // For "多对多" the first worker entry is treated as the group: its name fills the group
            // row, nurse rows are hidden and the duration becomes one day.
            if (serviceTypeName.equals("多对多")) {
                if(!Utils.isListEmpty(workers)) {
                    NurseWorker worker = workers.get(0);
                    //多对多显示护工小组，不显示护工选择第一位护工信息
                    Utils.viewGone(nurseFirst);
                    Utils.viewVisible(groupView);
                    serviceTimeText = "1天0小时";
                    serviceTimeView.setInfoCenter(serviceTimeText);
                    updateEndTime();

                    groupName = worker.getWorkerName();
                    groupView.setInfoCenter(worker.getWorkerName());
                    groupView.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                }

            }else {
                // For other types the first two workers become the first and second nurse entries,
                // added in slot order; a second worker switches the screen to two nurses.
                if(workers != null && workers.size() != 0) {
                    NurseWorker first = workers.get(0);
                    firstNurse = first.transNurseMoneyInfo();

                    nurseFirst.setNurseName(first.getWorkerName());
                    actualNurseMoneys.add(firstNurse);
                }

                if(workers != null && workers.size() > 1) {
                    NurseWorker second = workers.get(1);
                    secondNurse = second.transNurseMoneyInfo();

                    nurseSecond.setNurseName(second.getWorkerName());
                    actualNurseMoneys.add(secondNurse);
                    nurseSecond.setVisibility(View.VISIBLE);
                    nurseFirst.setInfoLeft("护工一");
                    nurseCount = 2;
                }

            }

            // Reprices once more with the final duration, nurse count and visibility from the
            // branches above.
            updateEndTime();
        }

        serviceType.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {

                Utils.hideSoftInputFromWindow(ExpenseRenewActivity.this);
                // With no service type options loaded, the picker is not shown.
                if (Utils.isListEmpty(serviceTypeNames)) return;

                OptionsPickUtil util = new OptionsPickUtil();
                util.showServiceTypeView(ExpenseRenewActivity.this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                                serviceType.setInfoCenter(serviceTypeNames.get(options1));
                                serviceType.setInfoCenterColor(getResources().getColor(R.color.color_333333));

                                serviceTypeValue = spinnerItems.get(options1).getValue();
                                serviceTypeName = serviceTypeNames.get(options1);

                                // The group row's visibility is read before it is hidden below, so
                                // the duration goes back to five days only when leaving group
                                // mode.
                                if (serviceTypeName.equals("二对一")){
                                    //多对多切换到二对一的时候需要刷新服务时间
                                    if (groupView.getVisibility() == View.VISIBLE) {
                                        serviceTimeText = "5天0小时";
                                        serviceTimeView.setInfoCenter(serviceTimeText);
                                        updateEndTime();
                                    }

                                    groupView.setVisibility(View.GONE);
                                    groupName = "";
                                    groupView.setInfoCenter("请选择护工小组");
                                    groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));

                                    // Shows the second slot without clearing an existing first
                                    // choice; nurseCount 2 doubles the next total.
                                    nurseSecond.setVisibility(View.VISIBLE);

                                    nurseFirst.setInfoLeft("护工一");
                                    nurseFirst.setVisibility(View.VISIBLE);
                                    nurseCount = 2;

                                }else if (serviceTypeName.equals("多对多")) {
                                    // Entering group mode drops both nurse choices and their
                                    // labels, so switching back requires picking nurses again.
                                    groupView.setVisibility(View.VISIBLE);


                                    nurseFirst.setVisibility(View.GONE);
                                    nurseSecond.setVisibility(View.GONE);

                                    nurseFirst.setNurseName("");
                                    nurseFirst.setNurseMoney("");
                                    nurseSecond.setNurseMoney("");
                                    nurseSecond.setNurseName("");


                                    firstNurse = null;
                                    secondNurse = null;

                                    actualNurseMoneys = new ArrayList<>();
                                    serviceTimeText = "1天0小时";
                                    serviceTimeView.setInfoCenter(serviceTimeText);
                                    updateEndTime();
                                }else {
                                    //多对多切换到一对一的时候需要刷新服务时间
                                    if (groupView.getVisibility() == View.VISIBLE) {
                                        serviceTimeText = "5天0小时";
                                        serviceTimeView.setInfoCenter(serviceTimeText);
                                        updateEndTime();
                                    }
                                    nurseSecond.setNurseMoney("");
                                    nurseSecond.setNurseName("");
                                    secondNurse = null;
                                    if (actualNurseMoneys.size() == 2) {
                                        actualNurseMoneys.remove(1);
                                    }
                                    nurseSecond.setVisibility(View.GONE);
                                    groupView.setVisibility(View.GONE);
                                    groupName = "";
                                    groupView.setInfoCenter("请选择护工小组");
                                    groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
                                    nurseFirst.setInfoLeft("护工");
                                    nurseFirst.setVisibility(View.VISIBLE);
                                    nurseCount = 1;

                                }
                                // Rates for the new type load asynchronously. The reprice inside
                                // runs at once with whatever rates the fields hold, now with the
                                // final visibility and nurse count.
                                requestNurseMoney();
                            }
                        }, serviceTypeValue);
            }
        });

        // Request code 1 targets the first slot and code 2 the second; both pass the current
        // times, loaded rates and current selections.
        nurseFirst.setOnViewClickListener(new CommonInfoView3.ClickListener() {
            @Override
            public void onItemClick() {
                Utils.hideSoftInputFromWindow(ExpenseRenewActivity.this);
                Intent intent = new Intent(ExpenseRenewActivity.this, NurseMoneyComplectActivity.class);
                intent.putExtra("service_time", serviceTime);
                intent.putExtra("nurse_money", nurseMoneyResult);
                intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) actualNurseMoneys);
                intent.putExtra("nurse_first", true);
                startActivityForResult(intent, 1);
            }
        });

        nurseSecond.setOnViewClickListener(new CommonInfoView3.ClickListener() {
            @Override
            public void onItemClick() {
                Utils.hideSoftInputFromWindow(ExpenseRenewActivity.this);
                Intent intent = new Intent(ExpenseRenewActivity.this, NurseMoneyComplectActivity.class);
                intent.putExtra("service_time", serviceTime);
                intent.putExtra("nurse_money", nurseMoneyResult);
                intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) actualNurseMoneys);
                intent.putExtra("nurse_first", false);
                startActivityForResult(intent, 2);
            }
        });

        startTime.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(ExpenseRenewActivity.this);


                TimePickUtil timePickUtil = new TimePickUtil();
                // The range picker is bounded by the current start and end calendars.
                timePickUtil.showRangeTimeView(ExpenseRenewActivity.this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {

                                // A new start keeps the chosen duration: updateEndTime shifts the
                                // end by the same days and hours.
                                startCalendar = Calendar.getInstance();
                                startCalendar.setTime(date);
                                startTime.setInfoCenter(DateUtils.formatDateTime(date));

                                serviceTime.setStart(date);

                                updateEndTime();

                            }
                        }, startCalendar, endCalendar, true);
            }
        });

        // Editing either rate reprices through the shared watcher.
        expenseDay.addTextWatcher(new RecalculateWatcher());
        expenseHour.addTextWatcher(new RecalculateWatcher());

        // The procedures button shows only when the displayed total exactly equals the last
        // snapshot's total, compared as doubles.
        expenseTotal.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                double total = Double.valueOf(expenseTotal.getSaveText());
                if (total != calculateInfo.getTotal()) {
                    viewProcedures.setVisibility(View.GONE);
                } else {
                    viewProcedures.setVisibility(View.VISIBLE);
                }
            }
        });

        //switch
        switchButton.setChecked(true);
        // The switch starts checked, so by default submit goes through the receipt step.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (switchButton.isChecked()) {
                    nextStep = true;
                    submit.setText("下一步");
                } else {
                    nextStep = false;
                    submit.setText("提交");
                }
            }
        });

    }

    /**
     * On success the order list refresh event is posted. Confirming the dialog opens the order
     * detail with FLAG_ACTIVITY_CLEAR_TOP, which brings back an existing detail screen in the task
     * and closes the screens above it. Any other code goes to onFailure.
     */
    @Override
    public void onOrderRenewed(BaseResultBean bean) {
        if (bean.getErrorCode() == ErrorCodes.SUCCESS) {
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            SingleButtonDialog dialog = new SingleButtonDialog(ExpenseRenewActivity.this,
                    "订单续费成功", "确定");
            dialog.setOnClickedListener(new SingleButtonDialog.OnDialogClickListener() {
                @Override
                public void onClicked() {
                    dialog.dismiss();
                    Intent intent = new Intent(ExpenseRenewActivity.this,
                            OrderDetailActivity.class);
                    intent.putExtra("order_id", orderAddRequest.getOrderId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();
        } else {
            onFailure(bean.getErrorCode(), bean.getErrorMsg());
        }

    }

    /**
     * A failed group load is ignored and groupResults keeps its previous value.
     */
    @Override
    public void onGroupsLoaded(BaseResultBean<List<GroupResult>> bean) {
        if (bean.getErrorCode() == ErrorCodes.SUCCESS) {
            groupResults = bean.getData();
        }

    }

    /**
     * Derives the end time from the start time plus the days and hours parsed from
     * serviceTimeText, then reprices. Without a start time nothing is derived yet; picking the
     * start runs this again.
     */
    private void updateEndTime() {
        if (startCalendar == null) return;

        String days = getDayPart();
        String hours = getHourPart();
        // The regex only captures digits and the parts fall back to "5" and "0", so both strings
        // parse as integers.
        endCalendar = TimeUtils.getEndTime(startCalendar, Integer.valueOf(days), Integer.valueOf(hours));

        serviceTime.setEnd(endCalendar.getTime());
        endTime.setInfoCenter(DateUtils.formatDateTime(endCalendar.getTime()));
        recalculatePrice();
    }




    /**
     * Checks run in order: start time, service type, then the group or the nurses. Each failure
     * shows a toast and returns false before anything is written, so a rejected submit leaves the
     * request unchanged. True means all fields were filled.
     */
    private boolean checkAndFillOrder() {
        boolean ok = false;
        if (startCalendar == null) {
            ToastFactory.showShortToast(ExpenseRenewActivity.this, "请选择开始时间");
            return ok;
        }

        String startText = DateUtils.formatServerTime(startCalendar.getTime());
        // endCalendar must be non-null whenever startCalendar is. updateEndTime keeps the two
        // in step.
        String endText = DateUtils.formatServerTime(endCalendar.getTime());

        if (TextUtils.isEmpty(serviceTypeValue)) {
            ToastFactory.showShortToast(ExpenseRenewActivity.this, "请选择服务类型");
            return ok;
        }

        // Rates and the actual total are read before the checks but are not validated; they are
        // written as entered.
        String day = expenseDay.getSaveText();
        String hour = expenseHour.getSaveText();

        String actualTotal = expenseActual.getSaveText();

        if (groupView.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(groupName)) {
                ToastFactory.showShortToast(ExpenseRenewActivity.this, "请选择小组");
                return ok;
            }
        } else {
            if (firstNurse == null) {
                ToastFactory.showShortToast(ExpenseRenewActivity.this, "请选择护工");
                return ok;
            }

            if (nurseSecond.getVisibility() == View.VISIBLE) {
                if (secondNurse == null) {
                    ToastFactory.showShortToast(ExpenseRenewActivity.this, "请选择护工");
                    return ok;
                }
            }
        }

        // The start and end are formatted for the server from the same calendars that priced the
        // order.
        orderAddRequest.getOrderServiceInfo().setBeginTime(startText);
        orderAddRequest.getOrderServiceInfo().setEndTime(endText);
        orderAddRequest.getOrderServiceInfo().setOneDayPrice(day);
        orderAddRequest.getOrderServiceInfo().setOneHourPrice(hour);
        orderAddRequest.getOrderServiceInfo().setTotalPrice(totalPrice + "");
        orderAddRequest.getOrderServiceInfo().setServiceType(serviceTypeValue);
        // The day and hour counts are joined with a dot as text, so 2 days 3 hours gives "2.3" and
        // 2 days 10 hours gives "2.10".
        orderAddRequest.getOrderServiceInfo().setDay(DateUtils.getDay(serviceTime.getStart(), serviceTime.getEnd()) + "." + DateUtils.getHour(serviceTime.getStart(), serviceTime.getEnd()));

        // The actual total is user-editable and may differ from the computed total;
        // recalculatePrice resets it on each reprice.
        orderAddRequest.getOrderServiceInfo().setActualTotalPrice(actualTotal);

        // Group mode sends one entry carrying the group name and the id that DataUtils looks up by
        // that name in groupResults.
        if (groupView.getVisibility() == View.VISIBLE) {
            groupNurse = new NurseMoneyInfo();
            groupNurse.setWorkerName(groupName);
            groupNurse.setWorkerId(dataUtils.getGroupId(groupName, groupResults));
            nurseList.clear();
            nurseList.add(groupNurse);
            orderAddRequest.setNurseList(nurseList);
        } else {
            orderAddRequest.setNurseList(actualNurseMoneys);
        }

        orderAddRequest.setSaveFlag(1);
        ok = true;
        return ok;
    }

    /**
     * Each branch checks both the request code and its result code, so a picker closed without
     * that result code leaves the state untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 3 && resultCode == Constants.REMARK_FINISH ) {
            String remark = data.getStringExtra("remark");
            orderAddRequest.getOrderServiceInfo().setRemark(remark);
        }

        // The first nurse belongs in slot 0. It is inserted at the front when the list is empty or
        // slot 0 holds the second nurse (a reference comparison), which pushes the second nurse to
        // slot 1; otherwise slot 0 is replaced. Picking the second nurse and then the first gives
        // [first, second].
        if (requestCode == 1 && resultCode == Constants.NURSE_SELECT_FINISH ) {
            firstNurse = data.getParcelableExtra("nurse_select_info");
            if (firstNurse != null) {
                nurseFirst.setNurseName(firstNurse.getWorkerName());
                nurseFirst.setNurseMoney("￥" + firstNurse.getTotalPay());
                if (actualNurseMoneys.size() == 0 || actualNurseMoneys.get(0) == secondNurse) {
                    actualNurseMoneys.add(0, firstNurse);
                } else {
                    actualNurseMoneys.set(0, firstNurse);
                }
            }

        }

        if (requestCode == 2 && resultCode == Constants.NURSE_SELECT_FINISH ) {
            // The new choice is shown with its pay at once; the slot placement follows the rule
            // noted below.
            secondNurse = data.getParcelableExtra("nurse_select_info");
            if (secondNurse != null) {
                nurseSecond.setNurseName(secondNurse.getWorkerName());
                nurseSecond.setNurseMoney("￥" + secondNurse.getTotalPay());
                // Slot 1 is the second nurse; until a first nurse is picked the second waits alone in slot 0.
                if (firstNurse == null) {
                    actualNurseMoneys.clear();
                    actualNurseMoneys.add(secondNurse);
                } else if (actualNurseMoneys.size() <= 1) {
                    actualNurseMoneys.add(1, secondNurse);
                } else {
                    actualNurseMoneys.set(1, secondNurse);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The procedures button opens the calculation screen. Submit first runs checkAndFillOrder and
     * continues only when it returns true.
     */
    @OnClick({R.id.submit, R.id.view_procedures})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_procedures:
                processPrice();
                break;
            case R.id.submit:

                boolean ok = checkAndFillOrder();
                if(ok) {
                    // The receipt path marks the request with "1" and forwards it together with
                    // the order detail and the renew source marker.
                    if (nextStep) {
                        Intent intent = new Intent(ExpenseRenewActivity.this,
                                QuittanceActivity.class);
                        orderAddRequest.setIsReceipt("1");
                        intent.putExtra("order_add", orderAddRequest);
                        intent.putExtra("order_detail", orderDetail);
                        intent.putExtra("source", Constants.SOURCE_RENEW);
                        startActivity(intent);

                    } else {
                        // The direct path marks no receipt. Only the dialog's right button shows
                        // the loader and calls renewOrder, whose result arrives in onOrderRenewed.
                        orderAddRequest.setIsReceipt("0");

                        CommonDialog dialog = new CommonDialog(this, "确定进行续费操作？",
                                "请确保录入内容与纸质收据一致",
                                "再修改下", "直接提交");
                        dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                            @Override
                            public void onRightClick() {
                                showLoading();
                                presenter.renewOrder(orderAddRequest);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
                break;
        }
    }


    /**
     * Shared sink for failed presenter results; it hides the loader before showing the error.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        hideLoading();
        showError(errorCode, errorMsg);

    }

    /**
     * Passes the snapshot from the last updateCalculateInfo, so the screen shows the figures of
     * the most recent reprice.
     */
    private void processPrice() {
        Intent intent = new Intent(ExpenseRenewActivity.this, CalculateActivity.class);
        intent.putExtra("calculate_info", calculateInfo);
        startActivity(intent);
    }


    /**
     * On success the service type's day and hour rates overwrite whatever the rate fields held,
     * including rates prefilled from the previous charge.
     */
    @Override
    public void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> bean) {
        hideLoading();
        if (bean.getErrorCode() == ErrorCodes.SUCCESS) {
            nurseMoneyResult = bean.getData();

            expenseDay.setEditText(nurseMoneyResult.getOneDayPay() + "");
            expenseHour.setEditText(nurseMoneyResult.getOneHourPay() + "");

        } else {
            onFailure(bean.getErrorCode(), bean.getErrorMsg());
        }

    }

    /**
     * Builds a fresh snapshot from the rate and total fields and the calendar span. Its only
     * caller, recalculatePrice, already guarantees both calendars are set.
     */
    private void updateCalculateInfo() {
        calculateInfo = new CalculateInfo();
        calculateInfo.setDayMoney(Double.valueOf(expenseDay.getSaveText()));
        calculateInfo.setHourMoney(Double.valueOf(expenseHour.getSaveText()));
        calculateInfo.setNurseCount(nurseCount);

        calculateInfo.setDays(DateUtils.getDay(startCalendar.getTime(), endCalendar.getTime()));
        calculateInfo.setHours(DateUtils.getHour(startCalendar.getTime(), endCalendar.getTime()));
        calculateInfo.setTotal(Double.valueOf(expenseTotal.getSaveText()));
        calculateInfo.setServiceType(serviceTypeName);
    }

    /**
     * Rates depend on department, illness grade and service type. The call is asynchronous, so the
     * reprice that follows uses the current field values, not the pending ones.
     */
    private void requestNurseMoney() {
        NurseMoneyRequest params = new NurseMoneyRequest();
        params.setDeptId(orderAddRequest.getOrderServiceInfo().getDepartment());
        params.setIllnessId(orderAddRequest.getOrderServiceInfo().getIllnessGrade());
        params.setServiceId(serviceTypeValue);
        presenter.loadNurseMoney(params);
        recalculatePrice();
    }

    /**
     * Loads rates for the current, possibly prefilled, service type and the group list used by the
     * group picker.
     */
    @Override
    public void loadData() {
        requestNurseMoney();
        presenter.loadGroups();
    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * Recomputes the price only once a start and an end time exist and both rate fields hold
     * text, and that text must parse as a decimal. In group mode the total is days × day rate +
     * hours × hour rate, with no nurse multiplier. Otherwise the sum is multiplied by nurseCount.
     * For example, 2 days 3 hours at 200 per day and 10 per hour with two nurses gives
     * (400 + 30) × 2 = 860.00. Results are rounded half up to two decimals.
     */
    private void recalculatePrice() {
        if (startCalendar != null && endCalendar != null
                && !TextUtils.isEmpty(expenseHour.getSaveText()) && !TextUtils.isEmpty(expenseDay.getSaveText())) {
            // Days and hours come from DateUtils over the calendar span, not from the duration
            // text.
            BigDecimal days = new BigDecimal(DateUtils.getDay(startCalendar.getTime(), endCalendar.getTime()));
            BigDecimal hours = new BigDecimal(DateUtils.getHour(startCalendar.getTime(), endCalendar.getTime()));

            BigDecimal timeMoney = new BigDecimal(expenseHour.getSaveText());
            BigDecimal dayMoney = new BigDecimal(expenseDay.getSaveText());

            if (groupView.getVisibility() == View.VISIBLE) {
                BigDecimal hourTotal = timeMoney.multiply(hours);
                BigDecimal dayTotal = dayMoney.multiply(days);

                BigDecimal current = hourTotal.add(dayTotal);
                totalPrice = current.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                BigDecimal hourTotal = timeMoney.multiply(hours);
                BigDecimal dayTotal = dayMoney.multiply(days);

                BigDecimal countTotal = new BigDecimal(nurseCount);

                BigDecimal current = hourTotal.add(dayTotal).multiply(countTotal);
                totalPrice = current.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }

            // Shows the total and resets the editable actual total to it, discarding any manual
            // edit to that field on every reprice.
            expenseTotal.setInfoCenter(totalPrice + "");
            viewProcedures.setVisibility(View.VISIBLE);
            expenseActual.setEditText(totalPrice + "");
            updateCalculateInfo();

            // Per-nurse pay is computed only outside group mode.
            if (groupView.getVisibility() != View.VISIBLE) {
                updateNurseMoney(days.intValue(), hours.intValue());
            }
        }
    }

    /**
     * Each nurse's pay is their own day pay times the days plus their hour pay times the hours,
     * rounded half up to two decimals. The result is stored back into the list entry and shown.
     * For example, 2 days 3 hours at 150 per day and 8 per hour gives 324.0, shown as "￥324.0".
     */
    private void updateNurseMoney(int days, int hours) {
        if (actualNurseMoneys == null || actualNurseMoneys.size() == 0) {
            return;
        }
        NurseMoneyInfo first = actualNurseMoneys.get(0);
        BigDecimal dayCount = new BigDecimal(days);
        BigDecimal hourCount = new BigDecimal(hours);

        BigDecimal firstDayPay = new BigDecimal(first.getOneDayPay());
        BigDecimal firstHourPay = new BigDecimal(first.getOneHourPay());

        BigDecimal dayTotal1 = dayCount.multiply(firstDayPay);
        BigDecimal hourTotal1 = hourCount.multiply(firstHourPay);

        BigDecimal total1 = dayTotal1.add(hourTotal1);
        double firstTotal = total1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        actualNurseMoneys.get(0).setTotalPay(firstTotal);
        nurseFirst.setNurseMoney("￥" + actualNurseMoneys.get(0).getTotalPay());

        // The second nurse is priced only when the second slot is visible and the list holds two
        // entries.
        if (nurseSecond.getVisibility() == View.VISIBLE && actualNurseMoneys.size() == 2) {
            NurseMoneyInfo second = actualNurseMoneys.get(1);
            BigDecimal secondDayPay = new BigDecimal(second.getOneDayPay());
            BigDecimal secondHourPay = new BigDecimal(second.getOneHourPay());

            BigDecimal dayTotal2 = dayCount.multiply(secondDayPay);
            BigDecimal hourTotal2 = hourCount.multiply(secondHourPay);

            BigDecimal total2 = dayTotal2.add(hourTotal2);
            double secondTotal = total2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            actualNurseMoneys.get(1).setTotalPay(secondTotal);
            nurseSecond.setNurseMoney("￥" + actualNurseMoneys.get(1).getTotalPay());
        }
    }

    /**
     * Searches serviceTimeText for the digits before "天", so "2天3小时" gives "2". When the pattern
     * does not match it returns "5", matching the default duration.
     */
    private String getDayPart() {
        String regex = "([0-9]+)天([0-9]+)小时";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(serviceTimeText);
        String day = "5";
        if (m.find()) {
            day = m.group(1);
        }
        return day;
    }

    /**
     * Returns the digits before "小时", so "2天3小时" gives "3". When the pattern does not match it
     * returns "0"; both parts must be present for a match.
     */
    private String getHourPart() {
        String regex = "([0-9]+)天([0-9]+)小时";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(serviceTimeText);
        String hour = "0";
        if (m.find()) {
            hour = m.group(2);
        }
        return hour;
    }

    /**
     * Shared by both rate fields: after each edit it reprices, but only once a start and an end
     * time exist.
     */
    private class RecalculateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (startCalendar == null || endCalendar == null) return;
            recalculatePrice();
        }
    }
}
