/*
 * Fills in the service part of an order-add request and then either hands it to a receipt screen
 * or submits it through the presenter. initViews first restores any cached inputs, then wires up
 * pickers for service type, duration, start time and nurse or group. Picking a type calls
 * requestNurseMoney, and its reply in onNurseMoneyLoaded fills the day and hour prices. From there
 * updateEndTime and the amount watchers both feed recalculateTotal, which refreshes the total, the
 * breakdown data and each nurse's pay. The screens share startCalendar, endCalendar,
 * serviceTimeStr and nurseList, and a visible group row marks "多对多" mode. finish always writes the
 * current inputs back to the cache.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.CalculateInfo;
import com.evsavex.healthcare.bean.ExpenseCache;
import com.evsavex.healthcare.bean.NurseMoneyInfo;
import com.evsavex.healthcare.bean.OrderServiceInfo;
import com.evsavex.healthcare.bean.ServiceTime;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.NurseMoneyRequest;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.presenter.NurseMoneyGroupContract;
import com.evsavex.healthcare.presenter2.NurseOrderPresenter;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.evsavex.healthcare.utils.TimePickUtil;
import com.evsavex.healthcare.utils.TimeUtils;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;
import com.evsavex.healthcare.view.CommonInfoView3;
import com.evsavex.healthcare.view.SingleButtonDialog;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Collects the service type, duration, start time, prices and nurses for an order, and keeps these
 * inputs in shared preferences between visits. When source is 3 the cached inputs are ignored and
 * the service goes through addService without a receipt.
 */
