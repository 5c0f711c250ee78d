/*
 * Shows one care order, fetched by the id passed in the launching intent, and lets staff act on
 * it. loadData asks the presenter for the detail, and onOrderDetailLoaded fills the views, builds
 * one row per service and builds the parallel label and phone lists used by the call menu. The
 * header menu offers actions chosen from the order status and pay status. Each action either opens
 * another screen or confirms in a dialog and then sends a cancel, recover, delete or refund-delete
 * request. Each result callback hides the loading indicator, then reloads, finishes or opens the
 * add-service screen, and most also post a list refresh on the event bus. A bus subscription
 * raises a flag that makes the next onResume reload the detail.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.OrderDetailAdapter;
import com.evsavex.healthcare.bean.NurseWorker;
import com.evsavex.healthcare.bean.OrderServiceDetail;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.request.OrderCancelRequest;
import com.evsavex.healthcare.bean.request.OrderDeleteRequest;
import com.evsavex.healthcare.bean.request.OrderDetailRequest;
import com.evsavex.healthcare.bean.request.OrderRecoverRequest;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.presenter.OrderDetailContract;
import com.evsavex.healthcare.presenter2.OrderDetailPresenter2;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.DialogUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.ExtendListView;
import com.evsavex.healthcare.view.OrderDetailItemView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Every presenter callback below starts with hideLoading, which pairs with the showLoading call
 * made just before each presenter request. Any error code other than ErrorCodes.SUCCESS is routed
 * to onFailure.
 */
