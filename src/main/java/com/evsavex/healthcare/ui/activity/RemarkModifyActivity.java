/*
 * Shows and edits the remark of one service entry of an order passed in as "order_detail", with
 * "service_number" choosing the entry. The header's right button switches between view mode and
 * edit mode. Entering edit mode on an order that has refunds first needs two confirmations and a
 * refund deletion through the presenter, after which onRefundDeleted presses the button again.
 * Saving sends the whole orderDetail through saveOrderDetail, and onOrderUpdated leaves edit mode.
 * Back cancels editing or, when not editing, finishes and returns orderDetail in the result.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.presenter.ResultActionContract;
import com.evsavex.healthcare.presenter2.OrderRefundPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonRemarkView;

public class RemarkModifyActivity extends LoadingBaseActivity<OrderRefundPresenter> implements ResultActionContract.ResultActionCallback {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.remark)
    CommonRemarkView remarkView;
    /**
     * The last saved remark of the entry; the edit field may differ from it until a save succeeds.
     */
    String remark;
    /**
     * Changed in place, both its remark text and its refund flag, and handed back to the caller in
     * finish.
     */
    OrderDetailResult orderDetail;
    /**
     * True while the remark view is editable and the right button reads as save.
     */
    boolean editing;
    /**
     * -1 when the intent has no "source"; only SOURCE_RELATION changes behaviour.
     */
    int source;
    /**
     * Index into getOrderServiceDetail(), 0 when the extra is missing; an index past the list's
     * end throws when the remark is read below.
     */
    int serviceNumber;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        orderDetail = getIntent().getParcelableExtra("order_detail");
        source = getIntent().getIntExtra("source", -1);
        // Opened from the relation list, the screen is read-only: editing is only entered through
        // the right button's listener, and hiding that button removes the way in.
        if ( source == Constants.SOURCE_RELATION) {
                head.setRightVisible(View.GONE);
        }
        serviceNumber = getIntent().getIntExtra("service_number",0);
        remark = orderDetail.getOrderServiceDetail().get(serviceNumber).getRemark();
        showRemark();
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(RemarkModifyActivity.this);
                // The header back arrow uses the same cancel-or-finish logic as the system back
                // key.
                handleBackPress();
            }
        });
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                // Outside edit mode, a tap enters editing. When the order has refunds, it first
                // asks for two confirmations and then requests the refund deletion; editing starts
                // only after onRefundDeleted.
                if (!editing) {
                    if (orderDetail.isRefundsFlag()) {
                        final CommonDialog dialog = new CommonDialog(RemarkModifyActivity.this, "确认编辑该订单",
                                "编辑该订单将删除关联的退款单据", "取消", "确认");
                        dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                            @Override
                            public void onRightClick() {
                                dialog.dismiss();
                                final CommonDialog dialogNext = new CommonDialog(RemarkModifyActivity.this, "确认删除该订单的退款单",
                                        "删除的退款单将无法恢复", "取消", "确认");
                                dialogNext.setOnRightListener(new CommonDialog.RightClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        dialogNext.dismiss();
                                        RefundDeleteRequest request = new RefundDeleteRequest();
                                        request.setOrderId(orderDetail.getOrderId());
                                        showLoading();
                                        // The loading indicator stays until onRefundDeleted or
                                        // onFailure hides it.
                                        presenter.deleteRefund(request);
                                    }
                                });
                                dialogNext.setOnLeftListener(new CommonDialog.LeftClickListener() {
                                    @Override
                                    public void onLeftClick() {
                                        dialogNext.dismiss();
                                    }
                                });
                                dialogNext.show();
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
                        // Without refunds, editing starts at once, with the field prefilled from
                        // the saved remark.
                        remarkView.setRedactable(true);
                        remarkView.setRemarkEdit(remark);
                        head.setRightText("保存");
                        editing = true;
                    }
                } else {
                    // In edit mode a tap saves. The new text is written into orderDetail, so the
                    // save sends it; remark keeps the stored text until the save succeeds.
                    Utils.hideSoftInputFromWindow(RemarkModifyActivity.this);
                    orderDetail.getOrderServiceDetail().get(serviceNumber).setRemark(remarkView.getSaveText());
                    showLoading();
                    presenter.saveOrderDetail(orderDetail);
                }
            }
        });
    }


    private void showRemark() {
        // TextUtils.isEmpty also covers null, so a missing remark shows the placeholder text
        // instead of a blank view.
        if (TextUtils.isEmpty(remark)) {
            remarkView.setRemarkText("未录入服务备注");
        } else {
            remarkView.setRemarkText(remark);
        }
    }

    /**
     * Nothing is fetched here; every value shown comes from the intent.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Used both for presenter failures and for non-success codes from the two result
        // callbacks.
        hideLoading();
        showError(errorCode, errorMsg);
    }

    @Override
    public void onOrderUpdated(BaseResultBean baseResultBean) {
        hideLoading();
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            editing = false;
            // orderDetail already holds the text written before the save, so remark now matches
            // what the server accepted.
            remark = orderDetail.getOrderServiceDetail().get(serviceNumber).getRemark();
            showRemark();
            remarkView.setRedactable(false);
            head.setRightText("编辑");
            ToastFactory.showShortToast(RemarkModifyActivity.this, "修改成功");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
        } else {
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    @Override
    public void onRefundDeleted(BaseResultBean baseResultBean) {
        hideLoading();
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(RemarkModifyActivity.this, "删除成功");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            // The flag is flipped, not set: this callback only follows a deletion started while
            // the flag was true, so it becomes false, and the re-click below then takes the
            // no-refund branch straight into editing.
            orderDetail.setRefundsFlag(!orderDetail.isRefundsFlag());
            // With the refund removed, go on into edit mode
            head.clickRightButton();
        } else {
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("order_detail", orderDetail);
        // finish is the only place that sets a result, always RESULT_CANCELED, and it carries the
        // possibly changed orderDetail either way.
        setResult(RESULT_CANCELED, intent);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Overriding this makes the system back key go through handleBackPress instead of closing
        // the screen while editing.
        handleBackPress();
    }

    /**
     * While editing, back discards unsaved text: remark changes only on a successful save, so it
     * goes back into orderDetail and showRemark restores the last saved value.
     */
    private void handleBackPress() {
        if (editing) {
            orderDetail.getOrderServiceDetail().get(serviceNumber).setRemark(remark);
            showRemark();
            head.setRightText("编辑");
            editing = false;
            remarkView.setRedactable(false);
        } else {
            // Outside edit mode, back ends the screen through the overridden finish, so the result
            // is set.
            finish();
        }
    }
}
