/*
 * Completes an order request handed over by an earlier screen by adding receipt details: receipt
 * number, billing date, payment method and staff member. initViews sets defaults of today, the
 * cash method and the logged-in user, and for a renewal with order details it takes the method and
 * staff from the existing receipt instead; pickers can then replace any of these. On submit the
 * receipt is attached to the request and sent through the presenter, and the matching callback
 * shows a result dialog before closing. The fields payTypeId, workerId and billingDateText carry
 * picked values from the pickers to onViewClicked.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.ChareOrder;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.db.UserInfo;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.StatusContract;
import com.evsavex.healthcare.presenter2.OrderAddPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.TimePickUtil;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView2;
import com.evsavex.healthcare.view.SingleButtonDialog;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Collects receipt details, then either creates an order with addOrder or, when source is 2,
 * renews with renewOrder after a confirmation.
 */
public class QuittanceActivity extends LoadingBaseActivity<OrderAddPresenter> implements StatusContract.StatusCallback{

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.quittance_id)
    CommonInfoView2 quittanceId;
    @BindView(R.id.quittance_date)
    CommonInfoView2 quittanceDate;
    @BindView(R.id.pay_method)
    CommonInfoView2 payMethod;
    @BindView(R.id.name)
    CommonInfoView2 name;
    @BindView(R.id.submit)
    Button submit;


    /**
     * Set when the activity object is created; initViews formats it as the default billing date,
     * and the date picker replaces it.
     */
    Date billingDate = Calendar.getInstance().getTime();
    /**
     * Id of the chosen payment method, sent as transType; it starts as the cash id and also
     * preselects the picker.
     */
    String payTypeId;
    /**
     * Id of the chosen staff member; stays null when no user is stored and neither renewal data
     * nor a pick sets it.
     */
    String workerId;
    String billingDateText;
    /**
     * Request received as the "order_add" extra; onViewClicked attaches the receipt to it and
     * sends it.
     */
    OrderAddRequest orderAddRequest;
    OrderDetailResult orderDetail;
    /**
     * From the "source" extra, or -1 when absent; SOURCE_RENEW selects renewal over creation.
     */
    int source;


    @Override
    public void onFailure(int errCode, String errMessage) {
        hideLoading();
        showError(errCode, errMessage);
    }

    @Override
    public void onOrderAdded(BaseResultBean baseResultBean) {
        hideLoading();
        if(baseResultBean.getErrorCode() == ErrorCodes.SUCCESS){
            // Listeners for these codes hear about the new order and the list reload before the
            // dialog appears.
            EventBus.getInstance().post(RxBusCode.ORDER_ADD, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            SingleButtonDialog dialog = new SingleButtonDialog(this, "订单创建成功", "确定");
            dialog.setOnClickedListener(new SingleButtonDialog.OnDialogClickListener() {
                @Override
                public void onClicked() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }else{
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    @Override
    public void onOrderRenewed(BaseResultBean baseResultBean) {
        hideLoading();
        if(baseResultBean.getErrorCode() == ErrorCodes.SUCCESS){
            SingleButtonDialog dialog = new SingleButtonDialog(this, "订单续费成功", "确定");
            dialog.setOnClickedListener(new SingleButtonDialog.OnDialogClickListener() {
                @Override
                public void onClicked() {
                    dialog.dismiss();
                    // CLEAR_TOP closes the screens stacked above an OrderDetailActivity already in
                    // the task, so the renewed order's details open without piling on a second
                    // copy.
                    Intent intent = new Intent(QuittanceActivity.this, OrderDetailActivity.class);
                    intent.putExtra("order_id", orderAddRequest.getOrderId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
                    finish();
                }
            });
            dialog.show();
        }else{
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quittance;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        orderAddRequest = getIntent().getParcelableExtra("order_add");
        orderDetail = getIntent().getParcelableExtra("order_detail");
        source = getIntent().getIntExtra("source", -1);
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(QuittanceActivity.this);
                finish();
            }
        });
        // The date row shows today's date even if the user never opens the picker.
        billingDateText = DateUtils.formatDate(billingDate);
        quittanceDate.setInfoCenter(billingDateText);
        quittanceDate.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(QuittanceActivity.this);
                new TimePickUtil().showSingleDateView(QuittanceActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        billingDate = date;
                        billingDateText = DateUtils.formatDate(billingDate);
                        quittanceDate.setInfoCenter(billingDateText);
                        quittanceDate.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                    }
                }, billingDate);
            }
        });
        payMethod.setInfoCenter("现金");
        DataUtils dataUtils = new DataUtils();
        List<String> rechargeTypes = dataUtils.getRechargeTypes();
        List<SpinnerItemInfo> rechargeTypeObjs = dataUtils.getRechargeTypesObj();
        // Cash is the default method, and its id is looked up by the same display name shown in
        // the row.
        payTypeId = dataUtils.getRechargeTypeId("现金");
        List<String> works = dataUtils.getWorks();
        List<SpinnerItemInfo> worksObj = dataUtils.getWorksObj();
        // Defaults the staff member to the logged-in user and resolves the id by real name; with
        // no stored user the row and workerId stay unset.
        UserInfo userInfo = UserDaoProvider.getUserDao().getUser();
        if(userInfo != null){
            name.setInfoCenter(userInfo.getRealName());
            workerId = dataUtils.getWorkerId(userInfo.getRealName());
        }
        // A renewal with order details replaces the method and staff with those of the existing
        // receipt, while the billing date still defaults to today.
        if(source == Constants.SOURCE_RENEW && orderDetail != null){
            workerId = orderDetail.getReceiptDetail().getUserId();
            payMethod.setInfoCenter(orderDetail.getReceiptDetail().getTransTypeName());
            payTypeId = orderDetail.getReceiptDetail().getTransType();
            name.setInfoCenter(orderDetail.getReceiptDetail().getUserName());
        }
        payMethod.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(QuittanceActivity.this);
                new OptionsPickUtil().showRechargeView(QuittanceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        // rechargeTypes and rechargeTypeObjs are read at the same index, so the
                        // shown name and the id that is sent match only if both lists share one
                        // order.
                        String payMethodText = rechargeTypes.get(options1);
                        payMethod.setInfoCenter(payMethodText);
                        payTypeId = rechargeTypeObjs.get(options1).getValue();
                        payMethod.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                    }
                }, payTypeId);
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftInputFromWindow(QuittanceActivity.this);
                new OptionsPickUtil().showWorkersView(QuittanceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        // Same index pairing as the payment picker: works supplies the shown name
                        // and worksObj the id sent as userId.
                        String nameText = works.get(options1);
                        name.setInfoCenter(nameText);
                        workerId = worksObj.get(options1).getValue();
                        name.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                    }
                }, workerId);
            }
        });
    }

    /**
     * The receipt number is the only input checked; the date, method and staff fields are sent as
     * they stand from the defaults or pickers.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        String receiptNumber = quittanceId.getSaveText();
        if(TextUtils.isEmpty(receiptNumber)){
            ToastFactory.showShortToast(QuittanceActivity.this, "请输入收据编号");
        }else{
            ChareOrder chareOrder = new ChareOrder();
            chareOrder.setBillingTime(billingDateText);
            chareOrder.setReceiptNumber(receiptNumber);
            chareOrder.setTransType(payTypeId);
            chareOrder.setUserId(workerId);
            // The receipt is attached before the branch, so the request is already changed even if
            // the renewal dialog is dismissed; a later submit overwrites it.
            orderAddRequest.setChareOrder(chareOrder);
            // Renewals ask for confirmation before submitting
            if(source == Constants.SOURCE_RENEW){
                CommonDialog dialog = new CommonDialog(QuittanceActivity.this, "确定进行续费操作？", "请确保录入内容与纸质收据一致", "再修改下", "直接提交");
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
                        showLoading();
                        presenter.renewOrder(orderAddRequest);
                    }
                });
                dialog.show();
            }else{
                // Creation has no confirmation step; the spinner stays until onOrderAdded or
                // onFailure hides it.
                showLoading();
                presenter.addOrder(orderAddRequest);
            }

        }
    }
}
