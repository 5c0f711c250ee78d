/*
 * Shows the receipt of an order passed in the intent under "order_detail" and lets the user switch
 * between a read-only view and an edit mode through the header's right button. Entering edit mode
 * snapshots the order, unlocks the rows and refills them with raw values. The date and option
 * pickers write into billingTime, transType and userId, and a save copies them onto the receipt
 * before the presenter sends the whole order. When a refund is attached, it is deleted first after
 * two confirmations, and success re-triggers the button. Back, or the header's left button,
 * discards an edit by restoring the snapshot, or closes the screen when not editing.
 */
package com.evsavex.healthcare.ui.activity;

import com.google.gson.Gson;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.ReceiptDetail;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.presenter.ResultContract;
import com.evsavex.healthcare.presenter2.RefundDetailPresenter;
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
import com.evsavex.healthcare.view.CommonInfoView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives onOrderUpdated, onRefundDeleted and onFailure as a ResultContract.ResultCallback for
 * the requests it starts through its RefundDetailPresenter.
 */
public class RecepitRefundModifyActivity extends LoadingBaseActivity<RefundDetailPresenter> implements
    ResultContract.ResultCallback {

    @BindView(R.id.head)
    CommonHeaderView head;

    @BindView(R.id.recepit_id)
    CommonInfoView recepitId;
    @BindView(R.id.refund_name)
    CommonInfoView refundName;
    @BindView(R.id.pay_method)
    CommonInfoView payMethod;
    @BindView(R.id.pay_money)
    CommonInfoView payMoney;
    @BindView(R.id.recepit_date)
    CommonInfoView recepitDate;
    @BindView(R.id.sign_person)
    CommonInfoView signPerson;
    @BindView(R.id.order_detail)
    CommonInfoView orderDetail;
    @BindView(R.id.recepit_layout)
    LinearLayout recepitLayout;

    /**
     * True while the rows are editable. It is flipped with editing = !editing on entering edit
     * mode, on a successful save and on a discarded edit, so each of these must run exactly once
     * per transition.
     */
    boolean editing;
    /**
     * The order from the intent. handleBack replaces it with savedOrder, so code must reread it
     * rather than keep an older reference.
     */
    OrderDetailResult orderResult;
    /**
     * Receipt of orderResult. A save writes the edits into this object and then sets it back on
     * orderResult, so it must be fetched again whenever orderResult is replaced.
     */
    ReceiptDetail receipt;
    // The order as it was when editing began; a discarded edit, saved or not, goes back to it.
    OrderDetailResult savedOrder;

    /**
     * Working copies of the picked values. They are seeded from the receipt and reach it only when
     * the user saves.
     */
    String billingTime;         // 收费日期
    String transType;           // 交易方式
    String userId;              // 操作人
    /**
     * The intent's "source" extra, -1 when absent. Only Constants.SOURCE_RELATION changes
     * behaviour, by hiding the edit button.
     */
    int source;

    /**
     * Initial selection for the date picker. It is the current time unless the receipt has a
     * billing time, which initViews and handleBack parse into it.
     */
    Date pickedDate = Calendar.getInstance().getTime();


    @Override protected int getLayoutId() {
        return R.layout.activity_detail_refundrecepit;
    }



    @Override void initViews() {
        // Must run first so the @BindView fields are set before anything below uses them.
        ButterKnife.bind(this);
        // Precondition: the launching intent carries the order under "order_detail"; every later
        // step dereferences it.
        orderResult = getIntent().getParcelableExtra("order_detail");
        source = getIntent().getIntExtra("source", -1);
        if(source == Constants.SOURCE_RELATION) {
            head.setRightVisible(View.GONE);
        }

        // One button both enters edit mode and saves, choosing by the editing flag; setEditable
        // keeps its label in step.
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override public void onRightClick() {
                if(editing) {
                    // Picker-backed values come from the working fields, free-text values from
                    // what the rows currently hold.
                    receipt.setBillingTime(billingTime);
                    receipt.setTransType(transType);
                    receipt.setUserId(userId);
                    receipt.setTransTypeName(payMethod.getSaveText());
                    receipt.setUserName(refundName.getSaveText());
                    receipt.setPatientSign(signPerson.getSaveText());
                    // Order type 3 shows its receipt number without an edit field.
                    if (!orderResult.getOrderType().equals("3")) {
                        receipt.setReceiptNumber(recepitId.getSaveText());
                    }
                    orderResult.setReceiptDetail(receipt);

                    showLoading();
                    // The result arrives in onOrderUpdated, which leaves edit mode only when the error
                    // code is 0.
                    presenter.updateOrderDetail(orderResult);
                } else {
                    if(orderResult.isRefundsFlag()) {  // 已关联退款单时需先删除退款单
                        // Two confirmations in sequence; only confirming both sends the delete
                        // request, and cancelling either just closes that dialog.
                        CommonDialog dialog = new CommonDialog(RecepitRefundModifyActivity.this, "确认编辑该订单", "编辑该订单将删除关联的退款单据","取消","确认");
                        dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                            @Override public void onRightClick() {
                                dialog.dismiss();
                                CommonDialog deleteDialog = new CommonDialog(RecepitRefundModifyActivity.this, "确认删除该订单的退款单", "删除的退款单将无法恢复","取消","确认");
                                deleteDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                                    @Override public void onRightClick() {
                                        deleteDialog.dismiss();
                                        RefundDeleteRequest request = new RefundDeleteRequest();
                                        request.setOrderId(orderResult.getOrderId());
                                        showLoading();
                                        // On success, onRefundDeleted clears the refund flag and clicks
                                        // this button again, which then enters edit mode.
                                        presenter.deleteRefund(request);
                                    }
                                });
                                deleteDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                                    @Override public void onLeftClick() {
                                        deleteDialog.dismiss();
                                    }
                                });

                                deleteDialog.show();
                            }
                        });

                        dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                            @Override public void onLeftClick() {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    } else {
                        // Deep copy through a Gson round trip, so edits to orderResult and its
                        // receipt leave the snapshot that handleBack restores untouched. Fields
                        // Gson skips, such as transient ones, come back with default values in the
                        // copy.
                        savedOrder = new Gson().fromJson(new Gson().toJson(orderResult), OrderDetailResult.class);
                        setEditable(true);
                        // Unlike showValues, this writes raw values without the placeholder and
                        // turns the receipt-number and sign rows into edit fields.
                        showEditValues();
                        editing = !editing;
                    }
                }
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override public void onLeftClick() {
                // Hides the keyboard, then takes the same discard-or-finish path as the system
                // back key.
                Utils.hideSoftInputFromWindow(RecepitRefundModifyActivity.this);
                handleBack();
            }
        });

        // receipt must be set before showValues and the reads below, which all dereference
        // it.
        receipt = orderResult.getReceiptDetail();

        showValues();
        // An empty billing time leaves pickedDate at the current time.
        billingTime = receipt.getBillingTime();
        if(!TextUtils.isEmpty(billingTime)) {
            pickedDate = DateUtils.parseDate(billingTime).getTime();
        }
        recepitDate.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override public void onRedactClick() {
                Utils.hideSoftInputFromWindow(RecepitRefundModifyActivity.this);
                TimePickUtil utils = new TimePickUtil();
                utils.showSingleDateView(RecepitRefundModifyActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override public void onTimeSelect(Date date, View view) {
                        // A pick changes only the working copy and the row; the receipt itself
                        // changes on save.
                        pickedDate = date;
                        billingTime = DateUtils.formatDate(date);
                        recepitDate.setInfoRight(billingTime);
                    }
                }, pickedDate);
            }
        });


        // Each pair of lists is indexed in parallel: the picker's options1 takes the label from
        // one and the id from the other, so both must keep the same order.
        DataUtils utils = new DataUtils();
        final List<String> rechargeTypes = utils.getRechargeTypes();
        final List<SpinnerItemInfo> rechargeTypesObj = utils.getRechargeTypesObj();
        final List<String> works = utils.getWorks();
        final List<SpinnerItemInfo> worksObj = utils.getWorksObj();

        transType = receipt.getTransType();
        payMethod.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override public void onRedactClick() {
                Utils.hideSoftInputFromWindow(RecepitRefundModifyActivity.this);
                OptionsPickUtil rechargeUtil = new OptionsPickUtil();
                rechargeUtil.showRechargeView(RecepitRefundModifyActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String text = rechargeTypes.get(options1);
                        payMethod.setInfoRight(text);

                        // Example: options1 = 2 shows rechargeTypes.get(2) and stores
                        // rechargeTypesObj.get(2)'s value as the id sent on save.
                        transType = rechargeTypesObj.get(options1).getValue();
                    }
                }, transType);
            }
        });

        userId = receipt.getUserId();
        refundName.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override public void onRedactClick() {
                Utils.hideSoftInputFromWindow(RecepitRefundModifyActivity.this);
                OptionsPickUtil workUtil = new OptionsPickUtil();
                workUtil.showWorkersView(RecepitRefundModifyActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String text = works.get(options1);
                        refundName.setInfoRight(text);

                        // Same parallel lookup as the payment picker, using works and worksObj.
                        userId = worksObj.get(options1).getValue();
                    }
                }, userId);
            }
        });

        if(orderResult.getOrderStatus().equals("6")) {  // 订单状态为6时不能编辑
            // Either this status check or the source check at the top can hide the edit button;
            // nothing here shows it again.
            head.setRightVisible(View.GONE);
        }
    }

    @Override protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * Read-only rendering: each row goes through showValue, so empty fields get the grey
     * placeholder and filled ones dark text.
     */
    private void showValues() {
        showValue(recepitId, receipt.getReceiptNumber());
        showValue(recepitDate, receipt.getBillingTime());
        showValue(refundName, receipt.getUserName());
        showValue(payMethod, receipt.getTransTypeName());
        showValue(payMoney, receipt.getAmount());
        showValue(signPerson, receipt.getPatientSign());
        showValue(orderDetail, receipt.getServiceOrderTime());
    }

    /**
     * Edit-mode rendering: values are written as they are, even when empty, and the read-only rows
     * are greyed.
     */
    private void showEditValues() {
        if(orderResult.getOrderType().equals("3")) {
            recepitId.setInfoRight(receipt.getReceiptNumber());  // 订单类型为3时不能编辑收据号
        } else {
            recepitId.setRightEdit(receipt.getReceiptNumber());
        }
        recepitDate.setInfoRight(receipt.getBillingTime());
        refundName.setInfoRight(receipt.getUserName());
        payMethod.setInfoRight(receipt.getTransTypeName());
        payMoney.setInfoRight(receipt.getAmount());
        payMoney.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        recepitId.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        signPerson.setRightEdit(receipt.getPatientSign());
        orderDetail.setInfoRight(receipt.getServiceOrderTime());
        orderDetail.setRightColor(getResources().getColor(R.color.color_8f8f8f));
    }


    /**
     * Example: null or "" shows the placeholder in color_8f8f8f, while "100" shows as it is in
     * color_333333.
     */
    private void showValue(CommonInfoView view, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setInfoRight("未录入");
            view.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        } else {
            view.setRightColor(getResources().getColor(R.color.color_333333));
            view.setInfoRight(value);
        }
    }

    /**
     * Switches all seven rows together and relabels the right button, so the label tells which
     * branch the next click takes.
     */
    private void setEditable(boolean flag) {
        recepitId.setRedactable(flag);
        recepitDate.setRedactable(flag);
        refundName.setRedactable(flag);
        payMethod.setRedactable(flag);
        payMoney.setRedactable(flag);
        signPerson.setRedactable(flag);
        orderDetail.setRedactable(flag);
        head.setRightText(flag ? "保存" : "编辑");
    }

    @Override public void onFailure(int errCode, String errMsg) {
        showError(errCode, errMsg);
    }

    @Override public void onOrderUpdated(BaseResultBean result) {
        hideLoading();
        // On failure the screen stays in edit mode with the user's values, so the user can save
        // again or discard.
        if(result.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "修改成功");
            // Copies the billing time into the local receipt's patient sign date once the save has
            // succeeded.
            receipt.setPatientSignDate(billingTime);
            setEditable(false);
            showValues();
            editing = !editing;
            // Both refresh events go out so that list and detail screens elsewhere reload the
            // changed order.
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
        } else {
            onFailure(result.getErrorCode(), result.getErrorMsg());
        }
    }

    @Override public void onRefundDeleted(BaseResultBean result) {
        hideLoading();
        if(result.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "删除成功");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            // Deletion is only offered when the flag is true, so this toggle sets it to false. The
            // repeated click then reaches the snapshot-and-edit branch instead of the dialogs.
            orderResult.setRefundsFlag(orderResult.isRefundsFlag() ? false : true);
            head.clickRightButton();
        } else {
            onFailure(result.getErrorCode(), result.getErrorMsg());
        }
    }

    @Override public void loadData() {

    }


    /**
     * Does not call super, so the screen closes only through handleBack's finish branch.
     */
    @Override public void onBackPressed() {
        handleBack();
    }

    /**
     * Discarding restores the snapshot and derives the receipt and every working value from it, as
     * initViews does, so the next edit starts from the saved state. orderResult then refers to the
     * snapshot object itself; entering edit mode again makes a new copy.
     */
    private void handleBack( ) {
        if(editing) {
            orderResult = savedOrder;
            receipt = orderResult.getReceiptDetail();
            setEditable(false);
            showValues();
            editing = !editing;
            transType = receipt.getTransType();
            userId = receipt.getUserId();
            billingTime = receipt.getBillingTime();
            if(!TextUtils.isEmpty(billingTime)) {
                pickedDate = DateUtils.parseDate(billingTime).getTime();
            }
        } else {
            finish();
        }
    }

}