public class OrderDetailActivity extends LoadingBaseActivity<OrderDetailPresenter2> implements OrderDetailContract.OrderDetailCallback {


    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.patient_info)
    OrderDetailItemView patientInfo;
    @BindView(R.id.service_infos)
    ExtendListView serviceInfos;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    Unbinder unbinder;
    /**
     * Read from the "order_id" extra in initViews; loadData sends it again on every reload.
     */
    String orderIdExtra;
    /**
     * Null until the first successful detail load. The action menu, the phone menu and most click
     * handlers read it.
     */
    OrderDetailResult orderDetail;
    /**
     * Rebuilt on each header tap; positions in the bottom dialog index straight into this list.
     */
    List<String> actionItems;
    /**
     * Read from the "source" extra, or -1 when the extra is absent. Compared with
     * Constants.SOURCE_RELATION to hide actions and to pass that flag on to child screens.
     */
    int source;
    /**
     * Cached while showing; each dialog's dismiss listener sets its field back to null.
     */
    CommonDialog cancelDialog;
    CommonDialog recoverDialog;
    @BindView(R.id.order_relevance)
    OrderDetailItemView orderRelevance;
    @BindView(R.id.order_bill)
    OrderDetailItemView orderBill;
    @BindView(R.id.order_status_name)
    TextView orderStatusName;

    /**
     * Kept parallel: entry i of workerCallLabels labels the number at entry i of workerPhones.
     * onPhoneClicked maps a tapped position through that index, so both lists must always grow
     * together.
     */
    List<String> workerCallLabels = new ArrayList<>();
    List<String> workerPhones = new ArrayList<>();

    /**
     * Also the shared error path for every callback whose result code is not SUCCESS.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        hideLoading();
        showError(errorCode, errorMessage);
    }

    @Override
    public void onOrderDetailLoaded(BaseResultBean<OrderDetailResult> baseResultBean) {
        hideLoading();

        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            // Fresh lists on each load, so a reload after cancel, recover or refund deletion does
            // not append to the previous entries.
            workerPhones = new ArrayList<>();
            workerCallLabels = new ArrayList<>();
            orderDetail = baseResultBean.getData();
            orderId.setText(orderDetail.getOrderId());
            orderTime.setText(orderDetail.getCreateTime());
            // Shown as the order status name and the pay status name joined by "-".
            orderStatus.setText(orderDetail.getOrderStatusName() + "-" + orderDetail.getPayStatusName());
            // Only hides the patient row; the patient call entry further down is skipped in the
            // same case.
            if (orderDetail.getPatientDetail()==null){
                patientInfo.setVisibility(View.GONE);
            }

            List<OrderServiceDetail> orderServiceDetail = orderDetail.getOrderServiceDetail();

            if (orderServiceDetail != null && orderServiceDetail.size() > 0) {
                List<String> beginTimes = new ArrayList<>();

                for (int i = 0; i < orderServiceDetail.size(); i++) {
                    String beginTime = orderServiceDetail.get(i).getChargeInfo().getBeginTime();
                    String endTime = orderServiceDetail.get(i).getChargeInfo().getEndTime();
                    List<NurseWorker> nurseWorkers = orderServiceDetail.get(i).getChargeInfo().getWorkers();
                    // A service without workers has no name to show and no one to call.
                    if (nurseWorkers == null) nurseWorkers = new ArrayList<>();
                    String workerNames = "";
                    // Only the first two workers are named. With workers A, B and C the row shows
                    // "A/B", while all three still get call entries in the loop below.
                    if (!Utils.isListEmpty(nurseWorkers)) {
                        workerNames = nurseWorkers.get(0).getWorkerName();
                    }
                    if (nurseWorkers.size() >= 2){
                        workerNames = workerNames+"/"+nurseWorkers.get(1).getWorkerName();
                    }

                    // Each row reads "(" + begin + "-" + end + " " + names + ")", with both times
                    // passed through DateUtils.formatShortTime. Rows are added in the same order as
                    // orderServiceDetail.
                    beginTimes.add("(" + DateUtils.formatShortTime(beginTime) + "-" + DateUtils.formatShortTime(endTime) + " " + workerNames + ")");
                    // Each worker of each service gets its own call entry, so a worker assigned to
                    // two services appears twice in the phone menu.
                    for (NurseWorker nurseWorker : nurseWorkers) {
                        workerCallLabels.add("呼叫护工-" + nurseWorker.getWorkerName());
                        workerPhones.add(nurseWorker.getWorkerPhone());
                    }
                }

                OrderDetailAdapter orderServiceAdapter = new OrderDetailAdapter(beginTimes, this);
                serviceInfos.setAdapter(orderServiceAdapter);
                // The position sent as "service_number" equals the index into orderServiceDetail,
                // because rows were added in that order.
                serviceInfos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(OrderDetailActivity.this, ServiceInfoActivity.class);
                        intent.putExtra("service_number", position);
                        intent.putExtra("order_detail", orderDetail);
                        if (Constants.SOURCE_RELATION == OrderDetailActivity.this.source) {
                            intent.putExtra("source", Constants.SOURCE_RELATION);
                        }
                        startActivity(intent);
                    }
                });
            } else {
                // A null or empty service list hides the service list view entirely.
                serviceInfos.setVisibility(View.GONE);
            }
            // Added after all worker entries, so the patient is always the last choice in the
            // phone menu.
            if (orderDetail.getPatientDetail() != null) {
                workerCallLabels.add("呼叫患者-" + orderDetail.getPatientDetail().getPatientName());
                workerPhones.add(orderDetail.getPatientDetail().getPhone());
            }


            // The bill row shows only when isReceipt equals "1"; null or any other value hides it.
            if (!"1".equals(orderDetail.getIsReceipt())) {
                orderBill.setVisibility(View.GONE);
            } else {
                orderBill.setVisibility(View.VISIBLE);
            }
            // An orderType of "3" opens the refund variant of the receipt screen; any other type
            // opens the regular one.
            orderBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (orderDetail.getOrderType().equals("3")) {
                        intent = new Intent(OrderDetailActivity.this, RecepitRefundModifyActivity.class);
                    } else {
                        intent = new Intent(OrderDetailActivity.this, RecepitModifyActivity.class);
                    }
                    if (Constants.SOURCE_RELATION == OrderDetailActivity.this.source) {
                        intent.putExtra("source", Constants.SOURCE_RELATION);
                    }
                    intent.putExtra("order_detail", orderDetail);
                    startActivity(intent);
                }
            });
        } else {
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }


    /**
     * On success the detail reloads in place, so the new status and its action set appear.
     */
    @Override
    public void onCancelled(BaseResultBean baseResultBean) {
        hideLoading();
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            ToastFactory.showShortToast(this, "订单取消成功");
            loadData();

        } else {
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    @Override
    public void onRecovered(BaseResultBean baseResultBean) {
        hideLoading();
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            ToastFactory.showShortToast(this, "订单恢复成功");
            loadData();
        } else {
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    /**
     * Finishes rather than reloading, since the order is now deleted.
     */
    @Override
    public void onDeleted(BaseResultBean baseResultBean) {
        hideLoading();
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            ToastFactory.showShortToast(this, "订单删除成功");
            finish();
        } else {
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    /**
     * Reached after the two-step confirmation in onActionSelected, so it continues on to the
     * add-service screen. openAddServiceActivity reads whatever orderDetail holds when it runs;
     * loadData only starts a new request, and orderDetail changes only when onOrderDetailLoaded
     * runs.
     */
    @Override
    public void onRefundDeleted(BaseResultBean baseResultBean) {
        hideLoading();
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "删除成功");
            loadData();
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            openAddServiceActivity();
        } else {
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    /**
     * The result arrives through onOrderDetailLoaded, which hides the loading indicator again.
     */
    @Override
    public void loadData() {
        showLoading();
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
        orderDetailRequest.setOrderid(orderIdExtra);
        presenter.loadOrderDetail(orderDetailRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Binds views first, because every later step here uses bound fields.
     */
    @Override
    void initViews() {
        unbinder = ButterKnife.bind(this);
        orderIdExtra = getIntent().getStringExtra("order_id");
        source = getIntent().getIntExtra("source", -1);
        // The header's right button opens the action menu.
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                // A fresh list on each tap keeps menu entries from piling up across taps. The menu
                // reads orderDetail, so it opens only once the detail has loaded.
                if (orderDetail == null) return;
                actionItems = new ArrayList<>();
                buildActionItems();
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(OrderDetailActivity.this);
                finish();
            }
        });

        // For SOURCE_RELATION the relevance row and the header menu button are hidden, so the
        // action menu cannot be opened from this screen.
        if (Constants.SOURCE_RELATION == source) {
            orderRelevance.setVisibility(View.GONE);
            head.setRightVisible(View.GONE);
        }
        subscribeRefreshEvent();
    }

    /**
     * Chooses entries from orderStatus, and for statuses "2", "3" and "5" also from whether
     * payStatus equals "2". For example, status "2" with payStatus "2" gives four entries, and
     * with any other payStatus gives three. Statuses other than those in the switch leave the list
     * empty, and the empty list still goes to the bottom dialog. Entry order affects only the
     * display, because selection is matched by label.
     */
    private void buildActionItems() {
        switch (orderDetail.getOrderStatus()) {
            case "1": {
                actionItems.add("添加服务明细");
                actionItems.add("取消订单");
            }
            break;
            case "2": {
                if (orderDetail.getPayStatus().equals("2")) {
                    actionItems.add("添加服务明细");
                    actionItems.add("续费");
                    actionItems.add("退款");
                    actionItems.add("取消订单");
                } else {
                    actionItems.add("添加服务明细");
                    actionItems.add("取消订单");
                    actionItems.add("确认收款");
                }
            }
            break;
            case "3": {
                if (orderDetail.getPayStatus().equals("2")) {
                    actionItems.add("添加服务明细");
                    actionItems.add("续费");
                    actionItems.add("退款");
                    actionItems.add("取消订单");
                } else {
                    actionItems.add("添加服务明细");
                    actionItems.add("确认收款");
                    actionItems.add("取消订单");
                }
            }
            break;
            case "5": {
                if (orderDetail.getPayStatus().equals("2")) {
                    actionItems.add("添加服务明细");
                    actionItems.add("续费");
                    actionItems.add("退款");
                    actionItems.add("取消订单");
                } else {
                    actionItems.add("添加服务明细");
                    actionItems.add("确认收款");
                    actionItems.add("取消订单");
                }
            }
            break;
            case "6": {
                actionItems.add("恢复订单");
                actionItems.add("删除订单");
            }
            break;
            case "7": {
                actionItems.add("删除订单");
            }
            break;
        }

        DialogUtils dialog = new DialogUtils();
        dialog.showBottomDialog(this, actionItems, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatched by label text, so each label added above must match a case in
                // onActionSelected exactly.
                onActionSelected(actionItems.get(position));
                dialog.dismissBottomDialog();
            }
        });
    }

    /**
     * Maps a chosen label to its flow. A label with no matching case does nothing.
     */
    private void onActionSelected(String action) {
        switch (action) {
            case "取消订单":
                showCancelDialog();
                break;
            case "恢复订单":
                showRecoverDialog();
                break;
            case "确认收款": {
                Intent intent = new Intent(this, ConfirmCollectionActivity.class);
                intent.putExtra("id", orderDetail.getId() + "");
                intent.putExtra("order_id", orderDetail.getOrderId());
                startActivity(intent);
            }
            break;
            case "添加服务明细":
                // When the order has refunds, two confirmations come before a refund-delete
                // request. The add-service screen then opens only from onRefundDeleted on success.
                // Without refunds it opens at once.
                if (orderDetail.isRefundsFlag()) {
                    final CommonDialog dialog = new CommonDialog(this, "确认编辑该订单", "编辑该订单将删除关联的退款单据", "取消", "确认");
                    dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                            final CommonDialog confirmDialog = new CommonDialog(OrderDetailActivity.this, "确认删除该订单的退款单", "删除的退款单将无法恢复", "取消", "确认");
                            confirmDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                                @Override
                                public void onRightClick() {
                                    confirmDialog.dismiss();
                                    RefundDeleteRequest refundDeleteRequest = new RefundDeleteRequest();
                                    refundDeleteRequest.setOrderId(orderDetail.getOrderId());
                                    showLoading();
                                    presenter.deleteRefund(refundDeleteRequest);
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
                    openAddServiceActivity();
                }
                break;
            case "续费": {
                Intent intent = new Intent(this, RenewActivity.class);
                intent.putExtra("order_detail", orderDetail);
                startActivity(intent);
            }
            break;
            case "退款": {
                // Opens the refund screen only if at least one service is not yet fully refunded,
                // as decided by hasUnrefundedService; otherwise it only shows a toast.
                if (hasUnrefundedService()) {
                    Intent intent = new Intent(this, RefundInfoActivity.class);
                    intent.putExtra("order_detail", orderDetail);
                    startActivity(intent);
                } else {
                    ToastFactory.showShortToast(this, "该订单所有明细均已有关联的退款单");
                }
            }
            break;
            case "删除订单": {
                // Built fresh on each choice, unlike the cached cancel and recover dialogs.
                final CommonDialog dialog = new CommonDialog(this, "确定删除订单吗？", "", "取消", "确定");
                dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        OrderDeleteRequest orderDeleteRequest = new OrderDeleteRequest();
                        orderDeleteRequest.setId(orderDetail.getId() + "");
                        orderDeleteRequest.setOrderId(orderDetail.getOrderId());
                        showLoading();
                        presenter.deleteOrder(orderDeleteRequest);
                    }
                });
                dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            break;
        }
    }

    /**
     * Carries the order id, type and receipt flag in an OrderAddRequest, with source set to
     * SOURCE_SERVICE_ADD. The full detail goes along under "order_detail".
     */
    private void openAddServiceActivity() {
        Intent intent = new Intent(this, WardInfoActivity.class);
        OrderAddRequest orderAdd = new OrderAddRequest();
        orderAdd.setOrderId(orderDetail.getOrderId());
        orderAdd.setOrderType(orderDetail.getOrderType());
        orderAdd.setIsReceipt(orderDetail.getIsReceipt());
        intent.putExtra("order_add", orderAdd);
        intent.putExtra("source", Constants.SOURCE_SERVICE_ADD);
        intent.putExtra("order_detail", orderDetail);
        startActivity(intent);
    }

    /**
     * Returns true at the first service whose serviceRefundFlag is not "2". Flags "2","1" give
     * true, all "2" gives false, and an empty list gives false.
     */
    private boolean hasUnrefundedService() {
        boolean flag = false;
        for (int i = 0; i < orderDetail.getOrderServiceDetail().size(); i++) {
            if (!orderDetail.getOrderServiceDetail().get(i).getServiceRefundFlag().equals("2")) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * The message text is chosen from isRefundsFlag only when the dialog is created. Because
     * onDismiss clears the field, the next call builds the dialog again and reads the current
     * flag.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            if (orderDetail.isRefundsFlag()) {
                cancelDialog = new CommonDialog(this, "确认取消订单", "将自动删除关联退款单；订单状态变为\"已取消\"，可在\"订单-已取消\"列表中查看或恢复", "返回", "确定");
            } else {
                cancelDialog = new CommonDialog(this, "确认取消订单", "取消后，状态变为\"已取消\"，可以在已取消列表中查看并恢复该订单", "返回", "确定");
            }
            cancelDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                @Override
                public void onLeftClick() {
                    dismissCancelDialog();
                }
            });
            cancelDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                @Override
                public void onRightClick() {
                    // Both buttons go through dismissCancelDialog, which fires the dismiss
                    // listener and clears the cached field. The request then carries only the
                    // order's numeric id as a string.
                    dismissCancelDialog();
                    OrderCancelRequest orderCancelRequest = new OrderCancelRequest();
                    orderCancelRequest.setId(orderDetail.getId() + "");
                    showLoading();
                    presenter.cancelOrder(orderCancelRequest);
                }
            });
            cancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    cancelDialog = null;
                }
            });
        }
        cancelDialog.show();
    }

    private void dismissCancelDialog() {
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    /**
     * Same caching pattern as showCancelDialog. The field clears on dismiss, so each later call
     * builds a new dialog.
     */
    private void showRecoverDialog() {
        if (recoverDialog == null) {
            recoverDialog = new CommonDialog(this, "确认恢复订单吗？", "", "取消", "确定");
            recoverDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                @Override
                public void onLeftClick() {
                    dismissRecoverDialog();
                }
            });
            recoverDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                @Override
                public void onRightClick() {
                    // Dismisses first, then sends the order's id as a string and shows loading
                    // until onRecovered runs.
                    dismissRecoverDialog();
                    OrderRecoverRequest orderRecoverRequest = new OrderRecoverRequest();
                    orderRecoverRequest.setId(orderDetail.getId() + "");
                    showLoading();
                    presenter.recoverOrder(orderRecoverRequest);
                }
            });
            recoverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    recoverDialog = null;
                }
            });
        }
        recoverDialog.show();
    }

    private void dismissRecoverDialog() {
        if (recoverDialog != null) {
            recoverDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The bus keeps its subscribers, so this screen leaves it when it is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * Both targets receive orderDetail, but only the patient screen also gets the SOURCE_RELATION
     * flag.
     */
    @OnClick({R.id.order_relevance, R.id.patient_info})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.order_relevance:
                intent.setClass(this, RelationActivity.class);
                break;
            case R.id.patient_info:
                intent.setClass(this, PatientActivity.class);
                if (Constants.SOURCE_RELATION == source) {
                    intent.putExtra("source", Constants.SOURCE_RELATION);
                }
                break;
        }
        intent.putExtra("order_detail", orderDetail);

        startActivity(intent);
    }

    /**
     * Lists every label built in onOrderDetailLoaded and dials the number at the same position in
     * workerPhones. It depends on the two lists staying parallel.
     */
    @OnClick(R.id.phone_img)
    public void onPhoneClicked() {
        DialogUtils dialog = new DialogUtils();
        dialog.showBottomDialog(this, workerCallLabels, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismissBottomDialog();
                callPhone(workerPhones.get(position));
            }
        });
    }


    /**
     * Builds the launch intent with exactly the "order_id" and "source" extras that initViews
     * reads.
     */
    public static void start(Context context, String orderId, int source) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    //==============================================================================================
    //                                    Event Bus
    //==============================================================================================
    private CompositeSubscription subscription;
    /**
     * Set by the bus listener and consumed and cleared in onResume.
     */
    boolean needRefresh;

    /**
     * Records each DETAIL_REFRESH value instead of reloading at once, so events that arrive while
     * the screen is in the background cause a single reload on return. Called from initViews; the
     * CompositeSubscription is created lazily and released in onDestroy.
     */
    private void subscribeRefreshEvent() {
        Subscription refreshSubscription = EventBus.getInstance().toObservable(RxBusCode.DETAIL_REFRESH, Boolean.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                setNeedRefresh((Boolean) o);
            }

            public void setNeedRefresh(Boolean needRefresh) {
                OrderDetailActivity.this.needRefresh = needRefresh;
            }
        });
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
        subscription.add(refreshSubscription);
    }


    @Override
    protected void onResume() {
        // Reloads at most once per flagged event, then clears the flag so later resumes do not
        // reload. An event carrying false also leaves the flag clear.
        if (needRefresh) {
            loadData();
            needRefresh = false;
        }
        super.onResume();
    }
}
