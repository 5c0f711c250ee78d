/*
 * Shows the charge details of one service within an order and lets the user edit and save them.
 * The order arrives in the intent and is kept in orderDetail as the saved state. Edits go into
 * separate working fields: service type, times, prices, a copied list of nurses, and the group.
 * initViews fills the views from the saved state, and setEditMode switches which views can be
 * edited. Changing the prices, times or service type runs updateTotalPrice, which recomputes the
 * total and each nurse's pay. Saving builds a ChargeInfo and sends a copied order through the
 * presenter. The presenter's callbacks commit the change, or re-enter editing once a refund has
 * been deleted.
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
import com.evsavex.healthcare.bean.ChargeInfo;
import com.evsavex.healthcare.bean.NurseWorker;
import com.evsavex.healthcare.bean.OrderServiceDetail;
import com.evsavex.healthcare.bean.ServiceTime;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.NurseMoneyRequest;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.presenter.NurseMoneyContract;
import com.evsavex.healthcare.presenter2.OrderManagePresenter;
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
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives its results through the NurseMoneyCallback methods below. Each presenter call made here
 * is answered by one of these callbacks.
 */
public class DetailExpenseActivity extends LoadingBaseActivity<OrderManagePresenter> implements NurseMoneyContract.NurseMoneyCallback {
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.expense_day)
    CommonInfoView2 expenseDay;
    @BindView(R.id.expense_hour)
    CommonInfoView2 expenseHour;
    @BindView(R.id.expense_total)
    CommonInfoView2 expenseTotal;
    @BindView(R.id.expense_actual)
    CommonInfoView2 expenseActual;
    @BindView(R.id.time_start)
    CommonInfoView2 startTime;
    @BindView(R.id.time_total)
    CommonInfoView2 serviceTimeView;
    @BindView(R.id.time_end)
    CommonInfoView2 endTime;
    @BindView(R.id.time_type)
    CommonInfoView2 timeType;
    @BindView(R.id.service_type)
    CommonInfoView2 serviceType;
    @BindView(R.id.group)
    CommonInfoView2 groupView;
    @BindView(R.id.nurse_first)
    CommonInfoView3 nurseFirst;
    @BindView(R.id.nurse_second)
    CommonInfoView3 nurseSecond;
    @BindView(R.id.view_procedures)
    Button viewProcedures;
    @BindView(R.id.view_star)
    ImageView viewStar;
    /**
     * Hour labels for each day count, taken from the "hour" entry of DataUtils.getServiceTime().
     * The first index is the picked day, the second is the picked hour position.
     */
    List<List<String>> hourOptions;

    /**
     * Saved state of the order. It changes only when a save succeeds or a refund is deleted, and
     * setEditMode and setExitResult read from it.
     */
    OrderDetailResult orderDetail;
    /**
     * Independent copy of orderDetail that carries the new charge info in the update request.
     */
    OrderDetailResult updatedOrderDetail;
    List<SpinnerItemInfo> serviceTypeItems;
    List<GroupResult> groupResults;
    /**
     * True while the page is in edit mode. The text watchers and recalculateEndTime do nothing
     * while it is false.
     */
    boolean editing;
    /**
     * Index of the shown service inside orderDetail's service detail list. Every read and write of
     * the charge info goes through this index.
     */
    int serviceNumber;
    List<String> serviceTypes = new ArrayList<>();
    private String serviceTypeName;
    private NurseWorker firstNurse;
    private NurseWorker secondNurse;
    private NurseWorker groupNurse;
    /**
     * Last total from updateTotalPrice, rounded to two decimals. buildChargeInfo copies it into
     * the saved charge info.
     */
    private double totalPrice;

    String serviceTypeId;

    Calendar startCalendar;
    Calendar endCalendar;
    /**
     * Start and end of the service as picked now. It is passed to both nurse pay activities.
     */
    ServiceTime serviceTime = new ServiceTime();
    ChargeInfo chargeInfo;
    DataUtils dataUtils;

    NurseMoneyResult nurseMoneyResult;
    /**
     * Price multiplier for the non-group service types: 2 for "二对一", otherwise 1.
     */
    int nurseCount = 1;
    /**
     * Working list of the chosen nurses. Index 0 is the first nurse and index 1 the second. It is
     * always an ArrayList, which the casts in the click listeners rely on.
     */
    List<NurseWorker> nurseWorkers = new ArrayList<>();
    /**
     * Reused single-element list holding the group pseudo-worker when a group service is saved.
     */
    List<NurseWorker> groupWorkers = new ArrayList<>();
    OrderServiceDetail serviceDetail;

    /**
     * Duration text in the form "<days>天<hours>小时". getServiceTimeDays and getServiceTimeHours
     * parse it back into numbers.
     */
    String serviceTimeText = "5天0小时";
    String groupName;

    /**
     * Breakdown of the last total, shown by CalculateActivity.
     */
    CalculateInfo calculateInfo = new CalculateInfo();
    /**
     * Where the page was opened from. Constants.SOURCE_RELATION makes it read-only.
     */
    int source;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_expense;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        dataUtils = new DataUtils();
        // The "hour" entry must be this nested list type, or later reads from hourOptions fail
        // with a ClassCastException.
        hourOptions = (List<List<String>>) dataUtils.getServiceTime().get("hour");

        groupNurse = new NurseWorker();
        viewProcedures.setVisibility(View.GONE);

        expenseTotal.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        DataUtils dataUtils = new DataUtils();
        serviceTypes = dataUtils.getServiceType();
        serviceTypeItems = dataUtils.getServiceTypeObj();
        // orderDetail is read from the intent only when it is null. So when exitEditOrFinish calls
        // initViews again, the in-memory saved state is kept, including a flipped refund flag.
        if (orderDetail == null) {
            orderDetail = this.getIntent().getParcelableExtra("order_detail");
        }
        // The caller must pass a valid index in "service_number". The -1 default is not a valid
        // list index.
        serviceNumber = getIntent().getIntExtra("service_number", -1);
        serviceDetail = orderDetail.getOrderServiceDetail().get(serviceNumber);
        source = getIntent().getIntExtra("source", -1);
        // Opened from this source the header's right button is hidden, so editing cannot be
        // started.
        if (source == Constants.SOURCE_RELATION) {
            head.setRightVisible(View.GONE);
        }
        if ("3".equals(orderDetail.getOrderType())) {
            head.setTitle("退款信息");
        }
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                // In edit mode the right button saves. buildChargeInfo validates the input, and
                // only a valid result is sent.
                if (editing) {
                    boolean result = buildChargeInfo();
                    if (result) {
                        //提交数据
                        showLoading();
                        // Round trip through JSON gives an independent copy. This lets the request
                        // carry the new charge info while orderDetail keeps the saved values until
                        // onOrderUpdated reports success.
                        Gson gson = new Gson();
                        String str = gson.toJson(orderDetail);
                        updatedOrderDetail = gson.fromJson(str, OrderDetailResult.class);
                        updatedOrderDetail.getOrderServiceDetail().get(serviceNumber).setChargeInfo(chargeInfo);
                        // The result comes back in onOrderUpdated, which then commits chargeInfo
                        // into orderDetail.
                        presenter.updateOrderDetail(updatedOrderDetail);
                    }
                } else {
                    // An order with a refund can only be edited after its refund is deleted. This
                    // takes two confirmations, and onRefundDeleted then re-enters this handler to
                    // start editing.
                    if (orderDetail.isRefundsFlag()) {
                        //删除退款
                        CommonDialog dialog = new CommonDialog(DetailExpenseActivity.this, "确认编辑该订单", "编辑该订单将删除关联的退款单据", "取消", "确认");
                        dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                            @Override
                            public void onRightClick() {
                                dialog.dismiss();
                                final CommonDialog confirmDialog = new CommonDialog(DetailExpenseActivity.this, "确认删除该订单的退款单", "删除的退款单将无法恢复", "取消", "确认");
                                confirmDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        confirmDialog.dismiss();
                                        RefundDeleteRequest request = new RefundDeleteRequest();
                                        request.setOrderId(orderDetail.getOrderId());
                                        showLoading();
                                        // The answer arrives in onRefundDeleted.
                                        presenter.deleteRefund(request);
                                    }
                                });
                                confirmDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                                    @Override
                                    public void onLeftClick() {
                                        confirmDialog.dismiss();
                                    }
                                });
                                confirmDialog.show();
                            }
                        });
                        dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // Entering edit mode. Because editing becomes true before setEditMode
                        // runs, later text changes recompute the total.
                        editing = !editing;
                        setEditMode(editing);
                        head.setRightText("保存");
                    }
                }
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(DetailExpenseActivity.this);
                // The result is set before leaving, so the caller receives the latest saved
                // orderDetail even when the page finishes.
                setExitResult();
                exitEditOrFinish();
            }
        });
        timeType.setInfoCenter("24小时制");
        //serviceId要因为套餐改变
        serviceTypeId = serviceDetail.getChargeInfo().getServiceType();
        serviceTypeName = serviceDetail.getChargeInfo().getServiceTypeName();
        serviceType.setInfoCenter(serviceTypeName);
        serviceType.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(DetailExpenseActivity.this);
                if (!Utils.isListEmpty(serviceTypes)) {

                    // The picker opens on the current serviceTypeId. The chosen position is
                    // applied below.
                    new OptionsPickUtil().showServiceTypeView(DetailExpenseActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            serviceType.setInfoCenter(serviceTypes.get(options1));
                            serviceType.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                            // serviceTypes and serviceTypeItems are parallel lists, so the same
                            // position gives both the name and the id.
                            serviceTypeId = serviceTypeItems.get(options1).getValue();
                            serviceTypeName = serviceTypes.get(options1);
                            //根据套餐类型决定人数以及护工显示个数
                            if (serviceTypeName.equals("二对一")) {
                                groupView.setVisibility(View.GONE);
                                groupName = "";
                                groupView.setInfoCenter("请选择护工小组");
                                groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));


                                nurseSecond.setVisibility(View.VISIBLE);
                                nurseFirst.setInfoLeft("护工一");
                                nurseFirst.setVisibility(View.VISIBLE);

                                // Two nurses double the price in updateTotalPrice. The existing
                                // nurse list is kept as it is.
                                nurseCount = 2;
                            } else if (serviceTypeName.equals("多对多")) {
                                groupView.setVisibility(View.VISIBLE);
                                nurseFirst.setVisibility(View.GONE);
                                nurseSecond.setVisibility(View.GONE);
                                nurseFirst.setNurseName("");
                                nurseFirst.setNurseMoney("");
                                nurseSecond.setNurseMoney("");
                                nurseSecond.setNurseName("");
                                firstNurse = null;
                                secondNurse = null;
                                nurseWorkers = new ArrayList<>();
                                // A group service resets the duration to 1 day 0 hours.
                                // recalculateEndTime then moves the end time and recomputes the
                                // total.
                                serviceTimeText = "1天0小时";
                                serviceTimeView.setInfoCenter(serviceTimeText);
                                recalculateEndTime();
                            } else {
                                nurseSecond.setNurseMoney("");
                                nurseSecond.setNurseName("");
                                secondNurse = null;
                                // Drops the second nurse so that only the first one keeps a pay
                                // entry.
                                if (nurseWorkers.size() == 2) {
                                    nurseWorkers.remove(1);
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
                            // Fetches the day and hour prices for the new service type.
                            // onNurseMoneyLoaded writes them into the price fields, and the text
                            // watchers then recompute the total.
                            requestNurseMoney();
                        }
                    }, serviceTypeId);
                }


            }
        });

        groupView.setInfoCenter("请选择护工小组");
        groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        groupView.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(DetailExpenseActivity.this);
                new OptionsPickUtil().showGroupView(DetailExpenseActivity.this,
                        groupResults, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // groupResults is filled by onGroupsLoaded. The name at the picked
                                // position becomes the working group.
                                groupName = dataUtils.getGroupNames(groupResults).get(options1);
                                groupView.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                                groupView.setInfoCenter(groupName);
                            }
                        },  groupName);
            }
        });


        // For order type "3" the service type cannot be changed.
        if (orderDetail.getOrderType().equals("3")) {//退款单不可编辑
            serviceType.setClickable(false);
        }

        // The initial layout follows the saved service type name. "二对一" expects at least two saved
        // workers, and "一对一" expects at least one.
        if (serviceDetail.getChargeInfo().getServiceTypeName().equals("二对一")) {
            Utils.viewVisible(nurseFirst, nurseSecond);
            nurseFirst.setInfoLeft("护工一");
            nurseCount = 2;
            // Copies are used so that editing pay or nurses does not change the saved charge info
            // before a save succeeds.
            nurseWorkers = copyWorkers(serviceDetail.getChargeInfo().getWorkers());
            firstNurse = nurseWorkers.get(0);
            secondNurse = nurseWorkers.get(1);
            nurseFirst.setNurseName(firstNurse.getWorkerName());
            nurseFirst.setNurseMoney("￥" + firstNurse.getTotalPay());
            nurseSecond.setNurseMoney("￥" + secondNurse.getTotalPay());
            nurseSecond.setNurseName(secondNurse.getWorkerName());

            groupName = "";
            groupView.setInfoCenter("请选择护工小组");
            groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
            Utils.viewGone(groupView);
        } else if (serviceDetail.getChargeInfo().getServiceTypeName().equals("一对一")) {
            nurseWorkers = copyWorkers(serviceDetail.getChargeInfo().getWorkers());

            nurseSecond.setNurseMoney("");
            nurseSecond.setNurseName("");
            secondNurse = null;
            nurseSecond.setVisibility(View.GONE);
            nurseFirst.setVisibility(View.VISIBLE);
            nurseFirst.setInfoLeft("护工");
            nurseCount = 1;

            firstNurse = nurseWorkers.get(0);
            nurseFirst.setNurseMoney("￥" + firstNurse.getTotalPay());
            nurseFirst.setNurseName(firstNurse.getWorkerName());

            groupName = "";
            groupView.setInfoCenter("请选择护工小组");
            groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
            Utils.viewGone(groupView);
        } else { //多对多隐藏
            Utils.viewGone(nurseFirst, nurseSecond);
            Utils.viewVisible(groupView);
            // A group service is stored as a single worker whose name is the group's name.
            groupName = serviceDetail.getChargeInfo().getWorkers().get(0).getWorkerName();
            groupView.setInfoCenter(groupName);
            groupView.setInfoCenterColor(getResources().getColor(R.color.color_333333));
        }

        nurseFirst.setOnViewClickListener(new CommonInfoView3.ClickListener() {
            @Override
            public void onItemClick() {
                Utils.hideSoftInputFromWindow(DetailExpenseActivity.this);
                // In edit mode, the pay editor gets the current price result and the refund flag.
                // Outside edit mode, only a read-only view opens. Request code 1 marks the first
                // nurse in onActivityResult.
                if (editing) {
                    Intent intent = new Intent(DetailExpenseActivity.this,
                            NurseMoneyComplectActivity2.class);
                    intent.putExtra("service_time", serviceTime);
                    // The cast is valid because nurseWorkers is always built as an ArrayList.
                    intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) nurseWorkers);
                    intent.putExtra("nurse_first", true);
                    intent.putExtra("nurse_money", nurseMoneyResult);
                    intent.putExtra("if_refund", orderDetail.getOrderType().equals("3"));

                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(DetailExpenseActivity.this,
                            NurseMoneyShowActivity.class);
                    intent.putExtra("service_time", serviceTime);
                    intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) nurseWorkers);
                    intent.putExtra("nurse_first", true);

                    startActivityForResult(intent, 1);
                }
            }
        });
        nurseSecond.setOnViewClickListener(new CommonInfoView3.ClickListener() {
            @Override
            public void onItemClick() {
                Utils.hideSoftInputFromWindow(DetailExpenseActivity.this);
                if (editing) {
                    Intent intent = new Intent(DetailExpenseActivity.this,
                            NurseMoneyComplectActivity2.class);
                    intent.putExtra("service_time", serviceTime);
                    intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) nurseWorkers);
                    intent.putExtra("nurse_first", false);
                    intent.putExtra("nurse_money", nurseMoneyResult);
                    intent.putExtra("if_refund", orderDetail.getOrderType().equals("3"));

                    // Request code 2 marks the second nurse in onActivityResult.
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(DetailExpenseActivity.this,
                            NurseMoneyShowActivity.class);
                    intent.putExtra("service_time", serviceTime);
                    intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) nurseWorkers);
                    intent.putExtra("nurse_first", false);

                    startActivityForResult(intent, 2);
                }
            }
        });

        // The saved begin and end times are in the server format, and DateUtils.parseServerTime
        // turns them into calendars.
        startCalendar = DateUtils.parseServerTime(serviceDetail.getChargeInfo().getBeginTime());
        endCalendar = DateUtils.parseServerTime(serviceDetail.getChargeInfo().getEndTime());
        serviceTime.setStart(startCalendar.getTime());
        serviceTime.setEnd(endCalendar.getTime());
        startTime.setInfoCenter(DateUtils.formatDateTime(startCalendar.getTime()));
        endTime.setInfoCenter(DateUtils.formatDateTime(endCalendar.getTime()));
        endTime.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));

        // The saved duration becomes the starting duration text, so the duration picker opens on
        // the saved value.
        serviceTimeText = DateUtils.getDiffTime(startCalendar.getTime(), endCalendar.getTime());

        serviceTimeView.setInfoCenter(serviceTimeText);
        serviceTimeView.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(DetailExpenseActivity.this);
                new OptionsPickUtil().showServiceTimeView(DetailExpenseActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is itself the day count, and the hour label comes from that
                        // day's hour list. For example, day 2 and hour label "3" give "2天3小时".
                        serviceTimeText = options1 + "天" + hourOptions.get(options1).get(option2) + "小时";
                        serviceTimeView.setInfoCenter(serviceTimeText);
                        recalculateEndTime();
                    }
                }, getServiceTimeDays(), getServiceTimeHours());
            }
        });
        startTime.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(DetailExpenseActivity.this);
                new TimePickUtil().showRangeTimeView(DetailExpenseActivity.this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                startCalendar = Calendar.getInstance();
                                startCalendar.setTime(date);
                                startTime.setInfoCenter(DateUtils.formatDateTime(date));
                                serviceTime.setStart(date);
                                // Changing the start keeps the duration and moves the end time by
                                // the same amount.
                                recalculateEndTime();
                            }
                        }, startCalendar, endCalendar, true);
            }
        });

        // The watchers are attached before the saved prices are filled in. They act only while
        // editing is true, so this first fill does not recompute anything.
        expenseDay.addTextWatcher(new PriceTextWatcher());
        expenseHour.addTextWatcher(new PriceTextWatcher());

        expenseDay.setInfoCenter(serviceDetail.getChargeInfo().getOneDayPrice());
        expenseHour.setInfoCenter(serviceDetail.getChargeInfo().getOneHourPrice());
        expenseTotal.setInfoCenter(serviceDetail.getChargeInfo().getTotalPrice() + "");

        // This applies the current mode to all fields and overwrites their texts with the saved
        // charge info.
        setEditMode(editing);
        viewProcedures.setVisibility(View.GONE);
    }

    /**
     * Asks for the price of the current service type, for this service's department and illness
     * grade. The answer arrives in onNurseMoneyLoaded.
     */
    private void requestNurseMoney() {
        NurseMoneyRequest request = new NurseMoneyRequest();
        request.setDeptId(serviceDetail.getSickRoomInfo().getDepartment());
        request.setIllnessId(serviceDetail.getSickRoomInfo().getIllnessGrade());
        request.setServiceId(serviceTypeId);
        presenter.loadNurseMoney(request);
    }

    /**
     * Recomputes the total whenever a price field changes, but only in edit mode.
     */
    private class PriceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editing) {
                updateTotalPrice();
            }
        }
    }

    /**
     * Total = (hour price × hours + day price × days), multiplied by nurseCount unless a group
     * service is shown, then rounded half up to two decimals. For example, 200 per day and 10 per
     * hour over 2 days 3 hours with two nurses gives (30 + 400) × 2 = 860.0.
     */
    private void updateTotalPrice() {
        // Returns without changes while either price field is empty, so BigDecimal never parses an
        // empty string here.
        if (TextUtils.isEmpty(expenseHour.getSaveText()) || TextUtils.isEmpty(expenseDay.getSaveText())) {
            return;
        }

        // The day and hour counts come from DateUtils for the current start and end calendars.
        BigDecimal day = new BigDecimal(DateUtils.getDay(startCalendar.getTime(), endCalendar.getTime()));
        BigDecimal hour = new BigDecimal(DateUtils.getHour(startCalendar.getTime(), endCalendar.getTime()));
        BigDecimal hourPrice = new BigDecimal(expenseHour.getSaveText());
        BigDecimal dayPrice = new BigDecimal(expenseDay.getSaveText());


        // A group service is priced once, without the nurse multiplier.
        if (groupView.getVisibility() == View.VISIBLE) {
            totalPrice = hourPrice.multiply(hour)
                    .add(dayPrice.multiply(day)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else { //满足二对一
            totalPrice = hourPrice.multiply(hour)
                    .add(dayPrice.multiply(day))
                    .multiply(new BigDecimal(nurseCount))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        expenseTotal.setInfoCenter(totalPrice + "");
        viewProcedures.setVisibility(View.VISIBLE);
        // The actual price is reset to the new computed total each time the total changes.
        expenseActual.setEditText(totalPrice + "");
        // buildCalculateInfo reads expenseTotal, so it must run after the total text is set above.
        buildCalculateInfo();

        // A group service has no individual nurse pay to update.
        if (groupView.getVisibility() != View.VISIBLE) {
            updateNurseMoney(day.intValue(), hour.intValue());
        }
    }

    /**
     * Copies of the saved workers, so that an edit changes the saved ones only when it is saved.
     */
    private static List<NurseWorker> copyWorkers(List<NurseWorker> saved) {
        Gson gson = new Gson();
        // A Gson round trip produces new NurseWorker objects, so changes to them do not reach the
        // saved list.
        return new ArrayList<>(Arrays.asList(gson.fromJson(gson.toJson(saved), NurseWorker[].class)));
    }

    /**
     * Each nurse's pay is days × their day pay + hours × their hour pay, rounded to two decimals.
     * For example, 2 days at 150 plus 3 hours at 8 gives 324.0. An empty list leaves everything
     * unchanged.
     */
    private void updateNurseMoney(int day, int hour) {
        if (!Utils.isListEmpty(nurseWorkers)) {
            nurseWorkers.get(0).setTotalPay(new BigDecimal(day)
                    .multiply(new BigDecimal(nurseWorkers.get(0).getOneDayPay()))
                    .add(new BigDecimal(hour).multiply(new BigDecimal(nurseWorkers.get(0).getOneHourPay()))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            nurseFirst.setNurseMoney("￥" + nurseWorkers.get(0).getTotalPay());

            // The second nurse is updated only when its row is shown and a second entry exists.
            if (nurseSecond.getVisibility() == View.VISIBLE && nurseWorkers.size() == 2) {
                nurseWorkers.get(1).setTotalPay(new BigDecimal(day)
                        .multiply(new BigDecimal(nurseWorkers.get(1).getOneDayPay()))
                        .add(new BigDecimal(hour).multiply(new BigDecimal(nurseWorkers.get(1).getOneHourPay()))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                nurseSecond.setNurseMoney("￥" + nurseWorkers.get(1).getTotalPay());
            }
        }
    }


    /**
     * Toggles whether each field can be edited, and refills the texts from the saved charge info,
     * never from unsaved edits.
     */
    private void setEditMode(boolean editMode) {

        timeType.setRedactable(editMode);
        startTime.setRedactable(editMode);
        endTime.setRedactable(editMode);
        serviceTimeView.setRedactable(editMode);
        serviceType.setRedactable(editMode);
        expenseDay.setRedactable(editMode);
        expenseHour.setRedactable(editMode);
        expenseTotal.setRedactable(editMode);
        groupView.setRedactable(editMode);
        nurseFirst.setRedactable(editMode);
        expenseActual.setRedactable(editMode);
        // For order type "3" the title switches between the refund info and the refund-editing
        // title.
        if ("3".equals(orderDetail.getOrderType())) {
            if (editMode)
                head.setTitle("编辑退款信息");
            else
                head.setTitle("退款信息");
        }
        // The second nurse row is changed only while it is visible.
        if (nurseSecond.getVisibility() == View.VISIBLE)
            nurseSecond.setRedactable(editMode);
        // Edit mode loads the saved prices into the editable inputs and shows the price and
        // duration rows. View mode hides them and shows the saved values as plain text.
        if (editMode) {
            expenseDay.setEditText(orderDetail.getOrderServiceDetail()
                    .get(serviceNumber).getChargeInfo().getOneDayPrice());
            expenseHour.setEditText(orderDetail.getOrderServiceDetail()
                    .get(serviceNumber).getChargeInfo().getOneHourPrice());
            expenseTotal.setInfoCenter(orderDetail.getOrderServiceDetail()
                    .get(serviceNumber).getChargeInfo().getTotalPrice() + "");

            serviceTimeView.setVisibility(View.VISIBLE);
            expenseDay.setVisibility(View.VISIBLE);
            expenseHour.setVisibility(View.VISIBLE);
            expenseActual.setEditText(orderDetail.getOrderServiceDetail()
                    .get(serviceNumber).getChargeInfo().getActualTotalPrice() + "");

            // For order type "3" the service type stays visually locked, matching its disabled
            // click.
            if (orderDetail.getOrderType().equals("3")) { //退款单不可编辑
                serviceType.setStarVisible(View.INVISIBLE);
                serviceType.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
            }
        } else {
            expenseDay.setVisibility(View.GONE);
            expenseHour.setVisibility(View.GONE);
            serviceTimeView.setVisibility(View.GONE);

            expenseDay.setInfoCenter(orderDetail.getOrderServiceDetail()
                    .get(serviceNumber).getChargeInfo().getOneDayPrice());
            expenseHour.setInfoCenter(orderDetail.getOrderServiceDetail()
                    .get(serviceNumber).getChargeInfo().getOneHourPrice());
            expenseTotal.setInfoCenter(orderDetail.getOrderServiceDetail()
                    .get(serviceNumber).getChargeInfo().getTotalPrice() + "");
            expenseActual.setInfoCenter(orderDetail.getOrderServiceDetail()
                    .get(serviceNumber).getChargeInfo().getActualTotalPrice() + "");
        }
        // In edit mode, fields derived by the code (time type, total, end time) are grey, and in
        // view mode they use the normal dark color.
        timeType.setInfoCenterColor(getResources().getColor(editMode ?
                R.color.color_8f8f8f : R.color.color_333333));
        expenseTotal.setInfoCenterColor(getResources().getColor(editMode ?
                R.color.color_8f8f8f : R.color.color_333333));
        endTime.setInfoCenterColor(getResources().getColor(editMode ?
                R.color.color_8f8f8f : R.color.color_333333));

        // The calculation breakdown button appears only after a recalculation in edit mode.
        if (!editMode) {
            viewProcedures.setVisibility(View.GONE);
        }
    }

    /**
     * On success the page leaves edit mode, and the other screens are told to refresh through the
     * event bus. On failure the error is shown and the page stays in edit mode.
     */
    @Override
    public void onOrderUpdated(BaseResultBean result) {
        hideLoading();
        if (result.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "修改成功");
            editing = !editing;
            // The saved state takes the new charge info only now, after the server has accepted
            // it.
            orderDetail.getOrderServiceDetail().get(serviceNumber).setChargeInfo(chargeInfo);
            setEditMode(editing);
            head.setRightText("编辑");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
        } else {
            onFailure(result.getErrorCode(), result.getErrorMsg());
        }
    }

    @Override
    public void onRefundDeleted(BaseResultBean result) {
        hideLoading();

        if (result.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "删除成功");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            // The refund flag is flipped locally. The next right-button press then takes the plain
            // edit branch instead of asking to delete again.
            orderDetail.setRefundsFlag(!orderDetail.isRefundsFlag());
            // This simulates the right-button press, which now enters edit mode.
            head.clickRightButton();
        } else {
            onFailure(result.getErrorCode(), result.getErrorMsg());
        }
    }

    /**
     * Writing the prices triggers the text watchers, which recompute the total while editing. A
     * failed result is ignored and leaves the fields unchanged.
     */
    @Override
    public void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> result) {
        if (result.getErrorCode() == ErrorCodes.SUCCESS) {
            nurseMoneyResult = result.getData();
            expenseDay.setEditText(nurseMoneyResult.getOneDayPay() + "");
            expenseHour.setEditText(nurseMoneyResult.getOneHourPay() + "");
        }
    }

    /**
     * Keeps the group list for the group picker and for the id lookup in buildChargeInfo.
     */
    @Override
    public void onGroupsLoaded(BaseResultBean<List<GroupResult>> result) {
        if (result.getErrorCode() == ErrorCodes.SUCCESS) {
            groupResults = result.getData();
        }
    }

    /**
     * Sets the end time to start plus the duration in serviceTimeText, then recomputes the total.
     * Outside edit mode it does nothing.
     */
    private void recalculateEndTime() {
        if (editing) {
            // The regex helpers return digit strings, so Integer.valueOf parses them. They fall
            // back to "5" and "0" when the text does not match.
            endCalendar = TimeUtils.getEndTime(startCalendar, Integer.valueOf(getServiceTimeDays()),
                    Integer.valueOf(getServiceTimeHours()));
            serviceTime.setEnd(endCalendar.getTime());
            endTime.setInfoCenter(DateUtils.formatDateTime(endCalendar.getTime()));

            updateTotalPrice();
        }
    }

    /**
     * 需要验证界面完整和字段合法
     */
    private boolean buildChargeInfo() {
        // The three fields are read as their save text. The empty-field check in updateTotalPrice
        // does not cover this path.
        String hourMoney = expenseHour.getSaveText();
        String dayMoney = expenseDay.getSaveText();
        String actualMoney = expenseActual.getSaveText();
        // && binds tighter than ||. A visible nurse row without a chosen nurse fails validation,
        // whichever of the two rows it is.
        if (nurseFirst.getVisibility() == View.VISIBLE && firstNurse == null
                || nurseSecond.getVisibility() == View.VISIBLE && secondNurse == null) {
            ToastFactory.showShortToast(this, "请选择护工");
            return false;
        }
        if (groupView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(groupName)) {
            ToastFactory.showShortToast(this, "请选择小组");
            return false;
        }
        chargeInfo = new ChargeInfo();
        chargeInfo.setBeginTime(DateUtils.formatServerTime(startCalendar.getTime()));
        chargeInfo.setEndTime(DateUtils.formatServerTime(endCalendar.getTime()));
        chargeInfo.setOneDayPrice(dayMoney);
        chargeInfo.setOneHourPrice(hourMoney);
        chargeInfo.setTotalPrice(totalPrice);
        chargeInfo.setServiceType(serviceTypeId);
        chargeInfo.setServiceTypeName(serviceTypeName);
        // Days and hours are joined with a dot, so 2 days 3 hours becomes "2.3".
        chargeInfo.setDay(DateUtils.getDay(serviceTime.getStart(), serviceTime.getEnd()) + "." +
                DateUtils.getHour(serviceTime.getStart(), serviceTime.getEnd()));
        chargeInfo.setActualTotalPrice(Double.valueOf(actualMoney));

        if (groupView.getVisibility() == View.VISIBLE) {
            groupNurse = new NurseWorker();
            // The group id is looked up by name in the loaded groups.
            groupNurse.setWorkerId(dataUtils.getGroupId(groupName, groupResults));
            groupNurse.setWorkerName(groupName);

            // The shared list is cleared first so it never holds more than the one group entry.
            groupWorkers.clear();
            groupWorkers.add(groupNurse);
            chargeInfo.setWorkers(groupWorkers);
        } else {
            chargeInfo.setWorkers(nurseWorkers);
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the first nurse row, and only a finished selection is applied.
        if (requestCode == 1 && resultCode == Constants.NURSE_SELECT_FINISH) {
            firstNurse = data.getParcelableExtra("nurse_select_info");
            if (firstNurse != null) {
                nurseFirst.setNurseName(firstNurse.getWorkerName());
                nurseFirst.setNurseMoney("￥" + firstNurse.getTotalPay());

                // If index 0 holds the same second-nurse object (the second nurse was picked alone
                // first), the first nurse is inserted in front, which moves the second nurse to
                // index 1.
                if (nurseWorkers.size() == 0 || nurseWorkers.get(0) == secondNurse) {
                    nurseWorkers.add(0, firstNurse);
                } else {
                    nurseWorkers.set(0, firstNurse);
                }
            }
        }
        if (requestCode == 2 && resultCode == Constants.NURSE_SELECT_FINISH) {
            secondNurse = data.getParcelableExtra("nurse_select_info");
            if (secondNurse != null) {
                nurseSecond.setNurseName(secondNurse.getWorkerName());
                nurseSecond.setNurseMoney("￥" + secondNurse.getTotalPay());
                // Keeps the second nurse at index 1, or alone at index 0 until a first nurse is picked.
                if (firstNurse == null) {
                    nurseWorkers.clear();
                    nurseWorkers.add(secondNurse);
                } else if (nurseWorkers.size() <= 1) {
                    nurseWorkers.add(1, secondNurse);
                } else
                    nurseWorkers.set(1, secondNurse);
            }
        }
        // Passes the result on to the base class after local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the breakdown built by the last buildCalculateInfo call.
     */
    @OnClick(R.id.view_procedures)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_procedures:
                Intent intent = new Intent(this, CalculateActivity.class);
                intent.putExtra("calculate_info", calculateInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the loading state and shows the error for any failed request.
     */
    @Override
    public void onFailure(int code, String msg) {
        hideLoading();
        showError(code, msg);
    }

    /**
     * Loads the price for the saved service type and the group list. These answers fill
     * nurseMoneyResult and groupResults for later edits.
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
     * 退出编辑模式或者finish
     */
    private void exitEditOrFinish() {
        // Leaving edit mode without saving runs initViews again, which restores every field from
        // the saved orderDetail.
        if (editing) {
            editing = false;
            initViews();
            head.setRightText("编辑");
        } else {
            finish();
        }
    }

    /**
     * Collects the inputs of the last total for CalculateActivity. The price fields must hold
     * numbers when this runs.
     */
    private void buildCalculateInfo() {
        calculateInfo = new CalculateInfo();
        calculateInfo.setDayMoney(Double.valueOf(expenseDay.getSaveText()));
        calculateInfo.setHourMoney(Double.valueOf(expenseHour.getSaveText()));
        calculateInfo.setNurseCount(nurseCount);
        calculateInfo.setDays(DateUtils.getDay(startCalendar.getTime(), endCalendar.getTime()));
        calculateInfo.setHours(DateUtils.getHour(startCalendar.getTime(), endCalendar.getTime()));
        // This reads back the total text that updateTotalPrice has just written.
        calculateInfo.setTotal(Double.valueOf(expenseTotal.getSaveText()));
        calculateInfo.setServiceType(serviceTypeName);
    }

    /**
     * For example, "2天3小时" gives "2". Text that does not match falls back to "5".
     */
    private String getServiceTimeDays() {
        Pattern pattern = Pattern.compile("([0-9]+)天([0-9]+)小时");
        Matcher matcher = pattern.matcher(serviceTimeText);
        return matcher.find() ? matcher.group(1) : "5";
    }

    /**
     * For example, "2天3小时" gives "3". Text that does not match falls back to "0".
     */
    private String getServiceTimeHours() {
        Pattern pattern = Pattern.compile("([0-9]+)天([0-9]+)小时");
        Matcher matcher = pattern.matcher(serviceTimeText);
        return matcher.find() ? matcher.group(2) : "0";
    }

    /**
     * The system back key behaves like the header's back button.
     */
    @Override
    public void onBackPressed() {
        setExitResult();
        exitEditOrFinish();
    }

    /**
     * The result is RESULT_CANCELED but still carries orderDetail, so the caller can pick up the
     * saved changes.
     */
    private void setExitResult() {
        Intent intent = new Intent();
        intent.putExtra("order_detail", orderDetail);
        setResult(RESULT_CANCELED, intent);
    }
}
