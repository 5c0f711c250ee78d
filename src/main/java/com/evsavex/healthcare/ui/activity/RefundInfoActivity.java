/*
 * Collects the details of a refund for an order passed under "order_detail" and hands them on to
 * ExpenseRefundActivity. The rows are prefilled from the order's receipt and patient, and pickers
 * update the working fields. The offered service dates come from the order's service details, with
 * serviceIds kept index-aligned so the chosen date maps to its service id. The next button packs
 * everything into a ChareOrder inside orderAddRequest and starts the next screen. An ORDER_REFUND
 * event carrying true closes this screen; the subscription is released in onDestroy.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.ChareOrder;
import com.evsavex.healthcare.bean.OrderServiceDetail;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.TimePickUtil;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RefundInfoActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.recepit_id)
    CommonInfoView recepitId;
    @BindView(R.id.refund_name)
    CommonInfoView refundName;
    @BindView(R.id.pay_method)
    CommonInfoView payMethod;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.select_date)
    CommonInfoView dateSelect;
    @BindView(R.id.sign_date)
    CommonInfoView signDate;
    @BindView(R.id.view_left)
    TextView viewLeft;
    @BindView(R.id.view_star)
    ImageView viewStar;
    @BindView(R.id.sign_name)
    CommonInfoView signName;

    OrderDetailResult orderResult;

    List<String> dateOptions = new ArrayList<>();   // 退款日期选项
    List<String> serviceIds = new ArrayList<>();   // 与日期选项对应的服务id
    int selectedIndex;  // 退款日期选项中选中的

    /**
     * Starting value of the sign-date row and of the date picker's selection.
     */
    Date selectedDate = Calendar.getInstance().getTime();
    /**
     * Set only by the date picker; the next button reads the row's text instead.
     */
    String signDateText;
    /**
     * Id of the chosen payment method, seeded from DataUtils with the id for the cash label the
     * row shows first.
     */
    String payTypeId;
    String userId;

    /**
     * One request object reused across next clicks; each click overwrites the fields it sets
     * before passing it on.
     */
    OrderAddRequest orderAddRequest = new OrderAddRequest();
    /**
     * Created by subscribeFinishEvent and null until then, which onDestroy checks.
     */
    CompositeSubscription eventSubscriptions;

    @Override protected int getLayoutId() {
        return R.layout.activity_refund;
    }



    @Override void initViews() {
        ButterKnife.bind(this);
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override public void onLeftClick() {
                Utils.hideSoftInputFromWindow(RefundInfoActivity.this);
                finish();
            }
        });
        orderResult = getIntent().getParcelableExtra("order_detail");
        // Precondition: the order has receipt and patient details; these reads dereference them
        // directly.
        recepitId.setInfoRight(orderResult.getReceiptDetail().getReceiptNumber());
        userId = orderResult.getReceiptDetail().getUserId();
        refundName.setInfoRight(orderResult.getReceiptDetail().getUserName());
        payMethod.setInfoRight("现金");   //  默认支付方式为现金
        signName.setRightEdit(orderResult.getPatientDetail().getContact());

        // Precondition: at least one service passes the filter in initDateOptions, otherwise
        // dateOptions.get(0) below throws IndexOutOfBoundsException.
        initDateOptions();
        // 退款日期
        selectedIndex = 0;
        dateSelect.setInfoRight(dateOptions.get(selectedIndex));
        dateSelect.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override public void onRedactClick() {
                OptionsPickerView pickerView = new OptionsPickerView.Builder(RefundInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // selectedIndex drives the row and the preselection, and selectedPos picks
                        // the service id in onViewClicked; both take options1, so they stay equal.
                        selectedIndex = options1;
                        dateSelect.setInfoRight(dateOptions.get(selectedIndex));
                        selectedPos = options1;
                    }
                }).setOutSideCancelable(true).setContentTextSize(16).build();

                pickerView.setPicker(dateOptions);
                pickerView.setSelectOptions(selectedIndex);
                pickerView.show();
            }
        });


        // Shows the current date before any pick; onViewClicked reads this row's text.
        signDate.setInfoRight(DateUtils.formatDate(selectedDate));
        signDate.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override public void onRedactClick() {
                Utils.hideSoftInputFromWindow(RefundInfoActivity.this);
                TimePickUtil utils = new TimePickUtil();
                utils.showSingleDateView(RefundInfoActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override public void onTimeSelect(Date date, View view) {
                        selectedDate = date;
                        signDateText =  DateUtils.formatDate(date);
                        signDate.setInfoRight(signDateText);
                    }
                }, selectedDate);
            }
        });


        DataUtils utils = new DataUtils();
        final List<String> rechargeTypes = utils.getRechargeTypes();
        final List<SpinnerItemInfo> rechargeTypesObj = utils.getRechargeTypesObj();
        payTypeId = utils.getRechargeTypeId("现金");

        final List<String> works = utils.getWorks();
        final List<SpinnerItemInfo> worksObj = utils.getWorksObj();

        // rechargeTypes and rechargeTypesObj are indexed in parallel: options1 takes the label
        // from one and the id from the other.
        payMethod.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override public void onRedactClick() {
                Utils.hideSoftInputFromWindow(RefundInfoActivity.this);
                OptionsPickUtil rechargeUtil = new OptionsPickUtil();
                rechargeUtil.showRechargeView(RefundInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String text = rechargeTypes.get(options1);
                        payMethod.setInfoRight(text);

                        payTypeId = rechargeTypesObj.get(options1).getValue();
                    }
                }, payTypeId);
            }
        });


        // This row uses a plain View click listener, unlike the others' onRedactClick. works and
        // worksObj are looked up in parallel, as for the payment method.
        refundName.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Utils.hideSoftInputFromWindow(RefundInfoActivity.this);
                OptionsPickUtil workUtil = new OptionsPickUtil();
                workUtil.showWorkersView(RefundInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String text = works.get(options1);
                        refundName.setInfoRight(text);

                        userId = worksObj.get(options1).getValue();
                    }
                }, userId);
            }
        });

        subscribeFinishEvent();
    }

    private void initDateOptions() {
        // Services whose refund flag equals "2" are skipped. Each kept service adds one label and
        // its service id at the same index.
        for (OrderServiceDetail detail : orderResult.getOrderServiceDetail()) {
            if(!detail.getServiceRefundFlag().equals("2")) {
                String beginTime = detail.getChargeInfo().getBeginTime();
                String endTime = detail.getChargeInfo().getEndTime();
                dateOptions.add(formatDate(beginTime) + " - " + formatDate(endTime));
                serviceIds.add(detail.getServiceId());
            }
        }
    }

    /**
     * Keeps the text before the first space and swaps '-' for '/', so "a-b-c d" gives "a/b/c".
     * Text without a space makes indexOf return -1, and substring then throws.
     */
    private String formatDate(String s) {
        return s.substring(0, s.indexOf(' ')).replace('-', '/');
    }


    @OnClick({
            R.id.next
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:

                ChareOrder order = new ChareOrder();
                // Receipt number and billing time come from the order, not from the rows; the
                // billing time is the order's creation time.
                order.setReceiptNumber(orderResult.getReceiptDetail().getReceiptNumber());  // 收据号
                order.setUserId(userId);
                order.setPatientSign(signName.getSaveText());
                order.setTransType(payTypeId);
                order.setBillingTime(orderResult.getCreateTime());   // 收费日期
                // The chosen label, such as "a/b/c - d/e/f", as built by initDateOptions.
                order.setServiceOrderTime(dateSelect.getSaveText());  // 服务日期
                order.setPatientSignDate(signDate.getSaveText());
                // selectedPos indexes serviceIds, which lines up with dateOptions.
                order.setServiceId(serviceIds.get(selectedPos));

                orderAddRequest.setChareOrder(order);
                orderAddRequest.setOrderType(orderResult.getOrderType());
                orderAddRequest.setSuperOrderId(orderResult.getSuperOrderId());
                orderAddRequest.setOrderId(orderResult.getOrderId());

                Intent intent = new Intent(RefundInfoActivity.this, ExpenseRefundActivity.class);
                intent.putExtra("order_add", orderAddRequest);
                intent.putExtra("order_detail", orderResult);
                startActivity(intent);
                break;
        }
    }

    /**
     * Index of the chosen service date, 0 until the picker is used, matching the starting
     * selectedIndex.
     */
    int selectedPos = 0;
    /**
     * Subscribes to RxBusCode.ORDER_REFUND on the app's event bus. A true payload finishes this
     * screen and false is ignored; the cast in call assumes the event carries a Boolean.
     */
    public void subscribeFinishEvent() {
        Subscription subscription = EventBus.getInstance().toObservable(RxBusCode.ORDER_REFUND, Boolean.class).subscribe(new Action1<Object>() {
            @Override public void call(Object o) {
                handleResult((Boolean) o);
            }

            public void handleResult(Boolean result) {
                if(result) {
                    finish();
                }
            }
        });
        // Created on first use, so repeated calls add to the same composite.
        if(eventSubscriptions == null) {
            eventSubscriptions = new CompositeSubscription();
        }
        eventSubscriptions.add(subscription);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the finish handler from running for a destroyed activity; a
        // composite that has been unsubscribed also unsubscribes anything added later.
        if(eventSubscriptions != null && eventSubscriptions.hasSubscriptions()) {
            eventSubscriptions.unsubscribe();
        }
    }
}
