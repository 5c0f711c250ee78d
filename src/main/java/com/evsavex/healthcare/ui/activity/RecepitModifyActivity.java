/*
 * Shows an order's receipt details and lets the user edit and save them. initViews reads the order
 * from the intent and wires the header buttons, pickers and switch. The header's right button
 * flips between view and edit mode through isEditing, and a Gson deep copy is taken into
 * savedOrder when edit mode starts. Saves and refund deletions go through the presenter, and their
 * results are handled in onOrderUpdated and onRefundDeleted. billingTime, transType and userId
 * hold the picked values until the save, and cancelEdit resets them together with the order from
 * savedOrder.
 */
package com.evsavex.healthcare.ui.activity;

import com.google.gson.Gson;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.evsavex.healthcare.presenter2.RefundDetailPresenter;
import com.evsavex.healthcare.presenter.ResultContract;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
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
import com.suke.widget.SwitchButton;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecepitModifyActivity extends LoadingBaseActivity<RefundDetailPresenter> implements ResultContract.ResultCallback {
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.recepit_id)
    CommonInfoView recepitId;
    @BindView(R.id.recepit_date)
    CommonInfoView recepitDate;
    @BindView(R.id.sign_name)
    CommonInfoView signName;
    @BindView(R.id.pay_method)
    CommonInfoView payMethod;
    @BindView(R.id.pay_money)
    CommonInfoView payMoney;
    @BindView(R.id.switch_layout)
    RelativeLayout switchLayout;
    @BindView(R.id.switchbutton)
    SwitchButton switchButton;
    @BindView(R.id.recepit_layout)
    LinearLayout recepitLayout;
    /**
     * Defaults to the current time, so the date picker opens on today when the receipt has no
     * billing time.
     */
    Date billingDate = Calendar.getInstance().getTime();
    /**
     * True only in edit mode. It is set at 207 and cleared at 353 and 400, and the right button
     * saves when it is true and starts editing when it is false.
     */
    boolean isEditing;
    OrderDetailResult orderDetail;
    ReceiptDetail receiptDetail;
    // The order as it was when editing began; a discarded edit, saved or not, goes back to it.
    OrderDetailResult savedOrder;
    /**
     * Working values written by the pickers. They reach receiptDetail only when the save runs.
     */
    String billingTime, transType, userId;
    int source;  // 来源

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_recepit;
    }


    @Override
    void initViews() {
        ButterKnife.bind(this);
        orderDetail = getIntent().getParcelableExtra("order_detail");
        // Set to -1 when the intent has no source extra.
        source = getIntent().getIntExtra("source", -1);
        // Hiding the right button removes both ways in: no edit, and therefore no save.
        if (source == Constants.SOURCE_RELATION) {
            head.setRightVisible(View.GONE);
        }
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                if (isEditing) {
                    // Copies the three picked values and the row texts into receiptDetail.
                    // receiptDetail is the object held by orderDetail, so the update request
                    // carries these edits.
                    receiptDetail.setBillingTime(billingTime);
                    receiptDetail.setTransType(transType);
                    receiptDetail.setUserId(userId);
                    receiptDetail.setReceiptNumber(recepitId.getSaveText());
                    receiptDetail.setUserName(signName.getSaveText());
                    receiptDetail.setTransTypeName(payMethod.getSaveText());
                    orderDetail.setReceiptDetail(receiptDetail);
                    showLoading();
                    // With the switch off, isReceipt is sent as "0". After a successful save,
                    // onOrderUpdated then finishes the activity instead of returning to the detail view.
                    if(switchButton.isChecked()){
                        presenter.updateOrderDetail(orderDetail);
                    }else {
                        orderDetail.setIsReceipt("0");
                        presenter.updateOrderDetail(orderDetail);
                    }
                } else {
                    // An order with refunds needs two confirmations and a refund deletion before
                    // it can be edited. onRefundDeleted then clears the flag and clicks this button
                    // again, which enters edit mode.
                    if (orderDetail.isRefundsFlag()) {
                        // The first dialog only warns. The deletion request is sent from the
                        // second dialog's confirm button.
                        final CommonDialog dialog = new CommonDialog(RecepitModifyActivity.this, "确认编辑该订单", "编辑该订单将删除关联的退款单据", "取消", "确认");
                        dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                            @Override
                            public void onRightClick() {
                                dialog.dismiss();
                                final CommonDialog deleteDialog = new CommonDialog(RecepitModifyActivity.this,
                                        "确认删除该订单的退款单", "删除的退款单将无法恢复", "取消", "确认");
                                deleteDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        deleteDialog.dismiss();
                                        // The refund deletion request carries only the order id.
                                        RefundDeleteRequest request = new RefundDeleteRequest();
                                        request.setOrderId(orderDetail.getOrderId());
                                        showLoading();
                                        presenter.deleteRefund(request);
                                    }
                                });
                                deleteDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                                    @Override
                                    public void onLeftClick() {
                                        deleteDialog.dismiss();
                                    }
                                });
                                deleteDialog.show();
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
                        // The Gson round trip makes a separate copy, so later setters on
                        // orderDetail and receiptDetail leave savedOrder untouched. For example, a
                        // new receipt number written at save time stays out of savedOrder's
                        // receipt.
                        savedOrder = new Gson().fromJson(new Gson().toJson(orderDetail), OrderDetailResult.class);
                        setEditable(true);
                        // Unlike showDetailInfo, this shows the raw values with no "未录入"
                        // placeholder, so an empty field starts blank for editing.
                        showReceiptInfo();
                        // isEditing is false in this branch, so this sets it to true.
                        isEditing = isEditing ? false : true;
                    }
                }
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(RecepitModifyActivity.this);
                cancelEdit();
            }
        });
        // This is the same object orderDetail holds, not a copy, so its setters change orderDetail
        // too.
        receiptDetail = orderDetail.getReceiptDetail();
        showDetailInfo();

        billingTime = receiptDetail.getBillingTime();
        // With no stored billing time, billingDate keeps its default of now.
        if (!TextUtils.isEmpty(billingTime)) {
            billingDate = DateUtils.parseDate(billingTime).getTime();
        }
        recepitDate.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(RecepitModifyActivity.this);
                new TimePickUtil()
                        .showSingleDateView(RecepitModifyActivity.this, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The pick updates billingTime and patientSignDate at once. The
                                // receipt's billing time itself is set from billingTime only when
                                // the save runs.
                                billingDate = date;
                                billingTime = DateUtils.formatDate(date);
                                receiptDetail.setPatientSignDate(billingTime);
                                recepitDate.setInfoRight(billingTime);
                            }
                        }, billingDate);
            }
        });
        DataUtils utils = new DataUtils();
        // Each display list and its value list are read at the same picker index, so they must
        // stay in the same order. Picking index 2 shows rechargeTypes.get(2) and stores
        // rechargeTypesObj.get(2).getValue().
        final List<String> rechargeTypes = utils.getRechargeTypes();
        final List<SpinnerItemInfo> rechargeTypesObj = utils.getRechargeTypesObj();
        final List<String> works = utils.getWorks();
        final List<SpinnerItemInfo> worksObj = utils.getWorksObj();
        transType = receiptDetail.getTransType();
        payMethod.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(RecepitModifyActivity.this);
                new OptionsPickUtil().showRechargeView(RecepitModifyActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String options = rechargeTypes.get(options1);
                        payMethod.setInfoRight(options);
                        transType = rechargeTypesObj.get(options1).getValue();
                    }
                }, transType);
            }
        });
        userId = receiptDetail.getUserId();
        signName.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(RecepitModifyActivity.this);
                new OptionsPickUtil().showWorkersView(RecepitModifyActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String options = works.get(options1);
                        signName.setInfoRight(options);
                        userId = worksObj.get(options1).getValue();
                    }
                }, userId);
            }
        });
        // The switch is checked before the listener is attached, so this first call triggers no
        // callback.
        switchButton.setChecked(true);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(switchButton.isChecked()){
                    recepitLayout.setVisibility(View.VISIBLE);
                }else {
                    recepitLayout.setVisibility(View.GONE);
                }
            }
        });
        // Orders with status "6" get no edit button, whatever their source.
        if (orderDetail.getOrderStatus().equals("6")) {
            head.setRightVisible(View.GONE);
        }
    }

    /**
     * The read-only view shows "未录入" for missing values and hides the switch row, which
     * setEditable(true) shows again.
     */
    private void showDetailInfo() {
        showInfoOrEmpty(recepitId, receiptDetail.getReceiptNumber());
        showInfoOrEmpty(recepitDate, receiptDetail.getBillingTime());
        showInfoOrEmpty(signName, receiptDetail.getUserName());
        showInfoOrEmpty(payMethod, receiptDetail.getTransTypeName());
        showInfoOrEmpty(payMoney, receiptDetail.getAmount());
        switchLayout.setVisibility(View.GONE);
    }

    private void showReceiptInfo() {
        // 订单类型为"3"时票据编号只显示，不可编辑
        if(orderDetail.getOrderType().equals("3")){
            recepitId.setInfoRight(receiptDetail.getReceiptNumber());
        }else {
            recepitId.setRightEdit(receiptDetail.getReceiptNumber());
        }
        recepitDate.setInfoRight(receiptDetail.getBillingTime());
        signName.setInfoRight(receiptDetail.getUserName());
        payMethod.setInfoRight(receiptDetail.getTransTypeName());
        payMoney.setInfoRight(receiptDetail.getAmount());
        // The amount and the receipt number are both shown in grey in edit mode.
        payMoney.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        recepitId.setRightColor(getResources().getColor(R.color.color_8f8f8f));
    }

    /**
     * Null and empty both count as missing. A null amount shows "未录入" in grey, while "100" shows
     * in color_333333.
     */
    private void showInfoOrEmpty(CommonInfoView view, String info) {
        if (TextUtils.isEmpty(info)) {
            view.setInfoRight("未录入");
            view.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        } else {
            view.setRightColor(getResources().getColor(R.color.color_333333));
            view.setInfoRight(info);
        }
    }

    /**
     * setEditable(false) leaves the switch row visible, so callers pair it with showDetailInfo,
     * which hides the row.
     */
    private void setEditable(boolean isEdit) {
        recepitId.setRedactable(isEdit);
        recepitDate.setRedactable(isEdit);
        signName.setRedactable(isEdit);
        payMethod.setRedactable(isEdit);
        payMoney.setRedactable(isEdit);
        head.setRightText(isEdit ? "保存" : "编辑");
        if (isEdit) {
            switchLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFailure(int errorCode, String msg) {
        // Used for transport failures and, from the two handlers below, for responses whose code
        // is not SUCCESS.
        showError(errorCode, msg);
    }

    @Override
    public void onOrderUpdated(BaseResultBean result) {
        hideLoading();
        if (result.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "修改成功");
            // With the switch on, the screen stays open and returns to view mode. isEditing is
            // true here, so it flips to false.
            if(switchButton.isChecked()){
                setEditable(false);
                showDetailInfo();
                isEditing = isEditing ? false : true;
            }else {
                finish();
            }
            // Both refresh events are posted on every successful save, including the branch that
            // has just called finish.
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
        } else {
            onFailure(result.getErrorCode(),result.getErrorMsg());
        }
    }

    @Override
    public void onRefundDeleted(BaseResultBean result) {
        hideLoading();
        if (result.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "删除成功");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            // Deletion is only started from the refundsFlag branch, so the flag is true here and
            // this clears it. The simulated click that follows then takes the copy-and-edit path
            // rather than showing the dialogs again.
            orderDetail.setRefundsFlag(orderDetail.isRefundsFlag() ? false : true);
            head.clickRightButton();
        } else {
            onFailure(result.getErrorCode(),result.getErrorMsg());
        }
    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * Nothing is loaded here; all data comes from the intent extra in initViews.
     */
    @Override
    public void loadData() {

    }

    /**
     * super is not called, so back first leaves edit mode; only a press outside edit mode finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        cancelEdit();
    }

    private void cancelEdit() {
        if (isEditing) {
            // The edited order is replaced by the copy, so receiptDetail must be read again from
            // it to keep both pointing at the same receipt.
            orderDetail = savedOrder;
            receiptDetail = orderDetail.getReceiptDetail();
            // If the switch was off, this fires its listener, which shows recepitLayout again.
            switchButton.setChecked(true);
            setEditable(false);
            showDetailInfo();
            // isEditing is true in this branch, so this sets it to false.
            isEditing = isEditing ? false : true;
            // Resets the working values from receiptDetail, now as it was when editing began, so
            // picks and failed saves made since entering edit mode are dropped.
            billingTime = receiptDetail.getBillingTime();
            if (!TextUtils.isEmpty(billingTime)) {
                billingDate = DateUtils.parseDate(billingTime).getTime();
            }
            transType = receiptDetail.getTransType();
            userId = receiptDetail.getUserId();
        } else {
            finish();
        }
    }
}