public class ExpenseCompleteActivity extends
        LoadingBaseActivity<NurseOrderPresenter> implements
        NurseMoneyGroupContract.NurseMoneyGroupCallback {
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.time_type)
    CommonInfoView2 timeType;
    @BindView(R.id.service_type)
    CommonInfoView2 serviceType;
    @BindView(R.id.time_total)
    CommonInfoView2 serviceTimeView;
    @BindView(R.id.nurse_first)
    CommonInfoView3 nurseFirst;
    @BindView(R.id.nurse_second)
    CommonInfoView3 nurseSecond;
    @BindView(R.id.group)
    CommonInfoView2 groupView;
    @BindView(R.id.view_procedures)
    Button viewProcedures;
    @BindView(R.id.expense_day)
    CommonInfoView2 expenseDay;
    @BindView(R.id.expense_hour)
    CommonInfoView2 expenseHour;
    @BindView(R.id.expense_total)
    CommonInfoView2 expenseTotal;
    @BindView(R.id.expense_total_actual)
    CommonInfoView2 expenseActual;
    @BindView(R.id.time_start)
    CommonInfoView2 startTime;
    @BindView(R.id.time_end)
    CommonInfoView2 endTime;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.switchbutton)
    SwitchButton switchButton;
    @BindView(R.id.switch_layout)
    RelativeLayout switchLayout;
    @BindView(R.id.view_star)
    ImageView viewStar;
    /**
     * Chooses the submit path: true opens QuittanceActivity and false submits directly. It follows
     * the switch and is forced to false when source is SOURCE_SERVICE_ADD.
     */
    boolean haveReceipt = true;
    List<String> serviceTypeNames = new ArrayList<>();
    /**
     * Empty means no type is chosen, and validateAndFillOrder then refuses to submit. It is set
     * from the restored type name in initViews and again by the type picker.
     */
    String serviceTypeId = "";
    /**
     * Carries the start and end dates to NurseMoneyComplectActivity, and validateAndFillOrder
     * reads it for the order's day field.
     */
    ServiceTime serviceTime = new ServiceTime();
    /**
     * Either 1 or 2. recalculateTotal multiplies the total by it when the group row is hidden, and
     * buildCalculateInfo copies it.
     */
    int nurseCount = 1;

    /**
     * The nurse picked for the first row. validateAndFillOrder requires it whenever the group row
     * is hidden.
     */
    private NurseMoneyInfo nurseFirstInfo;
    /**
     * The nurse picked for the second row. It is required only while that row is visible.
     */
    private NurseMoneyInfo nurseSecondInfo;
    /**
     * Sent as the order's nurse list for non-group types. Slot 0 holds the first nurse and slot 1
     * the second, and updateNurseMoney rewrites each entry's totalPay in place.
     */
    List<NurseMoneyInfo> nurseList = new ArrayList<>();
    /**
     * Rebuilt as a one-entry list holding the chosen group each time the order is filled or the
     * cache is written.
     */
    List<NurseMoneyInfo> groupNurseList = new ArrayList<>();
    private NurseMoneyInfo groupNurseInfo;
    CalculateInfo calculateInfo = new CalculateInfo();
    /**
     * One list of hour labels per day option. The duration picker indexes it with the chosen day
     * and then the chosen hour position.
     */
    List<List<String>> serviceHours;
    DataUtils dataUtils;
    /**
     * Must stay in the form "<days>天<hours>小时" because getDayCount and getHourCount parse it with
     * a regex.
     */
    String serviceTimeStr = "5天0小时";
    /**
     * The computed total, rounded half-up to 2 decimals by recalculateTotal and sent as the
     * order's total price.
     */
    private double totalAmount;
    /**
     * The start time. updateEndTime derives endCalendar from it and the chosen duration.
     */
    Calendar startCalendar;
    Calendar endCalendar;
    /**
     * Stays null until onGroupsLoaded receives a success reply. It is used by the group picker and
     * to look up the group id.
     */
    List<GroupResult> groups;
    String groupName = "";
    /**
     * Stays null until a price reply succeeds, and while it is null isSelectionValid blocks
     * opening the nurse screen.
     */
    NurseMoneyResult nurseMoneyResult;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_complete;
    }

    /**
     * Set when all three cached amounts were restored, so that loadData does not request prices
     * that would overwrite them.
     */
    boolean expenseFilled = false;
    @Override
    void initViews() {
        // The views must be bound before anything below touches them.
        ButterKnife.bind(this);
        dataUtils = new DataUtils();
        serviceHours = (List<List<String>>)dataUtils.getServiceTime().get("hour");
        // An empty string means nothing has been cached yet, and expenseCache then stays null so
        // every restore step below is skipped.
        String expenseStr = SharePreferenceUtil.getInstance(this).getString("expense_info");
        ExpenseCache expenseCache = null;
        if (!TextUtils.isEmpty(expenseStr)) {
            Gson gson = new Gson();
            expenseCache = gson.fromJson(expenseStr, ExpenseCache.class);
        }
        // Stays hidden until recalculateTotal has produced a total to break down.
        viewProcedures.setVisibility(View.GONE);
        final DataUtils dataHelper
                = new DataUtils();
        serviceTypeNames = dataHelper.getServiceType();
        serviceTypeObjs = dataHelper.getServiceTypeObj();
        // The caller must pass "order_add", because every later step reads or writes this request.
        orderRequest = getIntent().getParcelableExtra("order_add");
        // Falls back to -1 when the extra is missing, which counts as an ordinary order rather
        // than a service add.
        source = getIntent().getIntExtra("source", -1);
        orderServiceInfo = orderRequest.getOrderServiceInfo();
        expenseTotal.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        // Opens the remark editor with request code 3 and passes the current remark if there is
        // one. onActivityResult stores the edited result.
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(ExpenseCompleteActivity.this, ServiceRemarkActivity.class);
                if (!TextUtils.isEmpty(orderRequest.getOrderServiceInfo().getRemark())) {
                    intent.putExtra("remark", orderRequest.getOrderServiceInfo().getRemark());
                }
                startActivityForResult(intent, 3);
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(ExpenseCompleteActivity.this);
                ExpenseCompleteActivity.this.finish();
            }
        });
        timeType.setInfoCenter("24小时制");
        timeType.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        serviceTimeView.setInfoCenterColor(getResources().getColor(R.color.color_333333));
        // The cached duration and remark are restored only for ordinary orders. A service add
        // always starts from the defaults.
        if (source != Constants.SOURCE_SERVICE_ADD) {
            if (expenseCache != null) {
                if (!TextUtils.isEmpty(expenseCache.getServiceTimeStr())) {
                    serviceTimeStr = expenseCache.getServiceTimeStr();
                }
                if (!TextUtils.isEmpty(expenseCache.getRemarkInfo())) {
                    orderRequest.getOrderServiceInfo().setRemark(expenseCache.getRemarkInfo());
                }
            }
        }

        serviceTimeView.setInfoCenter(serviceTimeStr);
        serviceTimeView.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(ExpenseCompleteActivity.this);
                OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
                // options1 is the day count, and option2 picks from that day's hour labels. For
                // example, day 2 with the label "6" gives "2天6小时", and updateEndTime then moves
                // the end time and total to match.
                optionsPickUtil.showServiceTimeView(ExpenseCompleteActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        serviceTimeStr = options1 + "天" + serviceHours.get(options1).get(option2) + "小时";
                        serviceTimeView.setInfoCenter(serviceTimeStr);
                        updateEndTime();
                    }
                }, getDayCount(), getHourCount());
            }
        });
        groupView.setInfoCenter("请选择护工小组");
        groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        //选择了多对多类型
        groupView.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(ExpenseCompleteActivity.this);
                OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
                // The chosen index is mapped to a name through getGroupNames(groups). The current
                // groupName is passed in as well.
                optionsPickUtil.showGroupView(ExpenseCompleteActivity.this, groups, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        groupName = dataHelper.getGroupNames(groups).get(options1);
                        groupView.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                        groupView.setInfoCenter(groupName);
                    }
                }, groupName);
            }
        });
        // Without a cached name, serviceTypeName keeps its field default of "一对一".
        if (source != Constants.SOURCE_SERVICE_ADD) {
            if (expenseCache != null) {
                if (!TextUtils.isEmpty(expenseCache.getServiceTypeName())) {
                    serviceTypeName = expenseCache.getServiceTypeName();
                }
            }
        }
        serviceType.setInfoCenter(serviceTypeName);
        // The id is looked up from the restored name, so a cached name still yields a matching id.
        serviceTypeId = dataHelper.getServiceTypeId(serviceTypeName);

        serviceType.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(ExpenseCompleteActivity.this);
                // The picker opens only when the type list has entries.
                if (!Utils.isListEmpty(serviceTypeNames)) {
                    new OptionsPickUtil().showServiceTypeView(ExpenseCompleteActivity.this,
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    serviceType.setInfoCenter(serviceTypeNames.get(options1));
                                    serviceType.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                                    // serviceTypeObjs is indexed with the same position as
                                    // serviceTypeNames, so the two lists must stay aligned.
                                    serviceTypeId = serviceTypeObjs.get(options1).getValue();
                                    serviceTypeName = serviceTypeNames.get(options1);
                                    //选择了二对一，则第二个护工信息栏出现
                                    if (serviceTypeName.equals("二对一")) {
                                        // The duration goes back to 5 days only when leaving group
                                        // mode. This undoes the 1-day default that the group type
                                        // sets.
                                        if (groupView.getVisibility() == View.VISIBLE) {
                                            serviceTimeStr = "5天0小时";
                                            serviceTimeView.setInfoCenter(serviceTimeStr);
                                            updateEndTime();
                                        }
                                        // Leaving group mode clears the chosen group, so a stale
                                        // name cannot pass validation later.
                                        groupView.setVisibility(View.GONE);
                                        groupName = "";
                                        groupView.setInfoCenter("请选择护工小组");
                                        groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));

                                        nurseSecond.setVisibility(View.VISIBLE);
                                        nurseFirst.setInfoLeft("护工一");
                                        nurseFirst.setVisibility(View.VISIBLE);
                                        nurseCount = 2;
                                    } else if (serviceTypeName.equals("多对多")) {
                                        groupView.setVisibility(View.VISIBLE);
                                        nurseFirst.setVisibility(View.GONE);
                                        nurseSecond.setVisibility(View.GONE);
                                        nurseFirst.setNurseName("");
                                        nurseFirst.setNurseMoney("");
                                        nurseSecond.setNurseMoney("");
                                        nurseSecond.setNurseName("");
                                        nurseFirstInfo = null;
                                        nurseSecondInfo = null;
                                        nurseList = new ArrayList<>();
                                        // Group mode starts from a duration of one day.
                                        serviceTimeStr = "1天0小时";
                                        serviceTimeView.setInfoCenter(serviceTimeStr);
                                        updateEndTime();
                                    } else {
                                        // Any other type, such as "一对一", uses one nurse row. The
                                        // second pick is dropped, and the list keeps at most its
                                        // slot 0 entry.
                                        if (groupView.getVisibility() == View.VISIBLE) {
                                            serviceTimeStr = "5天0小时";
                                            serviceTimeView.setInfoCenter(serviceTimeStr);
                                            updateEndTime();
                                        }
                                        nurseSecond.setNurseMoney("");
                                        nurseSecond.setNurseName("");
                                        nurseSecondInfo = null;
                                        if (nurseList.size() == 2) {
                                            nurseList.remove(1);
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

                                    // Prices are requested again after every type change, because
                                    // the price query includes the type id.
                                    requestNurseMoney();
                                }
                            }, serviceTypeId);
                }
            }
        });

        nurseFirst.setOnViewClickListener(new CommonInfoView3.ClickListener() {
            @Override
            public void onItemClick() {
                Utils.hideSoftInputFromWindow(ExpenseCompleteActivity.this);
                // The nurse screen needs the loaded prices and a start time, so opening it waits
                // for both.
                if (isSelectionValid()) {
                    Intent intent = new Intent(ExpenseCompleteActivity.this, NurseMoneyComplectActivity.class);
                    intent.putExtra("service_time", serviceTime);
                    intent.putExtra("nurse_money", nurseMoneyResult);
                    intent.putParcelableArrayListExtra("nurse_money_actual",
                            (ArrayList<? extends Parcelable>) nurseList);
                    intent.putExtra("nurse_first", true);
                    // Request code 1 tells onActivityResult to fill the first slot, and request
                    // code 2 below fills the second.
                    startActivityForResult(intent, 1);
                }
            }
        });

        nurseSecond.setOnViewClickListener(new CommonInfoView3.ClickListener() {
            @Override
            public void onItemClick() {
                Utils.hideSoftInputFromWindow(ExpenseCompleteActivity.this);
                if (isSelectionValid()) {
                    Intent intent = new Intent(ExpenseCompleteActivity.this, NurseMoneyComplectActivity.class);
                    intent.putExtra("service_time", serviceTime);
                    intent.putExtra("nurse_money", nurseMoneyResult);
                    intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) nurseList);
                    intent.putExtra("nurse_first", false);
                    startActivityForResult(intent, 2);
                }
            }
        });
        // The default start time comes from TimeUtils. A cached start date replaces it only if it
        // parses.
        startCalendar = TimeUtils.getStartTime();

        if (source != Constants.SOURCE_SERVICE_ADD) {
            if (expenseCache != null) {
                if (!TextUtils.isEmpty(expenseCache.getStartDateStr())
                        && DateUtils.parseDateTime(expenseCache.getStartDateStr()) != null) {
                    startCalendar.setTime(DateUtils.parseDateTime(expenseCache.getStartDateStr()).getTime());
                }
            }
        }

        startTime.setInfoCenter(DateUtils.formatDateTime(startCalendar.getTime()));
        // The start must be set on serviceTime before updateEndTime sets the end.
        serviceTime.setStart(startCalendar.getTime());
        endTime.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        // This first call creates endCalendar. The amount watchers and validateAndFillOrder rely
        // on it from here on.
        updateEndTime();

        startTime.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(ExpenseCompleteActivity.this);
                TimePickUtil timePickUtil = new TimePickUtil();
                // A new start time replaces startCalendar with a fresh Calendar, and the end is
                // recomputed with the same duration.
                timePickUtil.showRangeTimeView(ExpenseCompleteActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startCalendar = Calendar.getInstance();
                        startCalendar.setTime(date);
                        startTime.setInfoCenter(DateUtils.formatDateTime(date));
                        serviceTime.setStart(date);
                        updateEndTime();
                    }
                }, startCalendar, endCalendar, true);
            }
        });
        // Any edit to the day or hour price recomputes the total through AmountTextWatcher.
        expenseDay.addTextWatcher(new AmountTextWatcher());
        expenseHour.addTextWatcher(new AmountTextWatcher());
        if (source != Constants.SOURCE_SERVICE_ADD) {
            // The cached amounts are restored only when all three are present, which matches the
            // check finish uses when writing them.
            if (expenseCache != null
                    && !TextUtils.isEmpty(expenseCache.getDayExpense())
                    && !TextUtils.isEmpty(expenseCache.getHourExpense())
                    && !TextUtils.isEmpty(expenseCache.getActualExpense())) {
                expenseDay.setEditText(expenseCache.getDayExpense());
                expenseHour.setEditText(expenseCache.getHourExpense());
                expenseActual.setEditText(expenseCache.getActualExpense());
                expenseFilled = true;
            }
        }
        if (source != Constants.SOURCE_SERVICE_ADD) {
            if (expenseCache != null && !Utils.isListEmpty(expenseCache.getNurseMoneyInfos())) {
                // Nurses are restored according to the restored type name, which can differ from
                // the default set above.
                if (serviceTypeName.equals("一对一")) {
                    nurseList.addAll(expenseCache.getNurseMoneyInfos());
                    // For "一对一" the cached list is used as is, and slot 0 fills the first row.
                    nurseFirstInfo = nurseList.get(0);
                    nurseFirst.setNurseName(nurseFirstInfo.getWorkerName());
                    nurseFirst.setNurseMoney("￥" + nurseFirstInfo.getTotalPay());
                } else if (serviceTypeName.equals("二对一")) {
                    nurseList.addAll(expenseCache.getNurseMoneyInfos());
                    nurseFirstInfo = nurseList.get(0);
                    nurseFirst.setInfoLeft("护工一");
                    nurseFirst.setNurseName(nurseFirstInfo.getWorkerName());
                    nurseFirst.setNurseMoney("￥" + nurseFirstInfo.getTotalPay());

                    //缓存中可能只保存了第一个护工
                    if (nurseList.size() > 1) {
                        nurseSecondInfo = nurseList.get(1);
                        nurseSecond.setNurseName(nurseSecondInfo.getWorkerName());
                        nurseSecond.setNurseMoney("￥" + nurseSecondInfo.getTotalPay());
                    }
                    Utils.viewVisible(nurseSecond);
                    nurseCount = 2;
                } else {
                    // The remaining case is group mode. finish caches the group as a single entry
                    // whose worker name holds the group name.
                    Utils.viewVisible(groupView);
                    Utils.viewGone(nurseFirst, nurseSecond);
                    groupName = expenseCache.getNurseMoneyInfos().get(0).getWorkerName();
                    // An empty cached group name brings back the placeholder and its gray color.
                    if (TextUtils.isEmpty(groupName)) {
                        groupView.setInfoCenter("请选择护工小组");
                        groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
                    } else {
                        groupView.setInfoCenter(groupName);
                        groupView.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                    }
                }
            } else if (expenseCache != null && serviceTypeName.equals("二对一")) {
                // No nurse was cached yet; the rows and the nurse count still follow the type.
                nurseFirst.setInfoLeft("护工一");
                Utils.viewVisible(nurseSecond);
                nurseCount = 2;
            }
        }


        switchButton.setChecked(true);
        // Keeps haveReceipt and the button label in step with the switch. "下一步" leads on to the
        // receipt screen and "提交" submits directly.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (switchButton.isChecked()) {
                    haveReceipt = true;
                    submit.setText("下一步");
                } else {
                    haveReceipt = false;
                    submit.setText("提交");
                }
            }
        });
        // A service add never has a receipt, so the switch is hidden and the direct path is
        // forced.
        if (source == Constants.SOURCE_SERVICE_ADD) {
            switchLayout.setVisibility(View.GONE);
            submit.setText("提交");
            haveReceipt = false;
        } else {
            if (expenseCache != null) {
                // The cached receipt choice replaces the default checked state.
                switchButton.setChecked(expenseCache.isHaveRecepit());
                haveReceipt = expenseCache.isHaveRecepit();
                if (!haveReceipt) {
                    submit.setText("提交");
                }
            }
            switchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the start time first and then the price result. Prices arrive only after a type
     * request, so a missing result is reported as a missing service type.
     */
    private boolean isSelectionValid() {
        boolean valid = false;
        if (startCalendar == null) {
            ToastFactory.showShortToast(this, "请选择开始时间");
        } else if (nurseMoneyResult == null) {
            ToastFactory.showShortToast(this, "请选择服务类型");
        } else {
            valid = true;
        }
        return valid;
    }


    //根据开始时间和服务时长计算结束时间

    private void updateEndTime() {
        // The duration is parsed from serviceTimeStr. For example, "5天0小时" passes 5 and 0, and the
        // end comes from TimeUtils.getEndTime with those counts.
        endCalendar = TimeUtils.getEndTime(startCalendar, Integer.valueOf(getDayCount())
                , Integer.valueOf(getHourCount()));
        serviceTime.setEnd(endCalendar.getTime());
        endTime.setInfoCenter(DateUtils.formatDateTime(endCalendar.getTime()));
        // Changing the end changes the day and hour counts, so the total is recomputed.
        recalculateTotal();
    }

    /**
     * Checks, in order, the start time, the type id, and then either the group or the nurses. A
     * toast is shown and false is returned at the first failure. The request is changed only once
     * every check passes.
     */
    private boolean validateAndFillOrder() {
        boolean valid = false;
        if (startCalendar == null) {
            ToastFactory.showShortToast(this, "请选择开始时间");
        } else {
            String startDate = DateUtils.formatServerTime(startCalendar.getTime());
            String endDate = DateUtils.formatServerTime(endCalendar.getTime());

            if (TextUtils.isEmpty(serviceTypeId)) {
                ToastFactory.showShortToast(this, "请选择服务类型");
            } else {
                String dayAmount = expenseDay.getSaveText();
                String hourAmount = expenseHour.getSaveText();
                String totalActual = expenseActual.getSaveText();

                // A visible group row means group mode, which needs a group name instead of nurse
                // picks.
                if (groupView.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(groupName)) {
                        ToastFactory.showShortToast(this, "请选择小组");
                        return valid;
                    }
                } else {
                    if (nurseFirstInfo == null) {
                        ToastFactory.showShortToast(this, "请选择护工");
                        return valid;
                    }
                    // The second nurse is required only while its row is shown.
                    if (nurseSecond.getVisibility() == View.VISIBLE && nurseSecondInfo == null) {
                        ToastFactory.showShortToast(this, "请选择护工");
                        return valid;
                    }
                }
                orderRequest.getOrderServiceInfo().setBeginTime(startDate);
                orderRequest.getOrderServiceInfo().setEndTime(endDate);
                orderRequest.getOrderServiceInfo().setOneDayPrice(dayAmount);
                orderRequest.getOrderServiceInfo().setOneHourPrice(hourAmount);
                // The double becomes text through string concatenation, so 1500 is sent as
                // "1500.0".
                orderRequest.getOrderServiceInfo().setTotalPrice(totalAmount + "");
                orderRequest.getOrderServiceInfo().setServiceType(serviceTypeId);
                // The day field is "<days>.<hours>". For example, 5 days and 6 hours give "5.6",
                // and 5 days and 12 hours give "5.12".
                orderRequest.getOrderServiceInfo().setDay(DateUtils.getDay(serviceTime.getStart(), serviceTime.getEnd())
                        + "." + DateUtils.getHour(serviceTime.getStart(), serviceTime.getEnd()));

                // The actual total comes from the editable field, so it can differ from the
                // computed totalAmount.
                orderRequest.getOrderServiceInfo().setActualTotalPrice(totalActual);
                if (groupView.getVisibility() == View.VISIBLE) {
                    // In group mode the group is sent as a single nurse entry carrying the group
                    // name and the id looked up in groups.
                    groupNurseInfo = new NurseMoneyInfo();
                    groupNurseInfo.setWorkerName(groupName);
                    groupNurseInfo.setWorkerId(dataUtils.getGroupId(groupName, groups));
                    groupNurseList.clear();
                    groupNurseList.add(groupNurseInfo);
                    orderRequest.setNurseList(groupNurseList);
                } else {
                    orderRequest.setNurseList(nurseList);
                }
                orderRequest.setSaveFlag(1);
                valid = true;
            }
        }

        return valid;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Constants.NURSE_SELECT_FINISH) {
            // The picked nurse arrives in "nurse_select_info". A null extra leaves the row and the
            // list unchanged.
            nurseFirstInfo = data.getParcelableExtra("nurse_select_info");
            if (nurseFirstInfo != null) {
                nurseFirst.setNurseName(nurseFirstInfo.getWorkerName());
                nurseFirst.setNurseMoney("￥" + nurseFirstInfo.getTotalPay());
                // If the second nurse was picked first, it sits in slot 0 and is compared here by
                // reference. Inserting at the front then moves it to slot 1, so [B] becomes [A,
                // B]. Otherwise slot 0 is replaced.
                if (nurseList.size() == 0 || nurseList.get(0) == nurseSecondInfo) {
                    nurseList.add(0, nurseFirstInfo);
                } else {
                    nurseList.set(0, nurseFirstInfo);
                }
            }
        }
        if (requestCode == 2 && resultCode == Constants.NURSE_SELECT_FINISH) {
            nurseSecondInfo = data.getParcelableExtra("nurse_select_info");
            if (nurseSecondInfo != null) {
                nurseSecond.setNurseName(nurseSecondInfo.getWorkerName());
                nurseSecond.setNurseMoney("￥" + nurseSecondInfo.getTotalPay());
                // The second nurse goes into slot 1, behind the first, or alone into slot 0 until a first is picked.
                if (nurseFirstInfo == null) {
                    nurseList.clear();
                    nurseList.add(nurseSecondInfo);
                } else if (nurseList.size() <= 1) {
                    nurseList.add(1, nurseSecondInfo);
                } else {
                    nurseList.set(1, nurseSecondInfo);
                }
            }
        }
        if (requestCode == 3 && resultCode == Constants.REMARK_FINISH) {
            String remark = data.getStringExtra("remark");
            // The remark is written straight into the order request, and finish also caches it.
            orderRequest.getOrderServiceInfo().setRemark(remark);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.view_procedures, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_procedures:
                // Shows the breakdown that recalculateTotal last built through buildCalculateInfo.
                Intent intent = new Intent(this, CalculateActivity.class);
                intent.putExtra("calculate_info", calculateInfo);
                startActivity(intent);
                break;
            case R.id.submit:
                if (validateAndFillOrder()) {
                    if (haveReceipt) {
                        Intent quittanceIntent = new Intent(this, QuittanceActivity.class);
                        // The receipt path marks the request "1" and passes it on. The
                        // subscription is made before the screen starts, so this screen closes
                        // when that flow posts ORDER_ADD.
                        orderRequest.setIsReceipt("1");
                        quittanceIntent.putExtra("order_add", orderRequest);
                        subscribeFinishEvent();
                        startActivity(quittanceIntent);
                    } else {
                        // The direct path shows loading until onOrderAdded, onServiceAdded or
                        // onFailure replies. A service add goes through addService, and any other
                        // source creates the order with receipt "0".
                        showLoading();
                        if (source == Constants.SOURCE_SERVICE_ADD) {
                            presenter.addService(orderRequest);
                        } else {
                            orderRequest.setIsReceipt("0");
                            presenter.createOrder(orderRequest);
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // Also reached from the success callbacks when the server returns a non-success code, so
        // loading is cleared in every case.
        hideLoading();
        showError(errorCode, message);
    }

    @Override
    public void onServiceAdded(BaseResultBean objectResultBean) {
        if(objectResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "服务添加成功");
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // CLEAR_TOP brings the order detail screen back to the top for the order id, and the
            // list refresh event tells other screens to reload.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("order_id", orderRequest.getOrderId());
            startActivity(intent);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
        }else {
            onFailure(objectResultBean.getErrorCode(), objectResultBean.getErrorMsg());
        }
    }

    @Override
    public void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> objectResultBean) {
        // A failed price reply is ignored, and the fields keep their previous values.
        if (objectResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            nurseMoneyResult = objectResultBean.getData();
            expenseDay.setEditText(nurseMoneyResult.getOneDayPay() + "");
            expenseHour.setEditText(nurseMoneyResult.getOneHourPay() + "");
            // The total can be computed only after both calendars exist.
            if (startCalendar != null && endCalendar != null) {
                recalculateTotal();
            }
        }
    }

    /**
     * Takes a snapshot for the breakdown screen. It reads expenseTotal, so it must run after
     * recalculateTotal has set that field, and this method is only called there.
     */
    private void buildCalculateInfo() {
        calculateInfo = new CalculateInfo();
        calculateInfo.setDayMoney(Double.valueOf(expenseDay.getSaveText()));
        calculateInfo.setHourMoney(Double.valueOf(expenseHour.getSaveText()));
        calculateInfo.setNurseCount(nurseCount);
        calculateInfo.setDays(DateUtils.getDay(startCalendar.getTime(),
                endCalendar.getTime()));
        calculateInfo.setHours(DateUtils.getHour(startCalendar.getTime(),
                endCalendar.getTime()));
        calculateInfo.setTotal(Double.valueOf(expenseTotal.getSaveText()));
        calculateInfo.setServiceType(serviceTypeName);
    }

    /**
     * Event 105 finishes any instance that subscribed in subscribeFinishEvent. The dialog then closes
     * this screen, which also writes the cache in finish().
     */
    @Override
    public void onOrderAdded(BaseResultBean objectResultBean) {
        if (objectResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            EventBus.getInstance().post(RxBusCode.ORDER_ADD, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            // The screen stays open until the user confirms the dialog.
            final SingleButtonDialog dialog = new SingleButtonDialog(this, "订单创建成功", "确定");
            dialog.setOnClickedListener(new SingleButtonDialog.OnDialogClickListener() {
                @Override
                public void onClicked() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            onFailure(objectResultBean.getErrorCode(), objectResultBean.getErrorMsg());
        }
    }

    @Override
    public void onGroupsLoaded(BaseResultBean<List<GroupResult>> objectResultBean) {
        if (objectResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            // Groups are replaced only on success, so a failed load leaves the previous value,
            // which may still be null.
            groups = objectResultBean.getData();
        }
    }

    //更新费用
    private void requestNurseMoney() {
        // Prices are looked up by the order's department, illness grade and the chosen service
        // type id.
        NurseMoneyRequest moneyRequest = new NurseMoneyRequest();
        moneyRequest.setDeptId(orderRequest.getOrderServiceInfo().getDepartment());
        moneyRequest.setIllnessId(orderRequest.getOrderServiceInfo().getIllnessGrade());
        moneyRequest.setServiceId(serviceTypeId);
        presenter.loadNurseMoney(moneyRequest);
    }

    @Override
    public void loadData() {
        if (!expenseFilled) {//已从缓存恢复金额时不重新加载金额
            requestNurseMoney();
            expenseFilled = false;
        }
        // Groups are loaded every time, so the group picker has data whatever the cache held.
        presenter.loadGroups();
    }

    /**
     * Parallel to serviceTypeNames, and the value at each position is the type id.
     */
    List<SpinnerItemInfo> serviceTypeObjs;

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * The total is the hour price times hours plus the day price times days, multiplied by
     * nurseCount outside group mode. For example, 200 a day and 10 an hour for 5 days and 6 hours
     * with two nurses gives (1000 + 60) × 2 = 2120.0.
     */
    private void recalculateTotal() {
        if (!TextUtils.isEmpty(expenseHour.getSaveText()) && !TextUtils.isEmpty(expenseDay.getSaveText())) {
            // The counts are measured between the two calendars rather than parsed from
            // serviceTimeStr.
            int dayCount = DateUtils.getDay(startCalendar.getTime(), endCalendar.getTime());
            int hourCount = DateUtils.getHour(startCalendar.getTime(), endCalendar.getTime());
            double hourAmount = Double.valueOf(expenseHour.getSaveText());
            double dayAmount = Double.valueOf(expenseDay.getSaveText());

            if (groupView.getVisibility() == View.VISIBLE) {
                totalAmount = new BigDecimal(hourAmount).multiply(new BigDecimal(hourCount))
                        .add(new BigDecimal(dayAmount).multiply(new BigDecimal(dayCount)))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                totalAmount = new BigDecimal(hourAmount).multiply(new BigDecimal(hourCount))
                        .add(new BigDecimal(dayAmount).multiply(new BigDecimal(dayCount)))
                        .multiply(new BigDecimal(nurseCount))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            }
            expenseTotal.setInfoCenter(totalAmount + "");
            viewProcedures.setVisibility(View.VISIBLE);

            // Overwrites the actual-total field with the computed total, so a hand-edited value is
            // replaced on every recompute.
            expenseActual.setEditText(totalAmount + "");
            buildCalculateInfo();

            // Per-nurse pay is kept only for nurse types, since group mode has no nurse entries.
            if (groupView.getVisibility() != View.VISIBLE) {
                updateNurseMoney(dayCount, hourCount);
            }
        }
    }

    /**
     * Each nurse's pay uses that nurse's own day and hour rates. For example, 150 a day and 8 an
     * hour for 5 days and 6 hours gives 750 + 48 = 798.0. The entries are the same objects as the
     * first and second picks, so those change too.
     */
    private void updateNurseMoney(int dayCount, int hourCount) {
        if (nurseList != null && nurseList.size() != 0) {
            nurseList.get(0).setTotalPay(new BigDecimal(dayCount)
                    .multiply(new BigDecimal(nurseList.get(0).getOneDayPay()))
                    .add(new BigDecimal(hourCount)
                            .multiply(new BigDecimal(nurseList.get(0).getOneHourPay())))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            nurseFirst.setNurseMoney("￥" + nurseList.get(0).getTotalPay());
            // The second entry is updated only when its row is shown and the list really holds two
            // entries.
            if (nurseSecond.getVisibility() == View.VISIBLE && nurseList.size() == 2) {
                nurseList.get(1).setTotalPay(new BigDecimal(dayCount)
                        .multiply(new BigDecimal(nurseList.get(1).getOneDayPay()))
                        .add(new BigDecimal(hourCount)
                                .multiply(new BigDecimal(nurseList.get(1).getOneHourPay())))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                nurseSecond.setNurseMoney("￥" + nurseList.get(1).getTotalPay());
            }
        }
    }

    /**
     * Each call adds one more subscription, and all of them are held together until onDestroy
     * releases them.
     */
    public void subscribeFinishEvent() {
        Subscription subscription = EventBus.getInstance().toObservable(RxBusCode.ORDER_ADD, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Only a true payload closes the screen.
                        if (aBoolean)
                            finish();
                    }
                });

        if (eventSubscriptions == null) {
            eventSubscriptions = new CompositeSubscription();
        }
        eventSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the event subscriptions so a destroyed screen no longer reacts to ORDER_ADD.
        if (eventSubscriptions != null && eventSubscriptions.hasSubscriptions()) {
            eventSubscriptions.unsubscribe();
        }
    }

    //解析天数
    private String getDayCount() {
        // Group 1 is the day count, so "3天12小时" gives "3". If there is no match, 5 is used, which
        // matches the default duration.
        String regex = "([0-9]+)天([0-9]+)小时";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(serviceTimeStr);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "5";
    }

    //解析小时
    private String getHourCount() {
        // Group 2 is the hour count, so "3天12小时" gives "12". If there is no match, 0 is used.
        String regex = "([0-9]+)天([0-9]+)小时";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(serviceTimeStr);
        if (matcher.find()) {
            return matcher.group(2);
        }
        return "0";
    }

    @Override
    public void finish() {
        // Every exit path passes through here, including the back arrow, the success dialog and
        // the ORDER_ADD event, so the inputs are saved each time.
        ExpenseCache expenseCache = new ExpenseCache();
        expenseCache.setServiceTypeName(serviceTypeName);
        expenseCache.setServiceTypeId(serviceTypeId);
        // The displayed start text is cached, and initViews reads it back with
        // DateUtils.parseDateTime.
        expenseCache.setStartDateStr(startTime.getSaveText());
        expenseCache.setServiceTimeStr(serviceTimeStr);
        expenseCache.setRemarkInfo(orderRequest.getOrderServiceInfo().getRemark());
        // The switch state is cached rather than haveReceipt.
        expenseCache.setHaveRecepit(switchButton.isChecked());
        // The amounts are cached only when all three fields are filled, which is the same
        // condition used to restore them.
        if (!TextUtils.isEmpty(expenseDay.getSaveText())
                && !TextUtils.isEmpty(expenseHour.getSaveText())
                && !TextUtils.isEmpty(expenseActual.getSaveText())) {
            expenseCache.setDayExpense(expenseDay.getSaveText());
            expenseCache.setHourExpense(expenseHour.getSaveText());
            expenseCache.setActualExpense(expenseActual.getSaveText());
        }
        // In group mode the cache holds one entry whose worker name is the group name, which is
        // the form initViews reads back.
        if (serviceTypeName.equals("多对多")) {
            groupNurseInfo = new NurseMoneyInfo();
            groupNurseInfo.setWorkerName(groupName);
            groupNurseInfo.setWorkerId(dataUtils.getGroupId(groupName, groups));
            groupNurseList.clear();
            groupNurseList.add(groupNurseInfo);
            expenseCache.setNurseMoneyInfos(groupNurseList);
        } else {
            expenseCache.setNurseMoneyInfos(nurseList);
        }
        Gson gson = new Gson();
        String expenseInfoStr = gson.toJson(expenseCache);
        SharePreferenceUtil.getInstance(this).saveString("expense_info", expenseInfoStr);
        super.finish();
    }

    /**
     * Recomputes the total after each edit of a price field. Only afterTextChanged does any work.
     */
    private class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips the recompute until both calendars exist.
            if (startCalendar != null && endCalendar != null) {
                recalculateTotal();
            }
        }
    }

    /**
     * Compared with Constants.SOURCE_SERVICE_ADD to choose between restoring the cache and the
     * submit call.
     */
    int source;
    /**
     * The request this screen edits. validateAndFillOrder fills it, and it is then passed on or
     * submitted.
     */
    OrderAddRequest orderRequest;
    OrderServiceInfo orderServiceInfo;
    CompositeSubscription eventSubscriptions;
    /**
     * Drives the mode branches during restore and in finish. It changes only through the type
     * picker or the cache.
     */
    private String serviceTypeName = "一对一";
}
