/*
 * Shows one service entry of an order and lets the user edit it or delete it from the order. The
 * order and the entry's index arrive in the launching intent. Taps on the ward, expense and remark
 * views open an editor that receives the index and the whole order, and the order it returns in
 * onActivityResult replaces the held one. Deletion goes through the presenter. Without refunds the
 * entry is removed locally and the order is saved with updateOrderDetail; with refunds,
 * deleteRefund runs first and onRefundDeleted then removes the entry and saves. onOrderUpdated
 * finishes on success, while onFailure puts a removed entry back.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.OrderServiceDetail;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.presenter.PaymentContract;
import com.evsavex.healthcare.presenter2.OrderDetailPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DialogUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.ServiceInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter, showLoading, hideLoading and showError are inherited from LoadingBaseActivity, not
 * declared here; the PaymentCallback methods below are the result handlers for the two presenter
 * requests this screen makes.
 */
public class ServiceInfoActivity extends LoadingBaseActivity<OrderDetailPresenter> implements View.OnClickListener, PaymentContract.PaymentCallback {
    @BindView(R.id.ward_info)
    ServiceInfoView wardInfo;
    @BindView(R.id.expense_info)
    ServiceInfoView expenseInfo;
    @BindView(R.id.remark)
    ServiceInfoView remark;
    @BindView(R.id.head)
    CommonHeaderView head;
    /**
     * Order being edited, read from the intent in initViews and replaced by the copy each editor
     * returns; deletion mutates its service list in place.
     */
    OrderDetailResult orderDetail;
    /**
     * Index of the shown entry in the order's service list, 0 when the extra is missing; the same
     * index is used to remove the entry and to re-insert it on failure.
     */
    int serviceNumber;
    /**
     * Caller kind, -1 when the extra is absent; Constants.SOURCE_RELATION hides the delete action
     * and is passed on to the editors.
     */
    int source;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_info;
    }

    @Override
    void initViews() {
        // Binding has to come first, because every view field stays null until ButterKnife assigns
        // it.
        ButterKnife.bind(ServiceInfoActivity.this);

        orderDetail = getIntent().getParcelableExtra("order_detail");
        serviceNumber = getIntent().getIntExtra("service_number", 0);
        source = getIntent().getIntExtra("source", -1);

        wardInfo.setOnClickListener(this);
        expenseInfo.setOnClickListener(this);
        remark.setOnClickListener(this);

        // The delete action is offered only while more than one service entry remains
        if (orderDetail.getOrderServiceDetail().size() == 1) {
            head.setRightVisible(View.GONE);
        } else {
            head.setRightVisible(View.VISIBLE);
        }
        // This check comes after the size check, so a relation source hides the action even when
        // several entries remain.
        if (source == Constants.SOURCE_RELATION) {
            head.setRightVisible(View.GONE);
        }
        // The right header action opens a one-item bottom sheet; picking the item opens the delete
        // confirmation and then closes the sheet.
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                final DialogUtils dialogUtils = new DialogUtils();
                List<String> items = new ArrayList<>();
                items.add("删除该条服务明细");
                dialogUtils.showBottomDialog(ServiceInfoActivity.this, items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        showDeleteDialog();
                        dialogUtils.dismissBottomDialog();
                    }
                });
            }
        });

        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                // The soft keyboard is hidden before finishing so it does not stay up over the
                // previous screen.
                Utils.hideSoftInputFromWindow(ServiceInfoActivity.this);
                finish();
            }
        });
    }

    /**
     * Delete confirmation dialog, built on first use and reset to null by its dismiss listener, so
     * each later delete builds a new one.
     */
    private CommonDialog dialog;
    // The entry taken out for a deletion that has not been saved yet.
    private OrderServiceDetail removedService;

    /**
     * Reuses the dialog only while it has not been dismissed; otherwise it builds one with cancel
     * on the left and confirm on the right and wires both buttons.
     */
    private void showDeleteDialog() {
        if (dialog == null) {
            dialog = new CommonDialog(this, "确定删除该条服务信息？", "", "取消", "确定");
            dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                @Override
                public void onLeftClick() {
                    dismissDialog();
                }
            });

            dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                @Override
                public void onRightClick() {
                    // Dismissing fires the dismiss listener, which sets dialog to null before
                    // either branch starts.
                    dismissDialog();
                    // With refunds attached, the user confirms twice (editing, then deleting the
                    // refund) before any request is sent. In this path the service entry is
                    // removed only in onRefundDeleted.
                    if (orderDetail.isRefundsFlag()) {
                        final CommonDialog editDialog = new CommonDialog(ServiceInfoActivity.this,
                                "确认编辑该订单", "编辑该订单将删除关联的退款单据", "取消", "确认");
                        editDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                            @Override
                            public void onRightClick() {
                                editDialog.dismiss();
                                final CommonDialog deleteDialog = new CommonDialog(ServiceInfoActivity.this,
                                        "确认删除该订单的退款单", "删除的退款单将无法恢复", "取消", "确认");
                                deleteDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        deleteDialog.dismiss();
                                        // Only the order id is set on the refund delete request.
                                        RefundDeleteRequest refundsIdRequest = new RefundDeleteRequest();
                                        refundsIdRequest.setOrderId(orderDetail.getOrderId());
                                        // The loading state set here is cleared by hideLoading at
                                        // the start of onRefundDeleted.
                                        showLoading();
                                        presenter.deleteRefund(refundsIdRequest);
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
                        editDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                editDialog.dismiss();
                            }
                        });
                        editDialog.show();
                    } else {
                        // remove(int) shifts later entries left and returns the one removed, which
                        // is kept for onFailure. For example, with entries A, B, C and
                        // serviceNumber 1, B is removed, the list becomes A, C, and a failed save
                        // restores A, B, C.
                        removedService = orderDetail.getOrderServiceDetail().remove(serviceNumber);
                        showLoading();
                        // The whole order, minus the removed entry, is handed to the presenter to
                        // save.
                        presenter.updateOrderDetail(orderDetail);
                    }
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ServiceInfoActivity.this.dialog = null;
                }
            });

        }
        dialog.show();
    }

    /**
     * Does nothing when no confirmation dialog exists, as after its dismiss listener has run.
     */
    private void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Any bound view other than wardInfo or expenseInfo opens the remark editor. Request code 0 is
     * the one onActivityResult checks.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("service_number", serviceNumber);
        intent.putExtra("order_detail", orderDetail);
        // The source extra is forwarded only for relation callers; other editors see no source
        // extra at all.
        if (source == Constants.SOURCE_RELATION) {
            intent.putExtra("source", Constants.SOURCE_RELATION);
        }

        if (view == wardInfo) {
            intent.setClass(this, WardInfoModifyActivity.class);
        } else if (view == expenseInfo) {
            intent.setClass(this, DetailExpenseActivity.class);
        } else {
            intent.setClass(this, RemarkModifyActivity.class);
        }

        startActivityForResult(intent, 0);
    }

    /**
     * Nothing to fetch here: all data comes from the launching intent and from editor results.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void initInjector() {
        // Builds a new component on each call and injects this activity.
        AppComponent.builder()
                .build()
                .inject(ServiceInfoActivity.this);
    }

    /**
     * Shared error path. It is reached directly and also from onOrderUpdated and onRefundDeleted
     * when their result code is not SUCCESS.
     */
    @Override
    public void onFailure(int errorCode, String msg) {
        dismissDialog();
        // A failed save puts the removed entry back, so a retry removes the same one.
        if (removedService != null) {
            orderDetail.getOrderServiceDetail().add(serviceNumber, removedService);
            // Clearing the field ensures a second failure call does not insert the entry twice.
            removedService = null;
        }
        showError(errorCode, msg);
    }

    @Override
    public void onOrderUpdated(BaseResultBean paymentResultBean) {
        dismissDialog();
        if (paymentResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "删除成功");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            finish();
        } else {
            onFailure(paymentResultBean.getErrorCode(), paymentResultBean.getErrorMsg());
        }
    }

    @Override
    public void onRefundDeleted(BaseResultBean paymentResultBean) {
        hideLoading();
        if (paymentResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            // Refund removed; now drop the service entry and save the order
            orderDetail.setRefundsFlag(!orderDetail.isRefundsFlag());
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            // The entry is removed only after the refund is gone. If the refund deletion failed
            // instead, removedService is still null and onFailure leaves the list untouched.
            removedService = orderDetail.getOrderServiceDetail().remove(serviceNumber);
            showLoading();
            presenter.updateOrderDetail(orderDetail);
        } else {
            onFailure(paymentResultBean.getErrorCode(), paymentResultBean.getErrorMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 from the editors is handled. Null data, as when an editor finishes
        // without a result, keeps the current order.
        if (requestCode == 0) {
            if (data != null) {
                orderDetail = data.getParcelableExtra("order_detail");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
