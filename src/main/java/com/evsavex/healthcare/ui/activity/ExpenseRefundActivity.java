/*
 * Records a refund for one service of an existing order. The order request and order detail come
 * from the launching intent, and the service detail whose service id matches the request's charge
 * order fills the time, price and nurse views. Each change of start time, end time, per-day price
 * or per-hour price goes through calculateTotal, which recomputes the total, the default actual
 * fee, the calculation info and each nurse's pay. The nurse screens and the remark screen send
 * results back through onActivityResult. Submit writes everything into orderAddRequest, asks for
 * confirmation and calls presenter.refundMoney; the reply arrives in loadRefundResult or
 * onFailure.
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
import com.evsavex.healthcare.bean.request.RefundPresenter;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseMoneyResult;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.presenter2.RefundPresenterImpl;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.TimePickUtil;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;
import com.evsavex.healthcare.view.CommonInfoView3;
import com.evsavex.healthcare.view.SingleButtonDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能：退款：得到总费用和护工实际费用，用于计算退款
 */
public class ExpenseRefundActivity extends LoadingBaseActivity<RefundPresenterImpl> implements RefundPresenter.View {
    List<String> serviceTypes = new ArrayList<>();
    List<SpinnerItemInfo> serviceTypeItems;
    /**
     * Mirrors startCalendar and endCalendar as dates; it is passed to the nurse pay screens as
     * "service_time".
     */
    ServiceTime serviceTime = new ServiceTime();
    @BindView(R.id.group)
    CommonInfoView2 groupView;
    @BindView(R.id.nurse_first)
    CommonInfoView3 nurseFirst;
    @BindView(R.id.nurse_second)
    CommonInfoView3 nurseSecond;
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.view_star)
    ImageView viewStar;
    @BindView(R.id.time_start)
    CommonInfoView2 startTime; //开始时间
    @BindView(R.id.time_end)
    CommonInfoView2 endTime; //结束时间
    @BindView(R.id.time_total)
    CommonInfoView2 serviceTimeView; //服务时间
    @BindView(R.id.time_type)
    CommonInfoView2 timeType; //时间制
    @BindView(R.id.service_type)
    CommonInfoView2 serviceType; //服务类型
    @BindView(R.id.expense_day)
    CommonInfoView2 expenseDay; //每天
    @BindView(R.id.expense_hour)
    CommonInfoView2 expenseHour; //每小时
    @BindView(R.id.expense_total)
    CommonInfoView2 expenseTotal; //总
    @BindView(R.id.expense_total_actual)
    CommonInfoView2 expenseActual; //实际护工费用
    @BindView(R.id.view_procedures)
    Button viewProcedures;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Set only by onNurseMoneyLoaded on success, so it is null until that reply arrives and null
     * is what the nurse screens receive before then.
     */
    NurseMoneyResult nurseMoneyResult;
    /**
     * Pay entries for the one-to-one rows: index 0 is the first nurse, index 1 the second. It
     * becomes the request's nurse list when the group row is hidden.
     */
    List<NurseMoneyInfo> nurseMoneyActual = new ArrayList<>();
    /**
     * Used only for "多对多" services; holds at most the first worker's name and id, with no pay
     * figures.
     */
    List<NurseMoneyInfo> groupNurses = new ArrayList<>();
    /**
     * Both are set in initViews from the charge info; the start picker may shift endCalendar in
     * place, while the end picker replaces it with a new instance.
     */
    Calendar startCalendar, endCalendar;
    OrderServiceDetail selectedServiceDetail;
    /**
     * Multiplier for the total price; it stays 1 for "多对多" and otherwise equals the worker count.
     */
    int nurseCount = 1;
    String remark;
    /**
     * Rebuilt by updateCalculateInfo on every successful calculateTotal and handed to
     * CalculateActivity.
     */
    CalculateInfo calculateInfo = new CalculateInfo();

    OrderAddRequest orderAddRequest;
    private NurseMoneyInfo nurseFirstInfo;
    private NurseMoneyInfo nurseSecondInfo;
    /**
     * Last computed total, rounded half-up to two decimals; it is 0 until calculateTotal gets past
     * its empty-text guard.
     */
    private double totalPrice;
    OrderDetailResult orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_refund;
    }

    @Override
    void initViews() {
        // Binding has to come first, because every later step in this method touches the bound
        // views.
        ButterKnife.bind(this);
        // Hidden until calculateTotal has produced a total to explain.
        viewProcedures.setVisibility(View.GONE);
        serviceTimeView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        expenseTotal.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        DataUtils dataUtils = new DataUtils();
        serviceTypes = dataUtils.getServiceType();
        serviceTypeItems = dataUtils.getServiceTypeObj();
        orderAddRequest = getIntent().getParcelableExtra("order_add");
        orderDetail = getIntent().getParcelableExtra("order_detail");

        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(ExpenseRefundActivity.this, ServiceRemarkActivity.class);
                if (!TextUtils.isEmpty(remark))
                    intent.putExtra("remark", remark);
                // Request code 3 is matched against REMARK_FINISH in onActivityResult; any remark
                // already entered is passed along so that screen starts from it.
                startActivityForResult(intent, 3);
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(ExpenseRefundActivity.this);
                finish();
            }
        });
        timeType.setInfoCenter("24小时制");
        timeType.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        // When several details carry the matching service id, the last one wins.
        for (OrderServiceDetail detail : orderDetail.getOrderServiceDetail()) {
            if (orderAddRequest.getChareOrder().getServiceId().equals(detail.getServiceId()))
                selectedServiceDetail = detail;
        }
        serviceType.setInfoCenter(selectedServiceDetail.getChargeInfo().getServiceTypeName());
        serviceType.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
        List<NurseWorker> workers = selectedServiceDetail.getChargeInfo().getWorkers();
        // Group service: the two nurse rows are hidden and only the group row shows, so later code
        // uses visibility to choose between groupNurses and nurseMoneyActual.
        if (selectedServiceDetail.getChargeInfo().getServiceTypeName().equals("多对多")) {
            Utils.viewGone(nurseFirst, nurseSecond);
            Utils.viewVisible(groupView);
            //多对多时只取第一位护工
            if (workers.size() > 0) {
                NurseMoneyInfo moneyInfo = new NurseMoneyInfo();
                moneyInfo.setWorkerName(workers.get(0).getWorkerName());
                moneyInfo.setWorkerId(workers.get(0).getWorkerId());
                groupNurses.add(moneyInfo);
                groupView.setInfoCenterColor(getResources().getColor(R.color.color_8f8f8f));
                groupView.setInfoCenter(moneyInfo.getWorkerName());
            }
        } else {
            // One-to-one services show at most two rows, but nurseCount counts every worker; two
            // workers give nurseCount 2 and fill both rows.
            nurseCount = workers.size();
            NurseWorker worker = workers.get(0);
            nurseFirst.setNurseName(worker.getWorkerName());
            nurseFirst.setNurseMoney("￥" + worker.getTotalPay());
            nurseFirstInfo = new NurseMoneyInfo();
            nurseFirstInfo.setWorkerName(worker.getWorkerName());
            nurseFirstInfo.setOneHourPay(worker.getOneHourPay());
            nurseFirstInfo.setOneDayPay(worker.getOneDayPay());
            nurseFirstInfo.setWorkerId(worker.getWorkerId());
            nurseFirstInfo.setTotalPay(worker.getTotalPay());
            nurseMoneyActual.add(nurseFirstInfo);
            if (workers.size() > 1) {
                nurseSecond.setVisibility(View.VISIBLE);
                NurseWorker worker2 = workers.get(1);
                nurseSecond.setNurseName(worker2.getWorkerName());
                nurseSecond.setNurseMoney("￥" + worker2.getTotalPay());
                nurseSecondInfo = new NurseMoneyInfo();
                nurseSecondInfo.setWorkerName(worker2.getWorkerName());
                nurseSecondInfo.setOneHourPay(worker2.getOneHourPay());
                nurseSecondInfo.setOneDayPay(worker2.getOneDayPay());
                nurseSecondInfo.setWorkerId(worker2.getWorkerId());
                nurseSecondInfo.setTotalPay(worker2.getTotalPay());
                nurseMoneyActual.add(nurseSecondInfo);
            }
        }

        // The amount watchers are attached only at the end of this method, so these initial values
        // do not recompute anything; updateTimeInfo below gives the first total.
        expenseDay.setEditText(selectedServiceDetail.getChargeInfo().getOneDayPrice());
        expenseHour.setEditText(selectedServiceDetail.getChargeInfo().getOneHourPrice());
        expenseTotal.setEditText("" + selectedServiceDetail.getChargeInfo().getTotalPrice());
        nurseFirst.setOnViewClickListener(new CommonInfoView3.ClickListener() {
            @Override
            public void onItemClick() {
                //护工一护理费用
                Utils.hideSoftInputFromWindow(ExpenseRefundActivity.this);
                Intent intent = new Intent(ExpenseRefundActivity.this, NurseMoneyRefundActivity.class);
                intent.putExtra("service_time", serviceTime);
                intent.putExtra("nurse_money", nurseMoneyResult);
                // The screen gets the service time, the loaded price data and the current pay
                // list; "nurse_first" and request code 1 or 2 tell onActivityResult which entry to
                // replace.
                intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) nurseMoneyActual);
                intent.putExtra("nurse_first", true);
                startActivityForResult(intent, 1);
            }
        });
        nurseSecond.setOnViewClickListener(new CommonInfoView3.ClickListener() {
            @Override
            public void onItemClick() {
                //护工二护理费用
                Utils.hideSoftInputFromWindow(ExpenseRefundActivity.this);
                Intent intent = new Intent(ExpenseRefundActivity.this, NurseMoneyRefundActivity.class);
                intent.putExtra("service_time", serviceTime);
                intent.putExtra("nurse_money", nurseMoneyResult);
                intent.putParcelableArrayListExtra("nurse_money_actual", (ArrayList<? extends Parcelable>) nurseMoneyActual);
                intent.putExtra("nurse_first", false);
                startActivityForResult(intent, 2);
            }
        });
        /**
         * 获取选定的开始时间和结束时间
         */
        startTime.setInfoCenterColor(getResources().getColor(R.color.color_333333));
        endTime.setInfoCenterColor(getResources().getColor(R.color.color_333333));
        // Server time strings of the selected service become the initial range, shown and copied
        // into serviceTime before the first calculation.
        startCalendar = DateUtils.parseServerTime(selectedServiceDetail.getChargeInfo().getBeginTime());
        endCalendar = DateUtils.parseServerTime(selectedServiceDetail.getChargeInfo().getEndTime());
        startTime.setInfoCenter(DateUtils.formatDateTime(startCalendar.getTime()));
        endTime.setInfoCenter(DateUtils.formatDateTime(endCalendar.getTime()));
        serviceTime.setStart(startCalendar.getTime());
        serviceTime.setEnd(endCalendar.getTime());
        // First total, computed from the prefilled prices and the parsed range.
        updateTimeInfo();
        /**
         * 设置开始时间
         */
        startTime.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(ExpenseRefundActivity.this);
                // After a new start is chosen, the end is pushed forward if needed. If start is
                // not before end, the end becomes start plus one day. Otherwise, if
                // DateUtils.isBeforeHour is false, the end becomes start plus one hour. Otherwise,
                // if the span is not a whole number of hours, 30 minutes are added. For example,
                // 08:00 to 10:30 is 9,000,000 ms, which leaves 1,800,000 when divided by
                // 3,600,000, so the end moves to 11:00.
                new TimePickUtil().showRangeTimeView(ExpenseRefundActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(final Date date, View v) {
                        startCalendar = Calendar.getInstance();
                        startCalendar.setTime(date);
                        startTime.setInfoCenter(DateUtils.formatDateTime(date));
                        serviceTime.setStart(date);
                        startTime.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                        if (endCalendar != null && !startCalendar.before(endCalendar)) {
                            //天
                            endCalendar.setTime(startCalendar.getTime());
                            endCalendar.add(Calendar.DATE, 1);
                            endTime.setInfoCenter(DateUtils.formatDateTime(endCalendar.getTime()));
                            serviceTime.setEnd(endCalendar.getTime());
                        } else if (endCalendar != null && !DateUtils.isBeforeHour(startCalendar.getTime(), endCalendar.getTime())) {
                            //小时
                            endCalendar.setTime(startCalendar.getTime());
                            endCalendar.add(Calendar.HOUR_OF_DAY, 1);
                            endTime.setInfoCenter(DateUtils.formatDateTime(endCalendar.getTime()));
                            serviceTime.setEnd(endCalendar.getTime());
                        } else if (endCalendar != null && (endCalendar.getTime().getTime() - startCalendar.getTime().getTime()) % (60 * 60 * 1000) != 0) {
                            endCalendar.add(Calendar.MINUTE, 30);
                            endTime.setInfoCenter(DateUtils.formatDateTime(endCalendar.getTime()));
                            serviceTime.setEnd(endCalendar.getTime());
                        }
                        updateTimeInfo();
                    }
                }, startCalendar, endCalendar, true);
            }
        });
        /**
         * 获取选定的结束时间
         */
        endTime.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(ExpenseRefundActivity.this);
                // Guard for a missing start; the end picker receives startCalendar as its lower
                // reference.
                if (startCalendar == null) {
                    ToastFactory.showShortToast(ExpenseRefundActivity.this, "请选择开始时间");
                    return;
                }
                final TimePickUtil util = new TimePickUtil();
                util.showRangeTimeView(ExpenseRefundActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(final Date date, View v) {
                        // A fresh Calendar is created, so the end choice does not alter the object
                        // that the start picker adjusted.
                        endCalendar = Calendar.getInstance();
                        endCalendar.setTime(date);
                        endTime.setInfoCenter(DateUtils.formatDateTime(date));
                        serviceTime.setEnd(date);
                        endTime.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                        updateTimeInfo();
                    }
                }, startCalendar, endCalendar, false);
            }
        });
        // Either price edit reruns calculateTotal through afterTextChanged.
        expenseDay.addTextWatcher(new AmountTextWatcher());
        expenseHour.addTextWatcher(new AmountTextWatcher());
    }


    @Override
    public void loadRefundResult(final BaseResultBean baseResultBean) {
        // Loading is hidden, and the list refresh event is posted, whatever the result code.
        hideLoading();
        EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            final SingleButtonDialog dialog = new SingleButtonDialog(this, "退款成功", "确定");
            // Confirming posts ORDER_REFUND, closes the screen, then posts DETAIL_REFRESH.
            dialog.setOnClickedListener(new SingleButtonDialog.OnDialogClickListener() {
                @Override
                public void onClicked() {
                    EventBus.getInstance().post(RxBusCode.ORDER_REFUND, true);
                    finish();
                    dialog.dismiss();
                    EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
                }
            });
            dialog.show();
        } else
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
    }

    /**
     * Needs both ends of the range; it shows their difference and then recalculates all money
     * fields.
     */
    private void updateTimeInfo() {
        if (startCalendar != null && endCalendar != null) {
            serviceTimeView.setInfoCenter(DateUtils.getDiffTime(startCalendar.getTime(), endCalendar.getTime()));
            calculateTotal();
        }
    }

    /**
     * 构造整体数据
     */
    private boolean buildOrderServiceInfo() {
        String startDate = DateUtils.formatServerTime(startCalendar.getTime());
        String endDate = DateUtils.formatServerTime(endCalendar.getTime());
        String day = expenseDay.getSaveText();
        String hour = expenseHour.getSaveText();
        String total = expenseActual.getSaveText();
        OrderServiceInfo orderServiceInfo = new OrderServiceInfo();
        orderServiceInfo.setBeginTime(startDate);
        orderServiceInfo.setEndTime(endDate);
        orderServiceInfo.setOneDayPrice(day);
        orderServiceInfo.setOneHourPrice(hour);
        orderServiceInfo.setTotalPrice("" + totalPrice);
        // Day is the text of getDay, a dot, then getHour; 2 and 5 give "2.5".
        orderServiceInfo.setDay(DateUtils.getDay(startCalendar.getTime(), endCalendar.getTime()) + "." + DateUtils.getHour(startCalendar.getTime(), endCalendar.getTime()));
        // totalPrice is the computed total, while the actual total is the edited field's text.
        orderServiceInfo.setActualTotalPrice(total);
        orderServiceInfo.setRemark(remark);
        orderServiceInfo.setServiceType(selectedServiceDetail.getChargeInfo().getServiceType());
        orderAddRequest.setOrderServiceInfo(orderServiceInfo);
        // Group row visibility was fixed in initViews by service type, so it picks the nurse list
        // that matches that type.
        if (groupView.getVisibility() == View.VISIBLE) {
            //多对多服务--替换护工list
            orderAddRequest.setNurseList(groupNurses);
        } else {
            orderAddRequest.setNurseList(nurseMoneyActual);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == Constants.REMARK_FINISH) {
            remark = data.getStringExtra("remark");
        }
        // The first nurse's returned entry goes in at index 0, appended if the list is empty. Its
        // pay may later be overwritten by updateNurseMoney on the next recalculation.
        if (requestCode == 1 && resultCode == Constants.NURSE_SELECT_FINISH) {
            nurseFirstInfo = data.getParcelableExtra("nurse_select_info");
            if (nurseFirstInfo != null) {
                nurseFirst.setNurseName(nurseFirstInfo.getWorkerName());
                nurseFirst.setNurseMoney("￥" + nurseFirstInfo.getTotalPay());
                if (nurseMoneyActual.size() == 0)
                    nurseMoneyActual.add(nurseFirstInfo);
                else
                    nurseMoneyActual.set(0, nurseFirstInfo);
            }
        }
        if (requestCode == 2 && resultCode == Constants.NURSE_SELECT_FINISH) {
            nurseSecondInfo = data.getParcelableExtra("nurse_select_info");
            if (nurseSecondInfo != null) {
                nurseSecond.setNurseName(nurseSecondInfo.getWorkerName());
                nurseSecond.setNurseMoney("￥" + nurseSecondInfo.getTotalPay());
                // With one entry the second nurse is appended at index 1; with two it replaces
                // index 1.
                if (nurseMoneyActual.size() <= 1)
                    nurseMoneyActual.add(1, nurseSecondInfo);
                else
                    nurseMoneyActual.set(1, nurseSecondInfo);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.view_procedures, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit: {
                if (buildOrderServiceInfo()) {
                    // Marks the refund as having a receipt, matching the dialog's reminder about
                    // the paper receipt.
                    orderAddRequest.setIsReceipt("1");
                    final CommonDialog dialog = new CommonDialog(this, "确定进行退款操作？", "请确保录入内容与纸质收据一致", "再修改下", "直接提交");
                    // "再修改下" only closes the dialog, leaving the built request in place for the
                    // next submit.
                    dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                            // The spinner stays until loadRefundResult or onFailure hides it.
                            showLoading();

                            presenter.refundMoney(orderAddRequest);
                        }
                    });
                    dialog.show();
                }
            }
            break;
            case R.id.view_procedures: {
                Intent intent = new Intent(this, CalculateActivity.class);
                // Sends the calculateInfo from the most recent calculateTotal.
                intent.putExtra("calculate_info", calculateInfo);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        hideLoading();
        showError(errorCode, msg);
    }

    /**
     * Reached only through calculateTotal after its empty-text guard; the prices are parsed from
     * the fields' saved text.
     */
    private void updateCalculateInfo() {
        calculateInfo = new CalculateInfo();
        calculateInfo.setDayMoney(Double.valueOf(expenseDay.getSaveText()));
        calculateInfo.setHourMoney(Double.valueOf(expenseHour.getSaveText()));
        calculateInfo.setNurseCount(nurseCount);
        calculateInfo.setDays(DateUtils.getDay(startCalendar.getTime(), endCalendar.getTime()));
        calculateInfo.setHours(DateUtils.getHour(startCalendar.getTime(), endCalendar.getTime()));
        calculateInfo.setTotal(Double.valueOf(expenseTotal.getSaveText()));
        calculateInfo.setServiceType(selectedServiceDetail.getChargeInfo().getServiceTypeName());
    }

    @Override
    public void loadData() {
        // The nurse prices of the refunded service, for the nurse pay screens
        NurseMoneyRequest request = new NurseMoneyRequest();
        // Department, illness grade and service type of the selected service form the query.
        request.setDeptId(selectedServiceDetail.getSickRoomInfo().getDepartment());
        request.setIllnessId(selectedServiceDetail.getSickRoomInfo().getIllnessGrade());
        request.setServiceId(selectedServiceDetail.getChargeInfo().getServiceType());
        // The reply arrives in onNurseMoneyLoaded.
        presenter.loadNurseMoney(request);
    }

    @Override
    public void onNurseMoneyLoaded(BaseResultBean<NurseMoneyResult> result) {
        // A failed reply is ignored, and nurseMoneyResult keeps its previous value.
        if (result.getErrorCode() == ErrorCodes.SUCCESS) {
            nurseMoneyResult = result.getData();
        }
    }

    @Override
    protected void initInjector() {
        // The injector supplies the presenter used for refundMoney and loadNurseMoney.
        AppComponent.builder().build().inject(this);
    }


    /**
     * Only afterTextChanged acts; it recalculates once the edit is complete.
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
            calculateTotal();
        }

    }

    /**
     * 计算总费用 = （每天*天数+每小时*小时数）*护工人数
     */
    private void calculateTotal() {
        // With either price empty nothing changes, so the previous total, actual fee and nurse pay
        // stay as they were.
        if (TextUtils.isEmpty(expenseHour.getSaveText()) || TextUtils.isEmpty(expenseDay.getSaveText())) {
            return;
        }
        BigDecimal daysDecimal = new BigDecimal(DateUtils.getDay(startCalendar.getTime(), endCalendar.getTime()));
        BigDecimal hoursDecimal = new BigDecimal(DateUtils.getHour(startCalendar.getTime(), endCalendar.getTime()));
        BigDecimal everyHoursDecimal = new BigDecimal(expenseHour.getSaveText());
        BigDecimal everyDaysDecimal = new BigDecimal(expenseDay.getSaveText());
        // Worked example: 2 days, 5 hours, 300 per day, 20 per hour gives 20×5 + 300×2 = 700; with
        // two nurses the total is 1400.00.
        BigDecimal calculateDecimal = everyHoursDecimal.multiply(hoursDecimal).add(everyDaysDecimal.multiply(daysDecimal));
        //多护工需要费用*几个护工
        totalPrice = calculateDecimal.multiply(new BigDecimal(nurseCount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        expenseTotal.setInfoCenter("" + totalPrice);
        viewProcedures.setVisibility(View.VISIBLE);
        expenseActual.setEditText("" + totalPrice);//实际费用默认为和总费用相同
        updateCalculateInfo();
        //按服务时长重新计算护工实际费用
        if (groupView.getVisibility() != View.VISIBLE) {
            // Group services skip this because groupNurses carries no pay rates.
            updateNurseMoney(daysDecimal.intValue(), hoursDecimal.intValue());
        }
    }

    /**
     * Each nurse's pay is days × daily pay plus hours × hourly pay, rounded half-up to two places;
     * 2 days at 200 and 5 hours at 15 give 475.00. This replaces any pay that came back from the
     * nurse screens.
     */
    private void updateNurseMoney(int day, int hour) {
        if (nurseMoneyActual == null || nurseMoneyActual.size() == 0)
            return;
        nurseMoneyActual.get(0).setTotalPay(
                new BigDecimal(day).multiply(new BigDecimal(nurseMoneyActual.get(0).getOneDayPay()))
                        .add(new BigDecimal(hour).multiply(new BigDecimal(nurseMoneyActual.get(0).getOneHourPay())))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
        );
        nurseFirst.setNurseMoney("￥" + nurseMoneyActual.get(0).getTotalPay());
        // The second entry is updated only while its row is visible and the list holds exactly two
        // entries.
        if (nurseSecond.getVisibility() == View.VISIBLE && nurseMoneyActual.size() == 2) {
            nurseMoneyActual.get(1).setTotalPay(
                    new BigDecimal(day).multiply(new BigDecimal(nurseMoneyActual.get(1).getOneDayPay()))
                            .add(new BigDecimal(hour).multiply(new BigDecimal(nurseMoneyActual.get(1).getOneHourPay())))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
            );
            nurseSecond.setNurseMoney("￥" + nurseMoneyActual.get(1).getTotalPay());
        }
    }
}
